// Stand-in for NotificationCustomizationOptions of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves: the app's own
// builder of the notification shown for a push.
package com.salesforce.marketingcloud.notifications

import android.content.Context
import androidx.core.app.NotificationCompat

class NotificationCustomizationOptions private constructor(val builder: NotificationBuilder) {

    fun interface NotificationBuilder {
        fun setupNotificationBuilder(context: Context, notificationMessage: NotificationMessage): NotificationCompat.Builder
    }

    companion object {
        @JvmStatic
        fun create(builder: NotificationBuilder): NotificationCustomizationOptions =
            NotificationCustomizationOptions(builder)
    }
}
