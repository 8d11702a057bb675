/*
 * Each call returns a new PushNotificationDataMapper rather than sharing one instance.
 */
package com.gg.uma.base.ui

import com.dornerel.mcommerce.android.pushmessages.PushNotificationDataMapper

internal object BaseActivityPushNotificationDataMapper : () -> PushNotificationDataMapper {
    override fun invoke(): PushNotificationDataMapper = PushNotificationDataMapper()
}
