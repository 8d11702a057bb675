/*
 * Turns the string extras of an incoming push notification into a deep-link parameter map. When
 * the main activity is in the foreground, it passes that map to the activity's umaDeepLink on the
 * UI thread. checkForPushIntent first drops pushes already handled (same pushTimeReceived as the
 * one stored in NotificationPreferences) or flagged by AppsFlyerWrapper.cameFromPharmacy. It then
 * fills the map from one of two key sets, chosen by whether the push is an offer push, and applies
 * section overrides for meals, order details, search and pharmacy. The two Adobe methods
 * separately report tracking actions and campaign details for a push.
 */
package com.dornerel.mcommerce.android.pushmessages

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.obdaria.core.analytics.analytics.trackPushAction
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.preferences.NotificationPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.getPharmacyHealthURLMap
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.HashMap
import java.util.Locale

class PushNotificationDataMapper {

    /**
     * Calls on one mapper instance are serialized, so the consumed check and the later
     * setDateCreated for one push cannot interleave with another call on the same instance.
     */
    @Synchronized
    fun checkForPushIntent(extras: Bundle?, context: Context) {

        val pushPrefs = NotificationPreferences(context)

        if (extras != null) {
            val deepLinkParamMap = HashMap<String, String>()

            val umaDeepLinkOfferPush = isUmaDeepLinkOfferPush(extras)

            // Because of short-circuiting, the one-shot pharmacy flag is only read and cleared
            // when the push is not already consumed; for a consumed push the flag stays set.
            if (isPushAlreadyConsumed(pushPrefs, extras) || cameFromPharmacy())
                return

            // An offer push carries only its offer id and type, and is always routed to the
            // "offer" section.
            if (umaDeepLinkOfferPush) {
                extras.getString("pushOfferID")?.let { deepLinkParamMap.put("pushOfferID", it) }
                extras.getString("pushOfferType")?.let { deepLinkParamMap.put("pushOfferType", it) }
                deepLinkParamMap["pushsection"] = "offer"
            } else {
                // Several keys are renamed on the way into the map: orderId becomes orderid,
                // fulfillmentOrNo becomes fulfillmentOrderNumber, modelConfigId becomes
                // modelconfigid, categoryId becomes categoryid and pushSection becomes
                // pushsection.
                extras.getString("orderId")?.let { deepLinkParamMap.put("orderid", it) }
                extras.getString("q")?.let { deepLinkParamMap.put("q", it) }
                extras.getString("screentitle")?.let { deepLinkParamMap.put("screentitle", it) }
                extras.getString("androidSurveyId")?.let { deepLinkParamMap.put("androidSurveyId", it) }
                extras.getString("serviceLevel")?.let { deepLinkParamMap.put("serviceLevel", it) }
                // Only a premium ship method is forwarded, compared ignoring case: "premium" is
                // copied unchanged, while "STANDARD" is left out of the map.
                if (extras.getString("shipMethod") != null
                    && extras.getString("shipMethod")
                        ?.equals("PREMIUM", ignoreCase = true) == true
                ) {
                    extras.getString("shipMethod")
                        ?.let { deepLinkParamMap.put("shipMethod", it) }
                }
                extras.getString("isSubscription")?.let {
                    deepLinkParamMap.put(
                        "isSubscription",
                        it
                    )
                }
                extras.getString("fulfillmentOrNo")?.let { deepLinkParamMap.put("fulfillmentOrderNumber", it) }
                // Lowercasing with Locale.US keeps the banner and store id independent of the
                // device language.
                extras.getString("banner")
                    ?.let { deepLinkParamMap.put("banner", it.lowercase(Locale.US)) }
                extras.getString("storeId")
                    ?.let { deepLinkParamMap.put("storeId", it.lowercase(Locale.US)) }
                extras.getString("isSub")?.let {
                    deepLinkParamMap.put(
                        "isSub",
                        it
                    )
                }
                extras.getString("isRTC")?.let {
                    deepLinkParamMap.put(
                        "isRTC",
                        it
                    )
                }
                extras.getString("pushSection")?.let { deepLinkParamMap.put("pushsection", it) }
                extras.getString(PRODUCT_ID)?.let { deepLinkParamMap.put(PRODUCT_ID, it) }
                extras.getString(CATEGORY_ID)
                    ?.let { deepLinkParamMap.put(CATEGORY_ID.lowercase(), it) }
                extras.getString("datasource")?.let { deepLinkParamMap.put("datasource", it) }
                extras.getString("modelConfigId")?.let { deepLinkParamMap.put("modelconfigid", it) }
            }
            // The campaign is read from the key "CMPID"; when it is missing, an empty campaign is
            // reported.
            if ("g" == extras.getString("psrc")) {
                AnalyticsReporter.reportAction(
                    AnalyticsAction.GOOGLE_DEEP_LINK,
                    hashMapOf(DataKeys.PUSH_CAMPAIGN to (extras.getString("cmpid".uppercase())
                        ?: ""))
                )
            }

            if (extras.getString("psrc") == "fb") {
                AnalyticsReporter.reportAction(
                    AnalyticsAction.FACEBOOK_DEEP_LINK,
                    hashMapOf(DataKeys.PUSH_CAMPAIGN to (extras.getString("cmpid".uppercase())
                        ?: ""))
                )
            }

            // These section checks run after both branches, so they can overwrite pushsection even
            // for an offer push. The matching ignores case, so "MealsSDK" matches. Because the
            // search check runs later, a section containing both "mealssdk" and "search" ends up
            // as "search".
            extras.getString("pushSection")?.let {
                if (it.contains("mealssdk", true)) {
                    deepLinkParamMap["pushsection"] =
                        "mealssdk"
                    deepLinkParamMap["pushMeals"] =
                        Util.substringAfter("mealssdk", it)
                }
            }

            extras.getString("pushSection")?.let {
                // Order-detail pushes keep their section and only gain the event and campaign
                // values.
                if (it.contains("orderDetails", true)) {
                    extras.getString("event")
                        ?.let { event -> deepLinkParamMap.put("pushEvent", event) }
                    extras.getString("pushCampaign")
                        ?.let { campaign -> deepLinkParamMap.put("campaign", campaign) }
                }
            }

            extras.getString("pushSection")?.let {
                if (it.contains("search", true)) {
                    deepLinkParamMap["pushsection"] =
                        "search"
                    // A search push with no searchTerm still navigates, with an empty term.
                    deepLinkParamMap["searchterm"] =
                        extras.getString("searchTerm") ?: ""
                }
            }

            if (AppsFlyerWrapper().isPushSectionPartOfPharmacyModule(extras.getPharmacyHealthURLMap())) {
                // This reads the lowercase key "pushsection", which differs from "pushSection"
                // above, and it overrides any section set earlier.
                extras.getString("pushsection")?.let { pushsection ->
                    deepLinkParamMap.put("pushsection", pushsection)
                }
                extras.getString("af_web_dp")
                    ?.let { deepLink ->
                        deepLinkParamMap.put(
                            "af_web_dp",
                            deepLink
                        )
                    }
                extras.getString("mediaInfo")?.let { deepLinkInfo ->
                    deepLinkParamMap.put(
                        "mediaInfo",
                        deepLinkInfo
                    )
                }
                extras.getString("pageName")?.let { deepLinkPage ->
                    deepLinkParamMap.put(
                        "pageName",
                        deepLinkPage
                    )
                }
            }

            // The receive time is stored whether or not navigation happens, and the next call
            // compares against it in isPushAlreadyConsumed to skip a repeat of this push.
            pushPrefs.setDateCreated(extras.getString("pushTimeReceived"))

            (Settings.GetSingltone().uiContext as? MainActivity)?.takeIf { it.isInForeground }
                ?.run {
                    runOnUiThread {
                        // Navigation happens for paid-ad pushes unconditionally. Otherwise it
                        // requires a non-empty stored date, which is the value just written, plus
                        // either a section in the map or an offer push. For example, a Google ad
                        // push with no section still opens.
                        if ((pushPrefs.getDateCreated().isNotNullOrEmpty()
                                    && (deepLinkParamMap.containsKey("pushsection") || umaDeepLinkOfferPush))
                            || isFromPaidAds(extras)
                        )
                            umaDeepLink(deepLinkParamMap)
                    }
                }
        }
    }

    /**
     * A push counts as a paid ad when psrc is exactly "g" or "fb", matched case-sensitively.
     */
    private fun isFromPaidAds(extras: Bundle?): Boolean =
        extras != null && ("g" == extras.getString("psrc") || "fb" == extras.getString(
            "psrc"
        ))

    /**
     * Since && binds tighter than ||, this is true for an offer id with type CC, or for type PD
     * even without an offer id.
     */
    private fun isUmaDeepLinkOfferPush(extras: Bundle?): Boolean =
        (!isNull(extras?.getString("pushOfferID")) &&
                (extras?.getString("pushOfferType")?.equals("CC", ignoreCase = true) == true)
                || extras?.getString("pushOfferType")?.equals("PD", ignoreCase = true) == true)

    fun isPushAlreadyConsumed(
        pushPrefs: NotificationPreferences,
        extras: Bundle?
    ): Boolean {

        // With no stored date nothing counts as consumed. Otherwise the stored date must equal
        // this push's pushTimeReceived, so null extras give false.
        return if (!TextUtils.isEmpty(pushPrefs.getDateCreated())) {
            pushPrefs.getDateCreated() == extras?.getString(
                "pushTimeReceived",
            )
        } else {
            false
        }
    }

    /**
     * Reads and clears the shared pharmacy flag, so it yields true at most once per time the flag
     * is set.
     */
    private fun cameFromPharmacy(): Boolean {
        var toReturn = false
        if (AppsFlyerWrapper.cameFromPharmacy) {
            AppsFlyerWrapper.cameFromPharmacy = false
            toReturn = true
        }
        return toReturn
    }


    fun handleAdobePushNotificationActions(data: Bundle) {
        // The same map is reused for both tracking calls, with only "action" changed between them.
        val pnInfo: MutableMap<String, String> = HashMap()
        val deliveryId = data.getString("_dId")
        val broadlogId = data.getString("_mId")

        // The tracker takes no null values, so an id missing from the push is left out.
        deliveryId?.let { pnInfo["deliveryId"] = it }
        broadlogId?.let { pnInfo["broadlogId"] = it }

        // Action "2" is tracked first, then action "1".
        pnInfo["action"] = "2"
        trackPushAction("tracking", pnInfo)
        pnInfo["action"] = "1"
        trackPushAction("tracking", pnInfo)
    }


    fun collectAdobePushNotificationInfo(data: Bundle) {

        // Each of the four fields falls back to an empty string when absent, so every call sends
        // all four keys.
        val populateData: HashMap<DataKeys, Any?> = HashMap()
        if (data.getString("pushCampaign") != null) {
            populateData[DataKeys.PUSH_CAMPAIGN] =
                data.getString("pushCampaign")
        } else {
            populateData[DataKeys.PUSH_CAMPAIGN] = ""
        }
        if (data.getString("theme") != null) {
            populateData[DataKeys.PUSH_THEME] = data.getString("theme")
        } else {
            populateData[DataKeys.PUSH_THEME] = ""
        }
        if (data.getString("pushOfferID") != null) {
            populateData[DataKeys.PUSH_OFFER_ID] =
                data.getString("pushOfferID")
        } else {
            populateData[DataKeys.PUSH_OFFER_ID] = ""
        }
        if (data.getString("pushOfferType") != null) {
            populateData[DataKeys.PUSH_OFFER_TYPE] =
                data.getString("pushOfferType")
        } else {
            populateData[DataKeys.PUSH_OFFER_TYPE] = ""
        }

        // The tracked action name is fixed and does not depend on the push contents.
        AdobeAnalytics.trackAction("campaign|push-notification", populateData)

    }

    companion object {
        const val CATEGORY_ID = "categoryId"
        const val PRODUCT_ID = "productId"
    }
}
