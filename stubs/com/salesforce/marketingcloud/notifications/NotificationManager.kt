// Stand-in for NotificationManager of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves. Opening a
// notification is not tracked, so the app's own intent is used as it is.
package com.salesforce.marketingcloud.notifications

import android.app.PendingIntent
import android.content.Context

object NotificationManager {

    @JvmStatic
    fun redirectIntentForAnalytics(
        context: Context,
        pendingIntent: PendingIntent,
        notificationMessage: NotificationMessage,
        autoCancel: Boolean,
    ): PendingIntent = pendingIntent
}
