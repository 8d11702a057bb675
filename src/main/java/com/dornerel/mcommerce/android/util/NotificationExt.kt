package com.dornerel.mcommerce.android.util

import com.dornerel.fulfillment.geofence.notification.NotificationIcon
import com.dornerel.mcommerce.android.R

/** The app's notification icons, the small one being the one its push notifications use. */
fun getNotificationIcon(): NotificationIcon =
    NotificationIcon(smallIcon = R.drawable.transparent_logo_notification, largeIcon = R.mipmap.ic_launcher)
