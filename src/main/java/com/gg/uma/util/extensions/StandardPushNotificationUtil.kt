/*
 * Turns a push payload map into a notification on channel "0" in group "group_1", plus a group
 * summary, and reports the push twice: a "sent" tracking call with the payload, then a tracking
 * action carrying the message's ids. Both overloads end in the map version. It copies each payload
 * entry into a bundle that feeds the MainActivity tap intent, the dismiss broadcast and the first
 * tracking call. An optional "media-attachment-url" is downloaded synchronously through
 * PushNotificationUtil before posting, so the caller waits for it. The channel is created before
 * either notify call.
 */
package com.gg.uma.util.extensions

import android.app.NotificationChannel
import android.app.NotificationManager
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
import androidx.core.app.NotificationManagerCompat
import com.obdaria.core.analytics.analytics.trackPushAction
import com.google.firebase.messaging.RemoteMessage
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.nwhandler.PushRepositoryFactory
import com.dornerel.mcommerce.android.ui.MainActivity

/**
 * This utility class helps to parse the data from the Standard Push Notifications to display it on UI
 */
class StandardPushNotificationUtil {
    /**
     * This method sends the Push Notification on UI
     *
     * @param context
     * @param data push payload
     */
    fun sendNotification(
        context: Context,
        data: Map<String, String>,
    ) {
        val intent = Intent(context, MainActivity::class.java)
        val broadCastIntent = Intent(context, BroadcastReceiver::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val bundle =
            Bundle().apply {
                data.keys.forEach { key ->
                    putString(key, data[key])
                }
            }
        intent?.putExtras(bundle)
        // The dismiss broadcast carries the same payload entries as the tap intent.
        broadCastIntent.putExtras(bundle)
        // Added after both intents took their copies, so only the tracking call sees "label" =
        // "sent".
        bundle.putString("label", PushNotificationUtil.SENT)
        PushRepositoryFactory.sendDirectPushTrackingToEDM(bundle)
        // A request code per notification gives each one its own PendingIntent and payload.
        val requestCode = System.currentTimeMillis().toInt()
        // FLAG_UPDATE_CURRENT replaces the extras of any existing matching PendingIntent with this
        // payload.
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        // Fired when the notification is dismissed; it uses the application context and the same
        // request code as the tap intent.
        val dismissPendingIntent =
            PendingIntent.getBroadcast(
                context.applicationContext,
                requestCode,
                broadCastIntent,
                PendingIntent.FLAG_IMMUTABLE,
            )
        val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(context, "0")
                .setSmallIcon(R.drawable.transparent_logo_notification)
                .setAutoCancel(true)
                .setSound(defaultSound)
                .setContentIntent(pendingIntent)
                .setDeleteIntent(dismissPendingIntent)
                .setContentTitle(data["title"])
                .setContentText(data["body"])
                .setGroup("group_1")
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        data["body"],
                    ),
                )

        // Attach the image as big picture when a valid URL is given.
        val imageUrl = data["media-attachment-url"]
        // On success the downloaded image replaces the big-text style with a big-picture one; a
        // malformed URL is only logged.
        imageUrl?.let {
            if (URLUtil.isValidUrl(it)) {
                PushNotificationUtil.setBigPictureStyle(notificationBuilder, it, data["body"])
            } else {
                Log.e("Push Messaging Service", "media-attachment-url is not valid")
            }
        }

        // Notification channels are required from Oreo on.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "0",
                    "Push Messaging Service",
                    NotificationManager.IMPORTANCE_HIGH,
                )
            notificationManager.createNotificationChannel(channel)
        }
        // Summary for group_1 titled with the current banner's display name; setGroupSummary makes
        // it stand for all of that group.
        val summaryNotification =
            NotificationCompat.Builder(context, "0")
                .setContentTitle(context.getString(Banners.currentBanner.displayName))
                .setContentText(context.getString(Banners.currentBanner.displayName) + " new messages")
                .setSmallIcon(R.drawable.transparent_logo_notification)
                .setStyle(
                    NotificationCompat.InboxStyle()
                        .setSummaryText(context.getString(Banners.currentBanner.displayName)),
                )
                .setGroup("group_1")
                .setGroupSummary(true)
                .build()
        NotificationManagerCompat.from(context).apply {
            // Millisecond-derived ids keep messages from replacing each other. The summary always
            // uses SUMMARY_ID, so there is one summary per group.
            notify(System.currentTimeMillis().toInt(), notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH).build())
            // SUMMARY_ID resolves to this file's private 999, not the 888 used for group_2, so the
            // two groups keep separate summaries.
            notify(SUMMARY_ID, summaryNotification)
        }
        // Sends action "7" with the delivery id from "_dId" and the broadlog id from "_mId", each
        // "" when missing; an empty payload sends nothing here.
        if (data.isNotEmpty()) {
            val deliveryId = data["_dId"] ?: ""
            val broadlogId = data["_mId"] ?: ""
            trackPushAction(
                "tracking",
                mapOf(
                    "deliveryId" to deliveryId,
                    "broadlogId" to broadlogId,
                    "action" to "7",
                ),
            )
        }
    }

    fun sendNotification(
        context: Context,
        message: RemoteMessage,
    ) {
        // Delegates to the map overload, so a RemoteMessage gets exactly the same handling as a
        // plain payload map.
        val data = message.data as Map<String, String>
        sendNotification(context, data)
    }
}

/**
 * Apart from SUMMARY_ID, sendNotification writes these keys and values as literals, so editing a
 * constant here does not change what it reads or sends.
 */
private const val CONTENT_TITLE = "title"

private const val CONTENT_BODY = "body"

const val ACTION = "action"

const val ACTION_ONE = "1"

const val ACTION_TWO = "2"

private const val ACTION_SEVEN = "7"

const val ACTION_TRACKING = "tracking"

private const val MEDIA_ATTACHMENT_URL = "media-attachment-url"

const val BROAD_LOG_ID = "broadlogId"

const val DELIVERY_ID = "deliveryId"

private const val NOTIFICATION_MESSAGE_ID = "_mId"

const val NOTIFICATION_DELIVERY_ID = "_dId"

private const val SUMMARY_ID = 999

private const val CHANNEL_NAME = "Push Messaging Service"

private const val CHANNEL_ID = "0"

private const val REQUEST_CODE = 0

private const val GROUP_KEY = "group_1"
