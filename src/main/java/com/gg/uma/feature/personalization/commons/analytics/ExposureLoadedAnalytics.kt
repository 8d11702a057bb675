/*
 * Reports personalization "experiment exposure loaded" events, one per experiment.
 * handleExposureLoadedForPersonalization splits the work. Zone 0 sends one deduplicated banner
 * event per hero experiment. Every other zone sends one event per item, with an action chosen by
 * getAction. Each event goes through sendExperimentExposureLoadedToAnalytics, which builds a fresh
 * cdata map, and then through trackActionPersonalization, which adds the action, page name and
 * common params before handing off to PersonalizationAnalytics.trackOneTagExposureLoaded. No state
 * is kept between calls.
 */
package com.gg.uma.feature.personalization.commons.analytics

import com.gg.uma.api.model.aem_parity.ZoneItems
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.PersonalizationAnalyticsInterface
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

object ExposureLoadedAnalytics: PersonalizationAnalyticsInterface {
    override fun trackActionPersonalization(
        action: String,
        pageName: String?,
        cdata: ConcurrentHashMap<String, Any>,
        params: HashMap<DataKeys, Any>,
        segmentId: String?
    ) {
        // This replaces any "sf.pagename" the caller put in cdata with the value from
        // generatePageName.
        cdata["sf.action"] = action
        cdata["sf.pagename"] = PersonalizationAnalytics.generatePageName(pageName)
        PersonalizationAnalytics.addCommonParamsFromAdobeAnalytics(cdata, params)
        PersonalizationAnalytics.trackOneTagExposureLoaded(cdata, segmentId)
    }

    fun sendExperimentExposureLoadedToAnalytics(
        msgExperiment: String?,
        fromPageName: String? = null,
        action: String? = null,
        designType: String? = null,
        segmentId: String? = null,
        mTyp: String? = null
    ) {
        // A null or empty experiment sends nothing at all, so items without experiment metrics are
        // skipped silently.
        msgExperiment?.takeIf { it.isNotEmpty() }?.let { experiment ->
            val cdata = ConcurrentHashMap<String, Any>()
            cdata["sf.abtestdetails"] = experiment
            mTyp?.let {
                cdata["mTyp"] = it
            }
            fromPageName?.takeIf { it.isNotEmpty() }?.let {
                cdata["sf.pagename"] = it
            }
            // A banner design type wins over an explicit action. For example, designType
            // "heroLargeBanner" with action "experiment-exposure-loaded-deals" reports
            // "experiment-exposure-loaded-banner". The zone handlers below never pass designType,
            // so this branch only applies to other callers.
            val finalAction = when {
                isDesignTypeBanner(designType) -> "experiment-exposure-loaded-banner"
                action != null -> action
                else -> "experiment-exposure-loaded"
            }
            trackActionPersonalization(finalAction, fromPageName, cdata, segmentId = segmentId)
        }
    }

    /**
     * The match is a case-insensitive substring test, and a null designType gives false.
     */
    private fun isDesignTypeBanner(designType: String?) =
        designType?.contains("mediumBanner", true) == true ||
                designType?.contains("largeBanner", true) == true

    /**
     * Zone 0 is handled separately; in every other zone each item reports its own experiment
     * with an action derived from its design type.
     * */
    fun handleExposureLoadedForPersonalization(zoneItems: List<ZoneItems?>, zoneNumber: Int?) {
        // A null zoneNumber takes the per-item path. A segmentId is forwarded only for items whose
        // bannerType is "p13n-segmented-banners".
        if(zoneNumber == 0) {
            handleExposureLoadedForZone0(zoneItems)
        } else zoneItems.forEach { zoneItem ->
            sendExperimentExposureLoadedToAnalytics(
                msgExperiment = zoneItem?.p13NPersonalizationAdobeMetrics?.msgExperiment,
                action = getAction(zoneItem),
                segmentId = zoneItem?.segmentId?.takeIf { zoneItem?.bannerType == "p13n-segmented-banners" }
            )
        }
    }

    // We need to remove duplicates only for Hero type zone0
    private fun handleExposureLoadedForZone0(zoneItems: List<ZoneItems?>?) {
        // In zone 0, only items whose designType contains "hero" (ignoring case) are reported.
        // Every other item there is dropped. Two hero items sharing experiment "X" send a single
        // event, and events keep first-appearance order.
        zoneItems.orEmpty().asSequence().filter {
            it?.designType?.contains("hero",true) == true
        }.map {
            it?.p13NPersonalizationAdobeMetrics?.msgExperiment
        }.filterNotNull().filter { it.isNotEmpty() }
            .distinct().toList().forEach { msgExperiment->
                 sendExperimentExposureLoadedToAnalytics(
                     msgExperiment, action = "experiment-exposure-loaded-banner"
                )
            }
    }

    /**
     * Exact design types are matched first, and the nested checks below only apply when none of
     * them match.
     */
    private fun getAction(zoneItem: ZoneItems?) =
        when(zoneItem?.designType) {
            "dealsCarouselWithFullInfo", "dealsCarousel" -> "experiment-exposure-loaded-deals"
            "collectionTextPlateWithBG", "collectionTextPlateWithTransparent" -> "experiment-exposure-loaded-banner-personalized-collections"
            "recipeCarousel" -> "experiment-exposure-loaded-recipe"
            else -> when {
                // This branch has a side effect. It sends one "product-carousel" event for each
                // container item with a non-empty experiment, and it does so before the caller
                // sends the item's own event with the returned action.
                zoneItem?.designType == "containerTabbedProductCarouselTextPlateWithTransparent" -> {
                    zoneItem?.containerItems?.forEach { containerItem ->
                        sendExperimentExposureLoadedToAnalytics(
                            msgExperiment = containerItem?.p13NPersonalizationAdobeMetrics?.msgExperiment,
                            action = "experiment-exposure-loaded",
                            mTyp = "product-carousel"
                        )
                    }
                    "experiment-exposure-loaded"
                }
                // This check is a case-sensitive substring test, so "Headline" does not match.
                zoneItem?.designType?.contains("headline") == true -> "experiment-exposure-loaded-headline"
                zoneItem?.bannerType == "p13n-segmented-banners" -> "experiment-exposure-loaded-banner"
                else -> "experiment-exposure-loaded"
            }
        }
}
