/*
 * Ties a store id to a notification start and end time; isDismissed is the only mutable field and
 * starts false.
 */
package com.gg.uma.feature.storedetails.model

data class DeliNotificationDetails(
    val storeId: String,
    val notificationStartTimeMs: Long,
    val notificationEndTimeMs: Long,
    var isDismissed: Boolean = false
)
