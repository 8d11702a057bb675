/*
 * Returns a list of offsets plus key and value schema IDs, each of which may be null.
 */
package com.gg.uma.feature.ism.model

data class IsmGeoPromotionNotificationResponse(
    val offsets: List<Offset>?,
    val key_schema_id: String?,
    val value_schema_id: String?
)
