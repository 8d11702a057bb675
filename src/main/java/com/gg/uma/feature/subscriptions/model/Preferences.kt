/*
 * Bundles the store, address, fulfillment type, slot and payment choices into one Serializable
 * value.
 */
package com.gg.uma.feature.subscriptions.model

import com.gg.uma.feature.scheduleorder.model.FulfillmentType
import com.gg.uma.feature.scheduleorder.model.Payments
import com.gg.uma.feature.scheduleorder.model.SlotPreference
import com.gg.uma.feature.scheduleorder.model.SnsAddress
import java.io.Serializable

/**
 * Only store is required and non-null; the other four default to null.
 */
data class Preferences(
    val store: SaveScheduleStore,
    val address: SnsAddress?=null,
    val fulfillmentType: FulfillmentType?=null,
    val slotPreference: SlotPreference?=null,
    val payment: Payments? = null) : Serializable
