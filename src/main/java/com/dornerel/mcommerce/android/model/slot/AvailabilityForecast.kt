/*
 * Holds slot availability data that Gson reads from JSON by the SerializedName keys, grouping
 * regular, flash and premium slots with store and feature flags.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.PickUpFeature

/**
 * Every property is nullable and defaults to null, so a missing key stays null rather than false,
 * zero or empty; each slot list holds maps of string keys to Slot.
 */
data class AvailabilityForecast(

    @SerializedName("availableSlots")
    val availableSlots: List<Map<String, Slot>>? = null,

    @SerializedName("availableFlashSlots")
    val availableFlashSlots: List<Map<String, Slot>>? = null,

    @SerializedName("availablePremiumSlots")
    val availablePremiumSlots: List<Map<String, Slot>>? = null,

    @SerializedName("isPickupStore")
    val isPickupStore: Boolean? = null,

    @SerializedName("pickupFeature")
    val pickupFeature: PickUpFeature? = null,

    @SerializedName("isPromisePlatform")
    val isPromisePlatform: Boolean? = null,

    @SerializedName("isWGDEnabled")
    val isWGDEnabled: Boolean? = null,

    @SerializedName("slotDisplayDays")
    val slotDisplayDays: Int? = null,

    @SerializedName("isAlcoholRestriction")
    val isAlcoholRestriction: Boolean? = null
)
