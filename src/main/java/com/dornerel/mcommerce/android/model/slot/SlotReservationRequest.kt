/*
 * Describes the body of a slot reservation request as a Gson-mapped data class; every field is
 * nullable and defaults to null, so callers set only the fields a given reservation needs.
 */
package com.dornerel.mcommerce.android.model.slot

import com.google.gson.annotations.SerializedName

data class SlotReservationRequest(
    @SerializedName("cartId")
    val cartId: String? = null,
    @SerializedName("deliveryType")
    val deliveryType: String? = null,
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("slotId")
    val slotId: String? = null,
    @SerializedName("storeId")
    val storeId: String? = null,
    @SerializedName("versionNumber")
    val versionNumber: String? = null,
    @SerializedName("itemCount")
    val itemCount: String? = null,
    @SerializedName("deliveryZipCode")
    val deliveryZipCode: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("premium")
    val isPremium: Boolean? = null,
    @SerializedName("serviceLevel")
    val serviceLevel: String? = null,
    @SerializedName("lat")
    val lat: String? = null,
    @SerializedName("long")
    val long: String? = null,
    @SerializedName("prepItem")
    val prepItem: Boolean? = null,
    @SerializedName("prepTime")
    val prepTime: Long? = null
)
