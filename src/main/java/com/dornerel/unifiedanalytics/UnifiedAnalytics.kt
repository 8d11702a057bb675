/*
 * Entry point for the analytics library. activate records the banner host on Utils and saves the
 * configuration through UAELocalStorage. track later reads that saved configuration and the stored
 * visitor id on a background coroutine, then passes everything to UAECoreServiceRepository.
 * getImpressionTrackType picks that request's UAETypes category from the event's subEvent string.
 * activate therefore has to run before track, because track reads back what activate stored.
 */
package com.dornerel.unifiedanalytics

import android.app.Application
import com.dornerel.unifiedanalytics.config.UAEConfiguration
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.dornerel.unifiedanalytics.repository.UAECoreServiceRepository
import com.dornerel.unifiedanalytics.utils.UAETypes
import com.dornerel.unifiedanalytics.utils.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UnifiedAnalytics {

    /**
     * These are the exact subEvent strings that getImpressionTrackType matches. Matching is
     * case-sensitive and the separators are mixed, so a value must be spelled exactly as written
     * here.
     */
    const val EVENT_CATEGORY_IMPRESSIONS = "category_impressions"
    const val EVENT_PRODUCT_IMPRESSIONS = "product-impressions"
    const val EXPERIMENT_EXPOSURE = "experiment-exposure"
    const val LINK_CLICK = "linkClick"
    const val PRODUCT_CLICK = "productClick"
    const val PRODUCT_EXPOSED = "product-exposed"
    const val RECIPE_IMPRESSIONS = "recipes-impression"
    const val THEMES_IMPRESSIONS = "themes-impressions"
    const val APPSFLYER_DEEPLINK = "deepLink"
    const val DEALS_FILTER_PILLS = "deals|filter-pills"
    const val BANNER_CLICKED = "banner-clicked"
    const val BANNER_IMPRESSIONS = "banner-impressions"
    const val DEALS_PRODUCT_IMPRESSIONS = "deals-impressions"
    const val HEADLINE_IMPRESSIONS = "headline-impressions"
    const val SCROLLED_IMPRESSIONS = "scrolled-impressions"
    const val SEARCH_IMPRESSION_EVENT = "search_results_impressions"
    const val BATCH_COUPON_CLIPPED = "batch_coupon_clipped"

    /**
     * Activates the unified analytics.
     *
     * @param application The Application instance required for activation. Must be passed explicitly.
     *
     */
    @JvmStatic
    fun activate(
        application: Application,
        uaeConfiguration: UAEConfiguration,
        uaeLocalStorage: UAELocalStorage = UAELocalStorage(application),
        hostName : String,
    ) {
        // The host goes into a shared field on Utils rather than into the saved configuration, so
        // each activate call overwrites it for the whole library.
        Utils.BANNER_HOST = hostName
        // track reads this back with fetchConfig, so calls to track made before activate get
        // whatever fetchConfig returns when nothing has been saved.
        uaeLocalStorage.saveConfig(uaeConfiguration)
    }

    /**
     * Tracks the state using the provided context data.
     *
     * @param application   The Application instance used to read the stored configuration and visitor id.
     * @param uaeContextData The context data for the state.
     */
    @JvmStatic
    fun track(
        application: Application,
        uaeContextData: UAEContextData
    ) {
        // Each call starts a new coroutine on the IO dispatcher and returns at once. The caller
        // gets no result, and separate track calls are not ordered relative to one another.
        CoroutineScope(Dispatchers.IO).launch {
            val uaeConfiguration = UAELocalStorage(application).fetchConfig()
            // This changes the caller's object in place. If user is null, the safe call skips the
            // assignment and no visitor id is added to the body.
            uaeContextData.user?.absVisitorId = UAELocalStorage(application).fetchAbsVisitorId()
            // The category is computed here from subEvent and decides which endpoint the request
            // goes to.
            UAECoreServiceRepository().postTrackTag(uaeContextData, uaeConfiguration,application, getImpressionTrackType(uaeContextData))
        }
    }

    /**
     * Maps a subEvent to a request category. For example, "deals-impressions" gives PRODUCT and
     * "productClick" gives SEARCH_AND_CATEGORY. A null event, a null subEvent or any unlisted
     * string falls through to DEFAULT.
     */
    fun getImpressionTrackType(uaeContextData: UAEContextData): UAETypes{
        when (uaeContextData.event?.subEvent){
            RECIPE_IMPRESSIONS,
            THEMES_IMPRESSIONS,
            DEALS_PRODUCT_IMPRESSIONS,
            DEALS_FILTER_PILLS,
            EVENT_PRODUCT_IMPRESSIONS,
            EXPERIMENT_EXPOSURE,
            APPSFLYER_DEEPLINK,
            BANNER_CLICKED,
            BANNER_IMPRESSIONS,
            HEADLINE_IMPRESSIONS,
            LINK_CLICK->{
                return UAETypes.PRODUCT
            }

            BATCH_COUPON_CLIPPED ->{
                return UAETypes.BATCH_COUPON
            }

            EVENT_CATEGORY_IMPRESSIONS,
            SCROLLED_IMPRESSIONS,
            PRODUCT_CLICK,
            SEARCH_IMPRESSION_EVENT,
            PRODUCT_EXPOSED ->{
                return UAETypes.SEARCH_AND_CATEGORY
            }

            else -> return UAETypes.DEFAULT
        }
    }
}
