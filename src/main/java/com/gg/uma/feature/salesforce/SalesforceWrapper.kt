/*
 * Sets up the Marketing Cloud push SDK and builds each incoming push notification.
 * generateMarketingCloudConfig supplies the app id, token and server URL from resources, along
 * with a per-message callback. The callback copies the payload into intent extras, reports
 * delivery through PushRepositoryFactory, wires open and dismiss PendingIntents, and sets title,
 * body and an optional big picture. initializeSalesforceSDK must run first. The other two methods
 * act through SFMCSdk.requestSdk: one keeps the push flag in line with the OS permission, the
 * other supplies the contact key that device registration waits for.
 */
package com.gg.uma.feature.salesforce

import android.app.Application
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.webkit.URLUtil
import androidx.core.app.NotificationCompat
import com.gg.uma.util.Util
import com.gg.uma.util.extensions.PushNotificationUtil
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.PushRepositoryFactory
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleConfig
import kotlin.jvm.JvmStatic

object SalesforceWrapper {

    /**
     * Salesforce Notification builder ensures that images are shown only if in the custom options data bundle
     * the image url is set for key _mediaUrl
     * **/
    private fun generateMarketingCloudConfig(application: Application): MarketingCloudConfig.Builder {
        // The builder is returned unbuilt; initializeSalesforceSDK calls build(application) on it.
        return MarketingCloudConfig.builder().apply {
            setApplicationId(application.resources.getString(R.string.sfmc_app_id))
            setAccessToken(application.resources.getString(R.string.sfmc_access_token))
            setMarketingCloudServerUrl(application.resources.getString(R.string.sfmc_server_url))
            setMid("YOUR_SFMC_MID")

            // The SDK runs this lambda for each incoming message and shows the
            // NotificationCompat.Builder it returns.
            val options =
                NotificationCustomizationOptions.create { context, notificationMessage ->
                    val intent = Intent(context, MainActivity::class.java)
                    val onDeleteIntent = Intent(context, BroadcastReceiver::class.java)
                    // Every payload entry becomes a string extra. A null payload leaves the bundle
                    // empty, so MainActivity is opened with no extras.
                    val extras = Bundle()
                    val payload = notificationMessage.payload()
                    if (payload != null) {
                        for (key in payload.keys) {
                            extras.putString(key, payload[key])
                        }
                    }
                    intent.putExtras(extras)
                    onDeleteIntent.putExtras(extras)
                    // Intent.putExtras copies the bundle's entries when it is called, so this
                    // label reaches only the tracking call below and not the two intents.
                    extras.putString("label", "sent")
                    // Every message that reaches this callback is reported as "sent", before the
                    // user sees it.
                    PushRepositoryFactory.sendDirectPushTrackingToEDM(extras)
                    // Extras do not count when Android matches PendingIntents, so the request code
                    // is taken from the payload to keep a separate one per message. FLAG_IMMUTABLE
                    // is mandatory from Android 12.
                    val pendingIntent =
                        PendingIntent.getActivity(
                            context,
                            payload?.hashCode() ?: REQUEST_CODE,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or
                                    PendingIntent.FLAG_IMMUTABLE
                        )
                    // Broadcast sent when the user dismisses the notification, carrying the same
                    // payload extras.
                    val pendingDeleteIntent = PendingIntent.getBroadcast(
                        context.applicationContext,
                        REQUEST_CODE /* Request code */,
                        onDeleteIntent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    val defaultSoundUri =
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    val notificationBuilder =
                        NotificationCompat.Builder(context, CHANNEL_ID).apply {
                            setSmallIcon(R.drawable.transparent_logo_notification)
                            setAutoCancel(true)
                            setSound(defaultSoundUri)
                            // The SDK wraps the open intent so it can record the open before
                            // pendingIntent is delivered.
                            setContentIntent(
                                NotificationManager.redirectIntentForAnalytics(
                                    context,
                                    pendingIntent,
                                    notificationMessage,
                                    true
                                )
                            )
                            setDeleteIntent(pendingDeleteIntent)
                            // A payload without "title" or "alert" gets an empty string, not null.
                            setContentTitle(notificationMessage.payload()?.get(CONTENT_TITLE) ?: "")
                            setContentText(notificationMessage.payload()?.get(CONTENT_BODY) ?: "")
                        }
                    // Big picture style is applied only when the payload carries a valid media URL
                    notificationMessage.payload()?.run {
                        get(MEDIA_ATTACHMENT_URL)?.run {
                            // For example, a "_mediaUrl" of "photo" fails this check, so an error
                            // is logged and the notification stays text-only.
                            if (URLUtil.isValidUrl(this)) {
                                PushNotificationUtil.setBigPictureStyle(
                                    notificationBuilder,
                                    this,
                                    notificationMessage.payload()?.get(CONTENT_BODY) ?: ""
                                )
                            } else {
                                Log.e(CHANNEL_NAME, "_mediaUrl is not valid")
                            }
                        }
                    }
                    // Creating the channel here on every message means it exists before the
                    // returned builder is posted. Android keeps the importance of an existing
                    // channel with the same ID.
                    val notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channel =
                            NotificationChannel(
                                CHANNEL_ID,
                                CHANNEL_NAME,
                                android.app.NotificationManager.IMPORTANCE_HIGH
                            )
                        notificationManager.createNotificationChannel(channel)
                    }
                    notificationBuilder
                }
            // Without these options the SDK would build notifications its own way, without the
            // extras, tracking call or big picture.
            setNotificationCustomizationOptions(options)
            setAnalyticsEnabled(true)
            // Registration waits until setContactKeyForSalesforceSDK supplies a profile id.
            setDelayRegistrationUntilContactKeyIsSet(true)
        }
    }

    /**
     * Any exception thrown while building or configuring is logged and swallowed, so app start
     * goes on without push. Status values other than 1 and -1 are not logged.
     */
    fun initializeSalesforceSDK(application: Application) {
        try {
            SFMCSdk.configure(
                application, SFMCSdkModuleConfig.Builder()
                    .setPushModuleConfig(generateMarketingCloudConfig(application).build(application) as PushModuleConfig).build()
            ) { initStatus ->
                // 1 = initialized, -1 = failed
                when (initStatus.status) {
                    1 -> {
                        LogAdapter.verbose(SALESFORCE_TAG, "SalesforceSDK is Initialized", true)
                    }

                    -1 -> {
                        LogAdapter.error(SALESFORCE_TAG, "SalesforceSDK initialization failed", true)
                    }
                }
            }
        } catch (e: Exception) {
            // The message includes the full stack trace, since the exception itself is not
            // rethrown.
            LogAdapter.error(
                SALESFORCE_TAG,
                "Salesforce Error: $e ${e.stackTrace.contentDeepToString()}",
                true
            )
        }
    }

    /**
     * Makes the method callable from Java as a static.
     */
    @JvmStatic
    fun checkSalesforcePushNotificationStatus() {
        // Runs only on API 33 and above, where posting notifications needs a runtime permission.
        // On older versions the SDK push flag is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val notificationAndroidPermission: Boolean =
                Util.isNotificationPermissionEnabled(
                    Settings.GetSingltone().getAppContext()
                )
            SFMCSdk.requestSdk {
                it.mp { pushModuleInterface ->
                    if (notificationAndroidPermission != pushModuleInterface.pushMessageManager.isPushEnabled) {
                        if (notificationAndroidPermission) {
                            pushModuleInterface.pushMessageManager.enablePush()
                        } else {
                            pushModuleInterface.pushMessageManager.disablePush()
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun setContactKeyForSalesforceSDK(contactKey: String?) {
        // A null or blank key is logged and ignored. Registration then stays delayed until a
        // non-blank key arrives.
        if (contactKey.isNullOrBlank()) {
            LogAdapter.error(
                SALESFORCE_TAG,
                "Salesforce SDK - Invalid contact key: " + contactKey,
                true
            )
            return
        }
        SFMCSdk.requestSdk { sdk ->
            sdk.identity.setProfileId(contactKey)
        }
    }

    private const val CONTENT_TITLE = "title"
    /**
     * The "alert" value is used both as the content text and as the big picture summary.
     */
    private const val CONTENT_BODY = "alert"
    /**
     * Shared by the notification builder and by channel creation, so both refer to the same
     * channel.
     */
    private const val CHANNEL_ID = "0"
    /**
     * Also used as the log tag for the invalid media URL error.
     */
    private const val CHANNEL_NAME = "General"
    /**
     * Used by the broadcast PendingIntent, and by the activity one when a message has no payload;
     * their types differ, so they do not collide.
     */
    private const val REQUEST_CODE = 0
    private const val SALESFORCE_TAG = "Salesforce"
    private const val MEDIA_ATTACHMENT_URL = "_mediaUrl"
}
