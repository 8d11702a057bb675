/*
 * Identity, timestamp and tracing fields for a notification event; every field may be null.
 */
package com.gg.uma.feature.ism.model

data class EventMetadata(
    val aggregateId: String?,
    val aggregateType: String?,
    val eventId: String?,
    val eventType: String?,
    val eventTs: Long?,
    val version: String?,
    val correlationId: String?,
    val requestId: String?,
    val source: Source?
)
