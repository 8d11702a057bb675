/*
 * Posts a delayed notification from a WorkManager worker, but only while the app's process is not
 * in the foreground. `schedule` packs the title, text, icon, tag, foreground flag, optional
 * activity class name and a random id into input data. It then cancels any work with the same tag
 * and enqueues a one-time request with a delay in milliseconds. `doWork` reads those keys back and
 * either shows the notification or returns output data marking the foreground case. `setListener`
 * watches the tag's work and calls back when that output key appears.
 */
package com.dornerel.core.component.notifications

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.LifecycleOwner
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

class NotificationScheduler(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {

    override fun doWork(): Result {
        // Defaults to false; it only matters when the app is in the foreground, where it picks
        // failure over success.
        val isAppOnBackground = inputData.getBoolean(EXTRA_ON_BACKGROUND, false)

        if (isAppOnForeground().not()) {
            val tag = inputData.getString(EXTRA_TAG) ?: ""
            val title = inputData.getString(EXTRA_TITLE) ?: ""
            val text = inputData.getString(EXTRA_TEXT) ?: ""
            // Falls back to 0 when missing; work enqueued by `schedule` always carries an id from
            // 0 to 99.
            val id = inputData.getInt(EXTRA_ID, 0)
            val iconResourceId = inputData.getInt(EXTRA_ICON, 0)
            val activityClassName = inputData.getString(EXTRA_ACTIVITY_CLASS) ?: ""

            // An empty class name means no tap action; a non-empty name must load through
            // `Class.forName`, or this throws.
            sendNotification(
                title,
                text,
                tag,
                id,
                iconResourceId,
                if (activityClassName.isEmpty()) null else Class.forName(activityClassName)
            )
            return Result.success()
        }

        // The app is in the foreground: report it through the output data instead of notifying
        val output = workDataOf(EXTRA_ON_BACKGROUND to EXTRA_VALUE_APP_FOREGROUND)

        // Either result carries the output key that `setListener` looks for; only the finished
        // WorkInfo state differs.
        return if (isAppOnBackground) Result.failure(output) else Result.success(output)
    }

    private fun sendNotification(
        title: String,
        text: String,
        tag: String,
        id: Int,
        iconResourceId: Int,
        activityClass: Class<*>?
    ) {
        val manager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26 on; recreating the same channel id each run just reuses it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, "Default", NotificationManager.IMPORTANCE_DEFAULT)
            manager.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setSmallIcon(iconResourceId)
                .setAutoCancel(true)

        activityClass?.let {
            // The id and tag extras let the opened activity tell which scheduled notification
            // launched it.
            val intent = Intent(applicationContext, it).apply {
                putExtra(EXTRA_ID, id)
                putExtra(EXTRA_TAG, tag)
            }
            // The back stack comes from the activity's declared parent chain, so Back leads up
            // through it.
            val pendingIntent = TaskStackBuilder.create(applicationContext).run {
                addNextIntentWithParentStack(intent)
                // The notification id is the request code, so each shown notification keeps its
                // own id and tag extras.
                getPendingIntent(id, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }
            builder.setContentIntent(pendingIntent)
        }

        // Posting with an id already on screen replaces that notification.
        manager.notify(id, builder.build())
    }

    /**
     * Receives the WorkInfo of work that ended because the app was in the foreground; registered
     * through `setListener`.
     */
    interface OnAppOnForegroundCallBack {
        fun onAppOnForeground(workInfo: androidx.work.WorkInfo)
    }

    companion object {
        const val EXTRA_TAG = "NOTIFICATION_SCHEDULER_TAG"
        /**
         * Shared by the channel creation and the builder, so both must keep the same value.
         */
        private const val CHANNEL_ID = "default"
        /**
         * `setListener` checks only that the key is present, not this value.
         */
        private const val EXTRA_VALUE_APP_FOREGROUND = "App on Foreground"
        const val EXTRA_ON_BACKGROUND = "onBackground"
        const val EXTRA_TITLE = "title"
        const val EXTRA_TEXT = "text"
        const val EXTRA_ID = "id"
        const val EXTRA_ICON = "iconResourceId"
        const val EXTRA_ACTIVITY_CLASS = "activityClass"

        @JvmStatic
        @JvmOverloads
        fun schedule(
            title: String,
            content: String,
            iconResource: Int,
            duration: Long,
            tag: String,
            onBackground: Boolean = false,
            activityClass: Class<out Activity>? = null
        ) {
            // `nextDouble` is in [0, 1), so the id is 0 to 99: for example, 0.4237 × 100 = 42.37 →
            // 42.
            val notificationId = (SecureRandom().nextDouble() * 100).toInt()
            val data = Data.Builder()
                .putString(EXTRA_TAG, tag)
                .putString(EXTRA_TITLE, title)
                .putString(EXTRA_TEXT, content)
                .putInt(EXTRA_ID, notificationId)
                .putInt(EXTRA_ICON, iconResource)
                .putBoolean(EXTRA_ON_BACKGROUND, onBackground).apply {
                    // Data holds only simple values, so the class travels by name and `doWork`
                    // loads it with `Class.forName`.
                    activityClass?.let {
                        putString(EXTRA_ACTIVITY_CLASS, activityClass.name)
                    }
                }.build()

            // The tag is both a WorkManager tag and an input value; `cancel` and `setListener`
            // find the work by it.
            val request = OneTimeWorkRequestBuilder<NotificationScheduler>()
                .setInitialDelay(duration, TimeUnit.MILLISECONDS)
                .addTag(tag)
                .setInputData(data).build()

            // Cancelling first leaves only the new request pending under this tag.
            cancel(tag)

            // The no-argument `getInstance` needs WorkManager to be initialized already.
            WorkManager.getInstance().enqueue(request)
        }

        @JvmStatic
        fun setListener(tag: String, lifecycleOwner: LifecycleOwner, callBack: OnAppOnForegroundCallBack) {
            // The observer runs on each change while the owner is active and is removed when the
            // owner is destroyed.
            WorkManager.getInstance().getWorkInfosByTagLiveData(tag).observe(lifecycleOwner) {
                // Only the first WorkInfo is checked, and output data stays empty until work
                // finishes with output, so only the foreground path triggers the callback.
                if (!it.isNullOrEmpty() && it[0].outputData.keyValueMap.containsKey(EXTRA_ON_BACKGROUND)) {
                    callBack.onAppOnForeground(it[0])
                }
            }
        }

        @JvmStatic
        fun cancel(tag: String) {
            WorkManager.getInstance().cancelAllWorkByTag(tag)
            // Pruning deletes finished work records, including those just cancelled, so older
            // entries drop out of the tag's list.
            WorkManager.getInstance().pruneWork()
        }
    }

    /**
     * Returns true when any running process has this package name and foreground importance.
     */
    private fun isAppOnForeground(): Boolean {
        val activityManager =
            applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in activityManager.runningAppProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                appProcess.processName == applicationContext.packageName
            ) {
                return true
            }
        }
        return false
    }
}
