/*
 * Receives Firebase Cloud Messaging pushes and routes each one by its data. Payment categories may
 * open a QR flow, geofence marketing pushes are shown or handed to the app, Marketing Cloud pushes
 * go to the SFMC SDK, and the rest go to an MSD365 notification helper. Before routing, each
 * message gets its receive time written into its data, and the AppsFlyerWrapper pharmacy flag is
 * reset, which only the last branch may set again. New tokens are forwarded to the Marketing Cloud
 * push manager. A shared check drops real-time chat pushes while MainActivity is in the foreground
 * and a feature flag is on.
 */
package com.dornerel.mcommerce.android.pushmessages

import android.util.Log

import com.gg.uma.feature.wallet.util.ConnectedExperiencesUtil
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.extensions.MSD365PushNotificationUtil
import com.gg.uma.util.extensions.StandardPushNotificationUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dornerel.authenticator.util.UserSession
import com.dornerel.core.component.measurement.MeasurementConstants
import com.dornerel.mcommerce.android.DeliveryAndroidApp
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

import java.util.Calendar

private const val CONTENT_BODY = "body"

class EcommFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The launch timer is reset only when the app context is the DeliveryAndroidApp; a null
        // context also fails the is-check.
        if (Settings.GetSingltone()?.appContext != null &&
            Settings.GetSingltone()?.appContext is DeliveryAndroidApp){
            MeasurementConstants.appLaunchTimer = 0L
        }
        // Epoch milliseconds rendered as a decimal string, since the data map holds only strings.
        val pushTimeReceived: String =
            "${Calendar.getInstance().timeInMillis}"
        remoteMessage.data["pushTimeReceived"] = pushTimeReceived
        // Cleared for every message; only the fallback branch below can set it back to true.
        AppsFlyerWrapper.setCameFromPharmacy(false)
        // A missing category becomes the string "null" and falls through to the else branch.
        when(remoteMessage.data["category"].toString()){
            "payment_success", "payment_failed"->{
                if (Settings.GetSingltone().appContext != null) {
                    // When the QR screen is not visible, a payment push does nothing here and no
                    // notification is shown.
                    if (com.dornerel.andztp.util.Utils.isQRCodeScreenVisible(Settings.GetSingltone().appContext)) {
                        val userPrefs = UserPreferences(this)
                        val shopperId = userPrefs.safeCustGuID
                        val clubCard = userPrefs.clubCard
                        val storeNumber = userPrefs.storeId
                        val postalCode = userPrefs.postalCode
                        // With no session token, an empty string is passed on.
                        val accessToken = UserSession.token?.rawValue ?: ""
                        ConnectedExperiencesUtil.navigateToZTP(
                            this,
                            shopperId,
                            clubCard,
                            storeNumber,
                            postalCode,
                            accessToken,
                            category = remoteMessage.data["category"].toString()
                        )
                    }
                }
            }
            else ->{
                if (isGeoFenceMarketingPush(remoteMessage.data)) {
                    // With geofence notifications disabled, a geofence push is dropped.
                    if (Utils.isGeoFenceNotificationEnabled()) {

                        // The notification is shown only if the app is backgrounded and the
                        // threshold has passed. The time is stored first, so the next threshold
                        // check counts from now.
                        if (DeliveryAndroidApp.isAppInBackground && DateConversionUtils.checkThresholdDaysPassedToMakeGeoFenceApiCall(
                                Settings.GetSingltone().appContext)
                        ) {
                            UserPreferences(Settings.GetSingltone().appContext).setLastIsmGeoPromotionalNotificationDate(
                                System.currentTimeMillis())
                            StandardPushNotificationUtil().sendNotification(this, remoteMessage);
                        } else {
                            (application as? DeliveryAndroidApp)?.pushNotificationWhenAppIsInBackground(
                                remoteMessage.getData()
                            );
                        }
                    }
                } else if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
                    // The SDK is delivered to this callback; inside mp, a real-time chat push is
                    // skipped while the chat screen is in the foreground.
                    SFMCSdk.requestSdk { sdk ->
                        sdk.mp {
                            if (!isForegroundRealTimeSubsPush(remoteMessage.getData())) {
                                it.pushMessageManager.handleMessage(remoteMessage)
                            }
                        }
                    }
                } else {
                    // The pharmacy flag becomes true when body is absent or blank. For example,
                    // {"body":""} gives true and {"body":"Refill ready"} stays false, and a key
                    // mapped to null also stays false.
                    if (remoteMessage.data.containsKey(CONTENT_BODY)) {
                        remoteMessage.data[CONTENT_BODY]?.let {
                            if (it.isBlank()) {
                                AppsFlyerWrapper.setCameFromPharmacy(true)
                            }
                        }
                    } else {
                        AppsFlyerWrapper.setCameFromPharmacy(true)
                    }
                    if (!isForegroundRealTimeSubsPush(remoteMessage.getData())) {
                        MSD365PushNotificationUtil().sendNotification(this, remoteMessage)
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        SFMCSdk.requestSdk { sdk ->
            sdk.mp {
                // update push token in MCE for Marketing cloud
                it.pushMessageManager.setPushToken(token)
            }
        }
        Log.d("EcFCMInstanceIDService", "Refreshed token")
    }

    private fun isGeoFenceMarketingPush(data: Map<String, String>): Boolean {
        // Exact, case-sensitive match; a missing event key yields false.
        return data["event"]?.equals("GeoFencePushNotification")?:false
    }

    private fun isForegroundRealTimeSubsPush(data: Map<String, String>): Boolean {
        // uiContext is not MainActivity or null, so the push is never treated as foreground chat.
        val currentActivity = Settings.GetSingltone().uiContext as? MainActivity
        return if (currentActivity != null && UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled() && currentActivity.isInForeground) {
            // All three conditions must hold; pushSection then matches ignoring case, so
            // "RealTimeSubsChat" counts.
            data["pushSection"]?.equals("realtimesubschat", true) ?: false
        } else {
            false
        }
    }
    companion object {
        private const val TAG = "EcFirebaseMessaging"
    }

}
