/*
 * Fills the platform, user, location and page fields that cart analytics sends with every action.
 * getPlatformProperties writes into the caller's map and returns that same map, reading login,
 * user, delivery, session and visitor data from preference stores built on the app context.
 * getDeliveryPreference maps the stored delivery type to a label, and getExtraContextData supplies
 * a fixed marker. Fields are written in order and the page-name and extra maps are merged last, so
 * they win on shared keys. On failure the error is logged and the map is returned with whatever
 * was written before it.
 */
package com.dornerel.mcommerce.android.util.analytics

import android.text.TextUtils
import android.util.Log
import com.dornerel.mcommerce.android.preferences.AnalyticsLocalStorage
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import java.util.concurrent.ConcurrentHashMap

class AdobeAnalyticsKt {

    companion object {
        const val SEMI_COLON = ";"
        private const val TAG = "AdobeAnalytics"
        /**
         * cdata is changed and also returned; params is read only for SELLER_ID.
         */
        fun getPlatformProperties(
            cdata: ConcurrentHashMap<String, Any>,
            params: Map<DataKeys, Any?>
        ): ConcurrentHashMap<String, Any> {
            try {
                cdata["sf.platform"] =
                    "app"
                val lf =
                    LoginPreferences(Settings.GetSingltone().appContext)
                val usr =
                    UserPreferences(Settings.GetSingltone().appContext)
                val deliveryTypePreferences =
                    DeliveryTypePreferences(Settings.GetSingltone().appContext)
                // Uses the stored event id when present, otherwise asks AnalyticsReporter for one;
                // either way sf.eventId is set.
                var eventId =
                    AnalyticsLocalStorage(Settings.GetSingltone().appContext).fetchAnalyticsEventId()
                if (eventId != null) {
                    cdata["sf.eventId"] = eventId
                } else {
                    eventId = AnalyticsReporter.getAdobeEventId()
                    cdata["sf.eventId"] = eventId
                }

                cdata["sf.sessionID"] =
                    OneTimePreferences(Settings.GetSingltone().appContext).serverSideSessionId
                cdata["sf.absVisitorId"] = UAELocalStorage(
                    Settings.GetSingltone().appContext
                ).fetchAbsVisitorId()
                // Login state has three values, checked in order: logged in, then guest mode,
                // otherwise logged out.
                if (lf.isLoggedIn) cdata["sf.loginstate"] =
                    "logged in" else {
                    if (lf.isLoggedInAsGuest) cdata["sf.loginstate"] =
                        "guest mode" else cdata["sf.loginstate"] =
                        "logged out"
                }
                // A non-empty temporary zip takes priority over the saved postal code; with
                // neither, an empty string is sent.
                cdata["sf.zipcode"] =
                    if (!TextUtils.isEmpty(usr.temporaryZip)) usr.temporaryZip.orEmpty() else if (TextUtils.isEmpty(
                            usr.postalCode
                        )
                    ) "" else usr.postalCode
                if (AdobeAnalytics.isISMEnabled) {
                    cdata["sf.shoppingmode"] = "instore-track"
                } else {
                    cdata["sf.shoppingmode"] = "default"
                }
                // These identity fields send guest when logged out, and an empty string when
                // logged in but the stored value is empty.
                cdata["sf.householdID"] =
                    if (!lf.isLoggedIn) "guest" else if (TextUtils.isEmpty(usr.hhid)) "" else usr.hhid.orEmpty()
                cdata["sf.cardnumber"] =
                    if (!lf.isLoggedIn) "guest" else if (TextUtils.isEmpty(usr.coremaClubCardNumber)) "" else usr.coremaClubCardNumber.orEmpty()
                cdata["sf.customerid"] =
                    if (!lf.isLoggedIn) "guest" else if (TextUtils.isEmpty(usr.safeCustGuID)) "" else usr.safeCustGuID
                cdata["sf.customerUUID"] =
                    if (!lf.isLoggedIn) "guest" else if (TextUtils.isEmpty(usr.safeCustUuID)) "" else usr.safeCustUuID
                // A missing SELLER_ID falls back to the fixed 11111111 value.
                val sellerId = params[DataKeys.SELLER_ID]
                if(sellerId != null)
                    cdata["sf.sellerID"] =
                        sellerId
                else
                    cdata["sf.sellerID"] =
                        "11111111"
                cdata["sf.storenumber"] = usr.storeId
                // Logged before the delivery preference, defaults and page fields are added, so
                // the debug output shows a partial map.
                LogAdapter.debug("cdata", cdata.toString())
                cdata["sf.deliverypreference"] = getDeliveryPreference(deliveryTypePreferences)
                // Defaults only fill keys not already present: for logged-out users the order
                // count is empty and the status is first.
                if (!cdata.containsKey("sf.ordercount")) cdata["sf.ordercount"] =
                    if (lf.isLoggedIn) usr.orderCount else ""
                if (!cdata.containsKey("sf.customerstatus")) cdata["sf.customerstatus"] =
                    if (!lf.isLoggedIn) "first" else usr.customerStatusBasedOnOrders
                // Merged last, so page-name and sf.uma entries replace any keys of the same name
                // written above.
                cdata.putAll(AdobeAnalytics.getCurrentPageName())
                cdata.putAll(getExtraContextData())
            } catch (ex: Throwable) {
                Log.e(TAG, "Exception getting platform properties", ex)
            }
            return cdata
        }

        /**
         * Returns a new map on each call, holding sf.uma as the string true.
         */
        fun getExtraContextData(): Map<String, Any> {
            val cdata: ConcurrentHashMap<String, Any> = ConcurrentHashMap()
            cdata["sf.uma"] = "true"
            return cdata
        }

        /**
         * Types 0 and 2 map to delivery, 3 to instore and 6 to dug; any other value returns an
         * empty string.
         */
        fun getDeliveryPreference(dp: DeliveryTypePreferences): String {
            var deliveryPreference = ""
            when (dp.selectedDeliveryPreferenceType) {
                0, 2 -> deliveryPreference =
                    "delivery"
                3 -> deliveryPreference = "instore"
                6 -> deliveryPreference = "dug"
            }
            return deliveryPreference
        }
    }
}
