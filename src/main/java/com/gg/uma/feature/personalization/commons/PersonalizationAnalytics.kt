/*
 * Builds analytics payloads for personalization events and sends them to the client-side action
 * tracker and to the server-side tag agent. sendExperimentExposureLoadedToAnalytics picks an
 * action name and passes a DataKeys map to trackActionPersonalization. That method seeds a
 * string-keyed ConcurrentHashMap with platform properties, adds keys per action in one when block,
 * may also send an exposure state through trackOneTagExposureLoaded, and ends with trackAction.
 * Several cases read and reset shared state on AdobeAnalytics, such as previousDealPage, and call
 * into DealsUtils batch coupon handling. The other helpers wrap ServerSideTagAgent.trackState or
 * build page-name and navigation strings with the "appand:<brand>:" prefix.
 */
package com.gg.uma.feature.personalization.commons

import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.personalization.commons.entities.PersonalizationAdobeMetrics
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.recommendations
import com.dornerel.mcommerce.android.preferences.AnalyticsLocalStorage
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AdobeAnalyticsKt
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getAemZoneDrawerAnalytics
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.model.UAEContextData
import java.util.Locale
import java.util.SortedMap
import java.util.concurrent.ConcurrentHashMap

/**
 * All members live in the companion, so callers use the class without an instance, and the
 * JvmStatic ones are also static members from Java.
 */
class PersonalizationAnalytics {

    companion object {
        /**
         * Sent as sf.customerstatus and sf.ordercount for logged-out users, because a
         * ConcurrentHashMap cannot hold null values.
         */
        const val EMPTY_STRING = ""
        /**
         * Any Throwable from the tracker is caught and logged here, so a failure in analytics
         * never reaches the caller.
         */
        @JvmStatic
        fun trackAction(actionName: String, params: ConcurrentHashMap<String, Any>) {
            try {
                // toMap() copies the entries into a plain Map, which does not match this
                // overload's ConcurrentHashMap parameter, so the call resolves to the imported
                // core trackAction rather than recursing.
                trackAction(actionName, params.toMap())
            } catch (ex: Throwable) {
                Log.e(TAG, "Exception during trackAction $TAG", ex)
            }
        }

        /**
         * Sends nothing when msgExperiment is null or empty. Otherwise the action name is chosen
         * in this order: a designType containing "mediumBanner" or "largeBanner" in any case, such
         * as "MediumBanner-2", forces "experiment-exposure-loaded-banner" and ignores action; a
         * null action becomes "experiment-exposure-loaded"; any other action is used as given.
         */
        fun sendExperimentExposureLoadedToAnalytics(
            data: PersonalizationAdobeMetrics,
            fromPageName: String? = null,
            action: String? = null,
            designType: String? = null
        ) {
            val experimentDetails = data.msgExperiment

            if (experimentDetails.isNullOrEmpty().not()) {
                val personalizationAnalyticsParams = HashMap<DataKeys, Any>()
                personalizationAnalyticsParams[DataKeys.AB_TEST_DETAILS] = experimentDetails as Any
                // The banner case below does not read FROM_PAGE_NAME, while the plain exposure
                // cases use it to build sf.pagename.
                if (fromPageName.isNotNullOrEmpty()) {
                    //setSfPageName
                    personalizationAnalyticsParams[DataKeys.FROM_PAGE_NAME] = fromPageName ?: ""
                }

                designType?.let {
                    if (it.contains("mediumBanner", ignoreCase = true) ||
                        it.contains("largeBanner", ignoreCase = true)
                    ) {
                        trackActionPersonalization(
                            "experiment-exposure-loaded-banner", personalizationAnalyticsParams
                        )
                        // Returning here keeps the action-based branch below from sending a second
                        // event.
                        return
                    }
                }

                if (action == null) {
                    trackActionPersonalization(
                        "experiment-exposure-loaded", personalizationAnalyticsParams
                    )
                } else {
                    trackActionPersonalization(
                        action, personalizationAnalyticsParams
                    )
                }
            }
        }

        /**
         * Turns a DataKeys map into the string-keyed payload for one action and sends it. A null
         * action is logged and dropped. Any exception is caught at the end, logged, and the event
         * is not sent. This covers a missing value cast to Any and a null value put into the
         * ConcurrentHashMap.
         */
        @JvmStatic
        fun trackActionPersonalization(action: String?, params: HashMap<DataKeys, Any>) {
            if (action == null) {
                Log.w(
                    TAG, "Unable to track personalization analytics," + " actionName is null"
                )
                return
            }
            try {
                val cData: ConcurrentHashMap<String, Any> = ConcurrentHashMap<String, Any>()
                // These preferences are read only by the cases that fill sf.customerstatus and
                // sf.ordercount.
                val logger = LoginPreferences(Settings.GetSingltone().appContext)
                val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
                // Holds the lock on the shared batch list for the whole loop. For each pending
                // coupon it reads and then clears the stored analytics event id.
                synchronized(DealsUtils.batchCouponList) {
                    if (DealsUtils.batchCouponList.isNotEmpty()) {
                        val analyticsLocalStorage = AnalyticsLocalStorage(Settings.GetSingltone().appContext)
                        DealsUtils.batchCouponList.forEach {
                            it.clipID?.let { clipID ->
                                analyticsLocalStorage.fetchAnalyticsEventId()?.compareTo(clipID)
                            }

                            analyticsLocalStorage.clearAnalyticsEventId()
                        }
                    }
                }

                // Platform properties go in first, so any key of the same name set by the cases
                // below replaces them.
                addCommonParamsFromAdobeAnalytics(cData, params)

                // Most cases keep the incoming action as the tracked name. The splash-screen cases
                // may rename it, and the banner cases set it explicitly.
                var mActionName = action.toString()
                when (action) {
                    "splash-screen-deals-for-you|view" -> {
                        // When params contain DataKeys.ACTION, the event is tracked as "modalView"
                        // instead. The AB test details and modal link casts throw when those keys
                        // are missing, which ends in the catch below.
                        mActionName =
                            if (params.containsKey(DataKeys.ACTION)) "modalView" else action
                        cData.put("sf.abtestdetails", params[DataKeys.AB_TEST_DETAILS] as Any)
                        cData.put("sf.modalLink", params[DataKeys.MODAL_LINK] as Any)
                        // Example: with a brand string "Ab-Cd" and FROM_PAGE_NAME "shop:home",
                        // this gives "appand:abcd:shop:home". A missing page name appends the text
                        // "null".
                        cData.put(
                            "sf.pagename",
                            "appand:" + Settings.GetSingltone().appContext.getString(R.string.safeway).lowercase(
                                Locale.getDefault()
                            ).replace("-", "") + ":" + params[DataKeys.FROM_PAGE_NAME]
                        )
                    }

                    "splash-screen-deals-for-you|close" -> {
                        // Same rule as the view case: a DataKeys.ACTION entry renames the event to
                        // "modalClick".
                        mActionName =
                            if (params.containsKey(DataKeys.ACTION)) "modalClick" else action
                        cData.put("sf.abtestdetails", params[DataKeys.AB_TEST_DETAILS] as Any)
                        cData.put("sf.modalLink", params[DataKeys.MODAL_LINK] as Any)
                    }

                    "splash-screen-deals-for-you" -> {
                        // Only the tracked name becomes "coupon_clipped". The coupon_clipped
                        // branch below does not run for this action.
                        mActionName =
                            if (params.containsKey(DataKeys.ACTION)) "coupon_clipped" else action
                        cData.put("sf.abtestdetails", params[DataKeys.AB_TEST_DETAILS] as Any)
                        cData.put("sf.usermessages", params[DataKeys.GR_USER_MESSAGES] as Any)
                    }

                    "experiment-exposure-loaded-banner" -> {
                        params.let {
                            // This return leaves trackActionPersonalization entirely, so without
                            // AB test details neither the server-side exposure nor the trackAction
                            // call happens. The same holds in every exposure case.
                            if (it[DataKeys.AB_TEST_DETAILS] == null) return
                            cData.put(
                                "sf.abtestdetails", it[DataKeys.AB_TEST_DETAILS] as Any
                            )
                            cData.put(
                                "sf.action", "experiment-exposure-loaded-banner"
                            )
                            // The server-side exposure is sent before the client action, using the
                            // keys gathered so far. No sf.pagename is set in this case itself.
                            trackOneTagExposureLoaded(cData)
                            mActionName = "experiment-exposure-loaded-banner"
                        }
                    }

                    "experiment-exposure-loaded",
                    "experiment-exposure-loaded-deals",
                    "experiment-exposure-loaded-deals-splash-screen" -> {
                        // Shared by three action names. Unlike the banner cases, these keep the
                        // incoming action as the tracked name and record it in sf.action.
                        params.let {
                            if (it[DataKeys.AB_TEST_DETAILS] == null) return
                            cData.put(
                                "sf.customerstatus",
                                if (logger.isLoggedIn) userPreferences.customerStatusBasedOnOrders else EMPTY_STRING
                            )
                            cData.put(
                                "sf.ordercount",
                                if (logger.isLoggedIn) userPreferences.orderCount else EMPTY_STRING
                            )
                            cData.put(
                                "sf.abtestdetails", it[DataKeys.AB_TEST_DETAILS] as Any
                            )
                            // Without a page name, sf.pagename keeps whatever the platform
                            // properties supplied.
                            if (it.containsKey(DataKeys.FROM_PAGE_NAME) && it[DataKeys.FROM_PAGE_NAME] != null) {
                                cData.put(
                                    "sf.pagename",
                                    "appand:" + Settings.GetSingltone().appContext.getString(R.string.safeway)
                                        .lowercase(Locale.ROOT).replace("-", "") + ":" + it[DataKeys.FROM_PAGE_NAME]
                                )
                            }
                            cData.put("sf.action", action)
                            trackOneTagExposureLoaded(cData)
                        }
                    }

                    "experiment-exposure-loaded-banner-carousel" -> {
                        // Same flow as the banner case, with its own fixed action name in both
                        // sf.action and the tracked name.
                        params.let {
                            if (it[DataKeys.AB_TEST_DETAILS] == null) return
                            cData.put(
                                "sf.abtestdetails", it[DataKeys.AB_TEST_DETAILS] as Any
                            )
                            cData.put(
                                "sf.action", "experiment-exposure-loaded-banner-carousel"
                            )
                            trackOneTagExposureLoaded(cData)
                            mActionName = "experiment-exposure-loaded-banner-carousel"
                        }

                    }

                    "experiment-exposure-loaded-banner-personalized-collections" -> {
                        // Same flow as the banner case, with the personalized-collections action
                        // name in both sf.action and the tracked name.
                        params.let {
                            if (it[DataKeys.AB_TEST_DETAILS] == null) return
                            cData.put(
                                "sf.abtestdetails", it[DataKeys.AB_TEST_DETAILS] as Any
                            )
                            cData.put(
                                "sf.action",
                                "experiment-exposure-loaded-banner-personalized-collections"
                            )
                            trackOneTagExposureLoaded(cData)
                            mActionName =
                                "experiment-exposure-loaded-banner-personalized-collections"
                        }
                    }

                    "coupon_clipped" -> {

                        // Offer details are looked up in the local offers database by OFFER_ID as
                        // a string. With no OFFER_ID or no stored offer, every offer-specific key
                        // in the block below is skipped, while the carousel, customer and
                        // sponsored keys are still added.
                        val offersDBManager = OffersDBManager()

                        val offerObject = if (params.containsKey(DataKeys.OFFER_ID)) {
                            offersDBManager.getOfferDetailsById(
                                params[DataKeys.OFFER_ID].toString()
                            )
                        } else null

                        if (offerObject != null) {
                            cData["sf.dealsSearchCouponclip"]?.let {
                                cData.put("sf.dealsSearchCouponclip", it)
                            }
                            offerObject?.id?.let {
                                cData["sf.couponID"] = it
                            }

                            // Defaults to "singleclip" when the caller gives no clip method.
                            cData.put(
                                "sf.couponclipmethod",
                                params[DataKeys.CLIPPED_METHOD] ?: "singleclip"
                            )
                            params[DataKeys.PRODUCT_ID]?.let {
                                cData.put("sf.productSKU", it)
                            }
                            params[DataKeys.SF_FEATURE]?.let {
                                cData.put("sf.feature", it)
                            }
                            params[DataKeys.SRCH_TYPE]?.let {
                                cData.put("sf.searchType", it)
                            }
                            params[DataKeys.SRCH_TERM]?.let {
                                cData.put("sf.searchTerm", it)
                            }

                            // A page name the caller gives under this key is used directly.
                            // Otherwise the page name comes from the current tracked state.
                            if (params.containsKey(DataKeys.FOR_U_STAR_BUCKS_OFFER_SCREEN)) {
                                cData.put(
                                    "sf.pagename",
                                    "appand:" + AdobeAnalytics._context.getString(R.string.safeway)
                                        .lowercase(Locale.getDefault()).replace("-", "") + ":" +
                                        params[DataKeys.FOR_U_STAR_BUCKS_OFFER_SCREEN]
                                )
                            } else {
                                // Example: if the current page is
                                // "shop:progressive-profile:enter-email" and previousDealPage is
                                // "deals:all", the page name becomes "deals:all". previousDealPage
                                // is cleared afterwards either way, so the substitution applies to
                                // one clip only.
                                var pageName = AdobeAnalytics.currentTrackState.page?.toString() ?: ""
                                if (pageName.equals(
                                        "shop:progressive-profile:enter-email", ignoreCase = true
                                    ) && pageName != AdobeAnalytics.previousDealPage
                                ) {
                                    pageName = AdobeAnalytics.previousDealPage
                                }

                                //reset value
                                AdobeAnalytics.previousDealPage = ""
                                cData.put(
                                    "sf.pagename",
                                    "appand:" + AdobeAnalytics._context.getString(R.string.safeway)
                                        .lowercase(Locale.getDefault()).replace("-", "") + ":" + pageName
                                )
                            }
                            // Each event reports a single clipped coupon.
                            cData.put("sf.numberofcouponsclipped", 1)
                            // sf.usermessages can be written up to three times in this case. The
                            // later CATEGORY_V2_DEAL and boost-your-points values replace this
                            // one.
                            params[DataKeys.CLIPPED_DEALS_POS]?.let {
                                cData.put("sf.usermessages", it)
                            }

                            offerObject?.title?.let {
                                cData.put("sf.couponName", it)
                            }
                            offerObject?.couponType?.let {
                                cData.put("sf.couponType", it)
                            }
                            offerObject?.price?.let {
                                cData.put("sf.couponSavings", it)
                            }
                        }
                        // On the weekly ad deals landing, only the third '|' segment is sent:
                        // "weekly|deals|top" gives "top", and fewer than three segments leave the
                        // key unset. Elsewhere the whole carousel value is used. This split keeps
                        // trailing empty segments, so "a|b|" sends an empty section.
                        params[DataKeys.CAROUSEL]?.let { carousel ->
                            if (params[DataKeys.IS_WEEKLY_AD_DEALS_LANDING] == true) {
                                val parts = carousel.toString().split("|")
                                if (parts.size > 2) {
                                    cData["sf.couponCarouselSection"] = parts[2]
                                }
                            } else {
                                cData["sf.couponCarouselSection"] = carousel
                            }
                        }
                        params[DataKeys.CATEGORY_V2_DEAL]?.let {
                            cData.put("sf.usermessages", it)
                        }
                        if (params.containsKey(DataKeys.XAPI_MODEL) && params[DataKeys.XAPI_MODEL] != null) {
                            cData.put("sf.xapimodel", params[DataKeys.XAPI_MODEL] as Any)
                        }
                        if (params.containsKey(DataKeys.AEM_ZONE_ANALYTICS)) {
                            val aemZoneAnalytics = params[DataKeys.AEM_ZONE_ANALYTICS]
                            if (aemZoneAnalytics is String && aemZoneAnalytics.isNotEmpty()) {
                                // The AEM zone string gets the "coupon_clipped" sub-action added.
                                // Clips made from a drawer are then converted by
                                // getAemZoneDrawerAnalytics before the result is stored as
                                // sf.carousel.
                                var carousel = AdobeAnalytics.addSubActionOnAEMZoneAnalyticsAction(
                                    aemZoneAnalytics, "coupon_clipped"
                                )
                                if (params.containsKey(DataKeys.IS_FROM_DRAWER)) {
                                    val isFromDrawer = params[DataKeys.IS_FROM_DRAWER]
                                    if (isFromDrawer is Boolean && isFromDrawer) {
                                        carousel = carousel!!.getAemZoneDrawerAnalytics()
                                    }
                                }
                                cData.put("sf.carousel", carousel.orEmpty())
                            }
                        }
                        // Logged-out users get empty strings for both customer keys.
                        cData.put(
                            "sf.customerstatus",
                            if (logger.isLoggedIn) userPreferences.customerStatusBasedOnOrders else EMPTY_STRING
                        )
                        cData.put(
                            "sf.ordercount",
                            if (logger.isLoggedIn) userPreferences.orderCount else EMPTY_STRING
                        )
                        // Sponsored keys from the helper are merged in and overwrite any
                        // same-named keys set above.
                        cData.putAll(AdobeAnalytics.getSponsoredMapByAction(params, action))
                        // A non-empty result replaces the sf.carousel set in the AEM zone block
                        // above, and an empty one leaves it in place. A null result fails the !!
                        // and ends in the catch.
                        val editedCarousel = AdobeAnalytics.editAEMZoneAnalyticsAction(
                            AdobeAnalytics.getAemZoneAnalytics(params), action, ""
                        )!!
                        if (editedCarousel.isNotEmpty()) {
                            cData.put("sf.carousel", editedCarousel)
                        }
                        // The map is handed to DealsUtils before the batch step.
                        // HOME_FIRST_TIME_COUPON_CLIP selects trackBatchCouponClip; otherwise
                        // startTimerForBatchClipCoupons runs. Both get the current sf.pagename, or
                        // an empty string.
                        DealsUtils.prepareCouponsData(cData)
                        if (params.containsKey(DataKeys.HOME_FIRST_TIME_COUPON_CLIP) && params[DataKeys.HOME_FIRST_TIME_COUPON_CLIP] != null) {
                            DealsUtils.trackBatchCouponClip(
                                AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
                            )
                        } else {
                            DealsUtils.startTimerForBatchClipCoupons(
                                AdobeAnalytics.getCurrentPageName().getOrDefault("sf.pagename", "")
                            )
                        }
                        // Example: CAROUSEL "Boost Your Points" gives "section|boost-your-points".
                        // This value is written after prepareCouponsData has been called.
                        if (params.containsKey(DataKeys.IS_BOOST_YOUR_POINTS_CAROUSEL) && params[DataKeys.IS_BOOST_YOUR_POINTS_CAROUSEL] == true) {
                            cData.put(
                                "sf.usermessages",
                                "section|" + params.getOrDefault(DataKeys.CAROUSEL, "").toString()
                                    .lowercase(Locale.ROOT).replace(" ", "-")
                            )
                        }
                        // The tracked name stays "coupon_clipped".
                        cData["sf.action"] = action
                    }

                    "coupon-clipped-mto" -> {
                        // Made-to-order clips always carry this fixed channel, set before any
                        // other key.
                        cData["sf.channel"] = "made-to-order"
                        val offersDBManager = OffersDBManager()

                        val offerObject = if (params.containsKey(DataKeys.OFFER_ID)) {
                            offersDBManager.getOfferDetailsById(
                                params[DataKeys.OFFER_ID].toString()
                            )
                        } else null

                        if (offerObject != null) {

                            offerObject?.id?.let {
                                cData["sf.couponID"] = it
                            }

                            cData.put(
                                "sf.couponclipmethod",
                                params[DataKeys.CLIPPED_METHOD] ?: "singleclip"
                            )

                            // Uses the same progressive-profile page substitution and
                            // previousDealPage reset as coupon_clipped, but the page name is
                            // lowercased with Locale.ROOT.
                            var pageName = AdobeAnalytics.currentTrackState.page?.toString() ?: ""
                            if (pageName.equals(
                                    "shop:progressive-profile:enter-email",
                                    ignoreCase = true
                                ) && pageName != AdobeAnalytics.previousDealPage
                            ) {
                                pageName = AdobeAnalytics.previousDealPage
                            }

                            //reset value
                            AdobeAnalytics.previousDealPage = ""
                            cData.put(
                                "sf.pagename",
                                "appand:" + AdobeAnalytics._context.getString(R.string.safeway)
                                    .lowercase(Locale.ROOT).replace("-", "") + ":" + pageName
                            )
                            cData.put("sf.numberofcouponsclipped", 1)

                            offerObject?.title?.let {
                                cData.put("sf.couponName", it)
                            }
                            offerObject?.couponType?.let {
                                cData.put("sf.couponType", it)
                            }
                            offerObject?.price?.let {
                                cData.put("sf.couponSavings", it)
                            }
                        }
                        // Populate P13N Analytics Data
                        cData.put(
                            "sf.customerstatus",
                            if (logger.isLoggedIn) userPreferences.customerStatusBasedOnOrders else EMPTY_STRING
                        )
                        val carouselName = AdobeAnalytics.getAemZoneAnalytics(params)
                        if (carouselName.isNotNullOrEmpty()) {
                            // The AEM zone string needs at least three '|' segments after trailing
                            // empty ones are removed. For example, "home|deals|weekly" gives
                            // "weekly". With fewer segments, sf.couponCarouselSection stays unset.
                            val parts =
                                carouselName!!.split("|".toRegex()).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                            if (parts.size > 2 && parts[2].isNotNullOrEmpty()) {
                                cData["sf.couponCarouselSection"] = parts[2]
                            }
                        }
                        // Keeps only the part before the first ':', so "shop:home:deals" gives
                        // "shop".
                        if (AdobeAnalytics.previousPage != null) {
                            val page =
                                AdobeAnalytics.previousPage.toString().split(":".toRegex(), 2)
                                    .toTypedArray()
                            cData["sf.previouspage"] = page[0]
                        }
                        cData["sf.action"] = action
                        // The action is stored under both sf.action and trackAction.
                        cData["trackAction"] = action
                        // A fixed default seller id is sent when SELLER_ID is absent.
                        cData["sf.sellerID"] = params.getOrDefault(DataKeys.SELLER_ID, "33333333")

                    }

                    else -> {
                        // Any other action only records sf.action, and no server-side exposure is
                        // sent.
                        cData["sf.action"] = action
                    }
                }
                // Applies to any tracked name containing "bannerclicked|", such as
                // "home-bannerclicked|hero". Each key that is present is copied as a string, and
                // the P13N info becomes sf.abtestdetails.
                if (mActionName.contains("bannerclicked|")) {
                    if (params.containsKey(DataKeys.CAROUSEL) && params[DataKeys.CAROUSEL] != null) {
                        cData.put("sf.carousel", params[DataKeys.CAROUSEL].toString())
                    }
                    if (params.containsKey(DataKeys.SF_FEATURE) && params[DataKeys.SF_FEATURE] != null) {
                        cData.put("sf.feature", params[DataKeys.SF_FEATURE].toString())
                    }
                    if (params.containsKey(DataKeys.P13N_ANALYTICS_INFO) && params[DataKeys.P13N_ANALYTICS_INFO] != null) {
                        cData.put("sf.abtestdetails", params[DataKeys.P13N_ANALYTICS_INFO].toString())
                    }
                    if (params.containsKey(DataKeys.MEDIAPLACEMENT) && params[DataKeys.MEDIAPLACEMENT] != null) {
                        cData.put("sf.mediaplacement", params[DataKeys.MEDIAPLACEMENT].toString())
                    }
                }
                // This resolves to the companion's ConcurrentHashMap overload, which adds its own
                // catch around the core tracker.
                trackAction(mActionName, cData)
            } catch (ex: Throwable) {
                Log.e(TAG, "Exception during trackAction $TAG", ex)
            }
        }

        /**
         * Joins the parts with '#'. Example: page "home", carousel "deals", row "2" and spot "3"
         * give "home#deals#non-search#<recommendations>#r02#3", since the row is always prefixed
         * with "r0".
         */
        private fun getEvar215(
            carouselName: String, spot: String, row: String, page: String, model: ProductModel
        ): String {
            return page + "#" + carouselName + "#" + "non-search" + "#" + model.recommendations + "#" + "r0" + row + "#" + spot
        }

        fun trackOneTagProductImpression(
            action: String,
            oneTagPage: Any?,
            productInfo: SortedMap<String, ProductModel>,
            carouselTitle: String?,
            sellerId: Any?,
            mType: String? = null,
            pageNumber: String? = null
        ) {
            // The arguments are passed to the helper in its own order, with carouselTitle placed
            // before oneTagPage.
            ServerSideTagAgent.trackState(
                ServerSideTrackingHelper.generateUAEContextDataForProductImpression(
                    action,
                    productInfo,
                    carouselTitle,
                    oneTagPage,
                    sellerId,
                    mType,
                    pageNumber
                )
            )
        }

        /**
         * "classic" in any case gives "picked-for-you". "implicit" turns a preference such as
         * "Gluten Free" into "gluten-free-picks-for-you". Any other status, including null, gives
         * null.
         */
        private fun getDietaryCarouselNameAnalytics(
            dietStatus: String?, dietaryPref: String
        ): String? {
            return if (dietStatus.equals("classic", ignoreCase = true))
                "picked-for-you"
            else if (dietStatus.equals("Implicit", ignoreCase = true)) dietaryPref.lowercase(
                Locale.getDefault()
            ).replace(" ", "-") + "-picks-for-you"
            else null
        }

        /**
         * Forwards an already built context to the server-side agent unchanged.
         */
        fun trackStateOneTag(uAEContextData: UAEContextData) {
            ServerSideTagAgent.trackState(uAEContextData)
        }

        /**
         * A null message detail is sent as "generic".
         */
        fun trackHeadlineComponent(msgDetail: String?) {
            ServerSideTagAgent.trackState(
                ServerSideTrackingHelper.generateUAEContextDataForHeaderComponent(
                    msgDetail ?: "generic"
                )
            )
        }

        /**
         * Log tag for the null-action warning and both catch blocks.
         */
        private const val TAG = "PersonalizationAnalytics"

        /**
         * Sends nothing unless sf.abtestdetails is set. The page name, action and mTyp entries are
         * read from the map when present and passed as null otherwise, and segmentId is passed
         * through.
         */
        fun trackOneTagExposureLoaded(
            cdata: ConcurrentHashMap<String, Any>,
            segmentId: String? = null
        ) {
            if (cdata["sf.abtestdetails"] != null) {
                ServerSideTagAgent.trackState(
                    ServerSideTrackingHelper.generateUAEContextDataForExperimentExposureLoaded(
                        cdata["sf.pagename"]?.toString(),
                        cdata["sf.abtestdetails"].toString(),
                        cdata["sf.action"]?.toString(),
                        segmentId,
                        cdata["mTyp"]?.toString()
                    )
                )
            }
        }

        /**
         * Example: subsection1 "shop", an empty subsection2 and subsection3 "deals" give
         * "shop:deals", since only the first non-empty of subsections 2 to 4 is appended. With
         * title "Top Picks" and no CTA text, sf.nav becomes
         * "cta:shop:deals|link|top-picks:view-all" once spaces are replaced with hyphens and the
         * string is lowercased.
         */
        fun generateNavForTabbedCarouselViewAll(title: String?, ctaText: String?) {
            val previousPagePath = AdobeAnalytics.getCurrentPage()
            var pageName = previousPagePath.subsection1

            if (!previousPagePath.subsection2.isNullOrEmpty()) {
                pageName += ":${previousPagePath.subsection2}"
            } else if (!previousPagePath.subsection3.isNullOrEmpty()) {
                pageName += ":${previousPagePath.subsection3}"
            } else if (!previousPagePath.subsection4.isNullOrEmpty()) {
                pageName += ":${previousPagePath.subsection4}"
            }
            AdobeAnalytics.setDeeplinkAnalyticsMap(
                hashMapOf(
                    "sf.nav" to "cta:$pageName|link|$title:${ctaText ?: "view-all"}".replace(
                        " ", "-"
                    ).lowercase(Locale.ROOT)
                )
            )
        }

        /**
         * Example: with a brand string "Ab-Cd", null gives "appand:abcd:shop:home" and "deals"
         * gives "appand:abcd:deals".
         */
        fun generatePageName(pageName: String?): String {
            val safeWayPageName = "appand:" + Settings.GetSingltone().appContext.getString(R.string.safeway)
                .lowercase(Locale.getDefault()).replace("-", "") + ":"
            return safeWayPageName + (pageName ?: "shop:home")
        }

        /**
         * Delegates to AdobeAnalyticsKt.getPlatformProperties with both the payload and the
         * incoming params. trackActionPersonalization calls this before adding its own keys.
         */
        @JvmStatic
        fun addCommonParamsFromAdobeAnalytics(
            cdata: ConcurrentHashMap<String, Any>, params: HashMap<DataKeys, Any>
        ) {
            AdobeAnalyticsKt.getPlatformProperties(cdata, params)
        }

    }
}
