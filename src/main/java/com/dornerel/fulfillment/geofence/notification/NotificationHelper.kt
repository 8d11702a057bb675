/*
 * Wraps a context to post high-priority, auto-cancelling notifications on one channel. Building an
 * instance registers that channel on API 26 and later, so construction must come before
 * sendHighPriorityNotification, and every post then uses the channel by its id.
 */
package com.dornerel.fulfillment.geofence.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dornerel.fulfillment.R

/**
 * This class will be responsible for the order pick up notifications that we display to the user.
 */
class NotificationHelper(base: Context) : ContextWrapper(base) {

    /**
     * Channels exist only from API 26. Creating a channel again with an already registered id on
     * each construction does not reset settings the user has changed.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannels()
        }
    }

    fun sendHighPriorityNotification(
        notificationId: Int,
        title: String?,
        body: String?,
        notificationIcon: NotificationIcon?,
        pendingIntent: PendingIntent
    ) {
        // A null notificationIcon, or a null smallIcon, falls back to the app logo. A null
        // largeIcon makes resToBitmap return null, which leaves the large icon unset.
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            // this is the icon in the notification bar
            .setSmallIcon(notificationIcon?.smallIcon ?: R.drawable.ic_dug_logo_uma)
            .setLargeIcon(baseContext.resToBitmap(notificationIcon?.largeIcon))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(title)
                    .bigText(body)
            )
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val manager = NotificationManagerCompat.from(this)
        // Posting with an id that is already showing replaces that notification instead of adding
        // a second one.
        manager.notify(
            notificationId,
            builder.build()
        )
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createChannels() {
        // From API 26, the channel importance, not the builder priority, decides whether the
        // notification pops up as heads-up.
        val pickUpChannel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )

        pickUpChannel.enableVibration(false)
        pickUpChannel.enableLights(false)
        // A null sound removes the channel sound, so with vibration and lights also off these
        // notifications arrive silently.
        pickUpChannel.setSound(null, null)
        pickUpChannel.description = getString(R.string.order_pickup_channel)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(pickUpChannel)
    }

    companion object {
        private const val CHANNEL_NAME = "Order Pick Up"
        /**
         * There is no separator, so the id is "com.dornerel.fulfillmentOrder Pick Up". Renaming
         * CHANNEL_NAME creates a new channel.
         */
        private const val CHANNEL_ID = "com.dornerel.fulfillment$CHANNEL_NAME"

    }
}
