/*
 * Foreground service that keeps an ongoing store map positioning notification on screen. The
 * companion starts it with startForegroundService on Android O and later, and tracks a
 * process-wide running flag. stopService does not stop it directly: it sends a stop action through
 * the same start path, and only while the flag is set. onCreate creates the channel and calls
 * startForeground. A start action rebuilds the notification, and a stop action clears the flag,
 * removes the notification and stops the service. The notification text comes from AEM
 * preferences, with one action that opens MainActivity and one that broadcasts to the close
 * receiver.
 */
package com.gg.uma.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.feature.wayfinder.helper.ForegroundNotificationReceiver
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings

class StoreMapPositioningForeGroundService : Service() {
    companion object {
        const val ACTION_START_SERVICE = "ACTION_START_STORE_MAP_POSITIONING"
        /**
         * Set in onCreate and cleared on stop, task removal and destroy. It keeps stopService from
         * launching the service only to stop it.
         */
        private var IS_SERVICE_ALREADY_RUNNING = false
        /**
         * A fixed id means each prepareNotification call replaces the same notification instead of
         * adding another.
         */
        private const val ONGOING_NOTIFICATION_ID = 101
        private const val NOTIFICATION_TITLE_NAME = "Store map positioning"
        private const val ACTION_STOP_SERVICE = "ACTION_STOP_STORE_MAP_POSITIONING"
        private const val NOTIFICATION_CHANNEL_ID = "while_in_use_channel_01"
        fun startService(context: Context, action: String) {
            val startIntent = Intent(context, StoreMapPositioningForeGroundService::class.java)
            startIntent.action = action
            // From Android O on, a service started this way must call startForeground shortly
            // afterwards, which onCreate does through prepareNotification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(startIntent)
            } else {
                context.startService(startIntent)
            }
        }

        fun stopService(context: Context) {
            if (IS_SERVICE_ALREADY_RUNNING) {
                // The stop request arrives in onStartCommand as an intent carrying the stop
                // action.
                startService(context, ACTION_STOP_SERVICE)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        IS_SERVICE_ALREADY_RUNNING = true
        createNotificationChannel()
        // Calling startForeground here covers every start path, including a sticky restart with a
        // null intent, before onStartCommand runs.
        prepareNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action changes nothing and falls through to START_STICKY.
        when (intent?.action) {
            ACTION_START_SERVICE -> {
                prepareNotification()
            }
            ACTION_STOP_SERVICE -> {
                stopService()
                // START_NOT_STICKY keeps the system from recreating a service that was stopped on
                // purpose.
                return START_NOT_STICKY
            }
        }
        return START_STICKY
    }

    /**
     * Start-only service: binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    private fun prepareNotification() {
        val closeIntent = Intent(baseContext, ForegroundNotificationReceiver::class.java)
        val openIntent = Intent(baseContext, MainActivity::class.java)
        openIntent.putExtra("navigateFromForegroundService", true)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates the same PendingIntent on
        // every rebuild. Android 12 and later require the explicit mutability flag.
        val pendingCloseIntent: PendingIntent =
            PendingIntent.getBroadcast(
                this,
                0,
                closeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val pendingOpenIntent: PendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        // The content may be null, in which case both action labels become empty strings.
        val storeMapPositioningNotificationContent =
            AEMSupportPreferences.getInstance(Settings.GetSingltone().getAppContext())
                .getStoreMapPositioningNotificationContent()
        val settingsActionText =
            SpannableString(storeMapPositioningNotificationContent?.actionItemSetting ?: "")
        // Underlines the whole label. Flag 0 uses the default span behaviour.
        settingsActionText.setSpan(UnderlineSpan(), 0, settingsActionText.length, 0)

        val closeActionText = SpannableString(storeMapPositioningNotificationContent?.actionItemClose ?: "")
        closeActionText.setSpan(UnderlineSpan(), 0, closeActionText.length, 0)

        // The expanded BigTextStyle repeats the capitalized banner name and title, and shows the
        // full subtitle.
        val notification: Notification =
            NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(storeMapPositioningNotificationContent?.subTitle)
                        .setBigContentTitle(
                            Utils.capitalized(com.dornerel.mcommerce.android.util.Utils.getBannerName()) + " " + storeMapPositioningNotificationContent?.title
                        )
                )
                .setContentTitle(Utils.capitalized(com.dornerel.mcommerce.android.util.Utils.getBannerName()) + " " + storeMapPositioningNotificationContent?.title)
                .setColor(ContextCompat.getColor(baseContext, com.obrelia.sdk.R.color.colorPrimary))
                .setContentText(storeMapPositioningNotificationContent?.subTitle)
                .setSmallIcon(com.dornerel.mcommerce.android.R.drawable.ic_store_map_navigation)
                .setOngoing(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .addAction(
                    R.drawable.settings_outlined_24,
                    settingsActionText,
                    pendingOpenIntent
                )
                .addAction(
                    R.drawable.ic_close,
                    closeActionText,
                    pendingCloseIntent
                )
                .build()
        startForeground(ONGOING_NOTIFICATION_ID, notification)
    }

    /**
     * Create notification channel
     */
    private fun createNotificationChannel() {
        // Channels exist only from Android O. Creating a channel again with the same id on a later
        // onCreate does not add a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID, NOTIFICATION_TITLE_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(serviceChannel)
        }
    }

    /**
     * Clears the flag first, then removes the notification with the foreground state, then stops
     * the service.
     */
    private fun stopService() {
        IS_SERVICE_ALREADY_RUNNING = false
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    /**
     * Swiping the app away from recents stops the service and removes its notification.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        stopService()
        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        // Also cleared here, so a service destroyed without going through stopService is not still
        // counted as running.
        IS_SERVICE_ALREADY_RUNNING = false
        super.onDestroy()
    }
}
