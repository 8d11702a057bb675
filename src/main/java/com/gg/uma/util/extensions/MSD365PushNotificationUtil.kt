/*
 * Builds and posts a notification for a data push that carries a non-blank "body", on channel "1"
 * in group "group_2", followed by a summary notification for that group. Every payload entry is
 * copied into a bundle. When an "originalLink" is present, parameters parsed from its decoded form
 * are merged in before the bundle goes into the MainActivity tap intent. The same bundle, labelled
 * "sent", is then handed to push tracking. An optional "imageUrl" is fetched synchronously through
 * PushNotificationUtil, so the calling thread waits for the download before anything is posted.
 */
package com.gg.uma.util.extensions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.webkit.URLUtil

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.obrelia.sdk.R
import com.gg.uma.util.Util
import com.google.firebase.messaging.RemoteMessage
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.nwhandler.PushRepositoryFactory
import com.dornerel.mcommerce.android.preferences.NotificationPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.getParametersFromPharmacyUrl
import com.dornerel.mcommerce.android.util.LogAdapter

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

private const val CONTENT_BODY = "body"
private const val CONTENT_TITLE = "title"
private const val IMAGE_URL = "imageUrl"
private const val GROUP_KEY = "group_2"
private const val CHANNEL_NAME = "Health and Pharmacy"
private const val SUMMARY_ID = 888
private const val CHANNEL_ID = "1"

class MSD365PushNotificationUtil {
    fun sendNotification(
        context: Context,
        message: RemoteMessage,
    ) {
        // A payload without "body" is ignored entirely, with no notification and no tracking call;
        // a blank body such as "  " is turned away at the next line.
        if (message.data.containsKey(CONTENT_BODY)) {

            if (message.data[CONTENT_BODY]?.isBlank() == true) return

            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task when
            // the notification is tapped.
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val bundle =
                Bundle().apply {
                    message.data.keys.forEach { key ->
                        putString(key, message.data[key])
                    }
                }
            var firebaseUrl = message.data["originalLink"]
            // Must run before putExtras: the link parameters are written into the bundle in place,
            // and only what the bundle holds at that moment reaches the intent.
            firebaseUrl?.let {
                convertPharmacyPushPayloadToBundle(it, bundle)
            }
            intent?.putExtras(bundle)
            // Set after putExtras has copied the bundle's entries into the intent, so "label"
            // reaches only the tracking call and not the opened activity.
            bundle.putString("label", "sent")
            PushRepositoryFactory.sendDirectPushTrackingToEDM(bundle)
            // Intents that differ only in extras match an existing PendingIntent, which is then
            // returned with its old extras; a request code that changes per call keeps each
            // notification's own payload.
            val pendingIntent =
                PendingIntent.getActivity(
                    context,
                    NotificationPreferences(context).nextRequestCode,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE,
                )
            val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder =
                NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(message.data[CONTENT_TITLE])
                    .setContentText(message.data[CONTENT_BODY])
                    .setStyle(
                        NotificationCompat.BigTextStyle().bigText(message.data[CONTENT_BODY]),
                    )
                    .setAutoCancel(true)
                    .setSound(defaultSound)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(com.dornerel.mcommerce.android.R.drawable.transparent_logo_notification)
                    .setGroup(GROUP_KEY)
                    .setColor(ContextCompat.getColor(context, R.color.white))

            // Attach the image as big picture when a valid URL is given.
            val imageUrl = message.data[IMAGE_URL]
            // Only a well-formed URL is passed on; on a successful download the big-text style is
            // swapped for a big-picture one.
            imageUrl?.let {
                if (URLUtil.isValidUrl(it)) {
                    PushNotificationUtil.setBigPictureStyle(notificationBuilder, it, message.data[CONTENT_BODY])
                } else {
                    LogAdapter.debug(CHANNEL_NAME, "imageUrl is not valid")
                }
            }

            val groupBuilder =
                NotificationCompat.Builder(context, CHANNEL_ID)
                    .setContentTitle(context.getString(Banners.currentBanner.displayName))
                    .setContentText(
                        context.getString(Banners.currentBanner.displayName) + " new messages",
                    )
                    .setSmallIcon(com.dornerel.mcommerce.android.R.drawable.transparent_logo_notification)
                    .setStyle(
                        NotificationCompat.InboxStyle()
                            .setSummaryText(context.getString(Banners.currentBanner.displayName)),
                    )
                    .setGroup(GROUP_KEY)
                    .setGroupSummary(true)
                    .build()

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Creating a channel whose id is already registered keeps the user's settings for it,
            // so this can run on every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel =
                    NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_HIGH,
                    )
                notificationManager.createNotificationChannel(channel)
            }

            val notificationManagerCompat = NotificationManagerCompat.from(context)
            // The id is the current time in milliseconds cut to an Int, so messages posted in
            // different milliseconds usually get distinct ids and stack instead of replacing each
            // other.
            notificationManagerCompat.notify(
                System.currentTimeMillis().toInt(),
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH).build(),
            )
            // SUMMARY_ID here is this file's 888, so each post replaces the previous group_2
            // summary.
            notificationManagerCompat.notify(SUMMARY_ID, groupBuilder)
        }
    }

    /**
     * Decodes the link (percent escapes and "+", e.g. "a%20b+c" becomes "a b c"), merges the
     * parameters getParametersFromPharmacyUrl finds into pushData, overwriting payload keys of the
     * same name, then stores the decoded link and a push media tag. The bundle is changed in place
     * and also returned. A malformed escape such as "%zz" makes decode throw
     * IllegalArgumentException; every exception is only logged, leaving "af_web_dp" and
     * "mediaInfo" unset.
     */
    private fun convertPharmacyPushPayloadToBundle(
        firebaseUrl: String,
        pushData: Bundle,
    ): Bundle {
        try {
            val adjustedUrl = URLDecoder.decode(firebaseUrl, StandardCharsets.UTF_8.toString())
            if (adjustedUrl?.isNotEmpty() == true) {
                val pushParams = adjustedUrl.getParametersFromPharmacyUrl()
                if (pushParams?.isNotEmpty() == true) {
                    for ((key, value) in pushParams) {
                        pushData.putString(key, value)
                    }
                }
            }
            pushData.putString("af_web_dp", adjustedUrl ?: "")
            pushData.putString("mediaInfo", "pushNotification")
        } catch (e: UnsupportedEncodingException) {
            LogAdapter.error(Util.getTAG(), "getQueryParamsFromURL: $e")
        } catch (e: IllegalArgumentException) {
            LogAdapter.error(Util.getTAG(), "getQueryParamsFromURL: $e")
        } catch (e: Exception) {
            LogAdapter.error(Util.getTAG(), "getQueryParamsFromURL: $e")
        }
        return pushData
    }
}
