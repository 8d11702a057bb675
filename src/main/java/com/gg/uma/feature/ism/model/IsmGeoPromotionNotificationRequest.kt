/*
 * Pairs the event metadata with the order data payload; either part may be null.
 */
package com.gg.uma.feature.ism.model

data class IsmGeoPromotionNotificationRequest(
    val eventMetadata: EventMetadata?,
    val data: Data?
)
