// Stand-in for PushMessageManager of the Salesforce Marketing Cloud SDK
// (com.salesforce.marketingcloud:marketingcloudsdk), which no registry serves. It keeps whether
// push is enabled and the device's push token (nothing is registered with Marketing Cloud), and
// shows a Marketing Cloud push as a notification built by the app's customization options.
package com.salesforce.marketingcloud.messages.push

import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationMessage

class PushMessageManager internal constructor(
    private val context: Context,
    private val options: NotificationCustomizationOptions?,
) {
    var isPushEnabled: Boolean = true
        private set

    var pushToken: String? = null
        private set

    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }

    fun setPushToken(token: String) {
        pushToken = token
    }

    /** Shows the push; false when it is no Marketing Cloud push, push is off or nothing builds it. */
    fun handleMessage(message: RemoteMessage): Boolean {
        if (!isMarketingCloudPush(message) || !isPushEnabled || options == null) return false
        val builder = options.builder.setupNotificationBuilder(context, NotificationMessage(message.data))
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(message.messageId.hashCode(), builder.build())
        return true
    }

    companion object {
        private const val SOURCE_KEY = "_sid"
        private const val SOURCE = "SFMC"

        /** A Marketing Cloud push names Marketing Cloud as its source in its data. */
        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage): Boolean = message.data[SOURCE_KEY] == SOURCE
    }
}
