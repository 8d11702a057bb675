/*
 * Holds slot preference fields, all nullable and defaulting to null when absent.
 */
package com.gg.uma.feature.subscriptions.model

data class SlotPreferenceRes(
    val preferenceDefID: String? = null,
    val fulfillmentDay: String? = null,
    val slotStartTS: String? = null,
    val slotType: String? = null,
    val slotEndTS: String? = null
)
