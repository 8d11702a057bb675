/*
 * Carries the label actions and tracking details for a return shipment, mapped from JSON; every
 * field defaults to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * The Boolean flags are nullable, so a missing key stays null rather than false and callers must
 * handle both.
 */
data class ShippingLabel(
    @SerializedName("downloadEnabled") val downloadEnabled: Boolean? = null,
    @SerializedName("emailEnabled") val emailEnabled: Boolean? = null,
    @SerializedName("printEnabled") val printEnabled: Boolean? = null,
    @SerializedName("returnShipmentStatus") val returnShipmentStatus: String? = null,
    @SerializedName("shippingCarrier") val shippingCarrier: String? = null,
    @SerializedName("locationUrl") val locationUrl: String? = null,
    @SerializedName("shippingLabelUrl") val shippingLabelUrl: String? = null,
    @SerializedName("trackingNumber") val trackingNumber: String? = null,
)
