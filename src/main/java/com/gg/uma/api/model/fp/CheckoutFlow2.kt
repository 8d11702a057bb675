/*
 * Gson-mapped checkout payload of delivery and disclaimer banner lists plus a header read from the
 * key "headerV1"; absent keys leave null, not empty lists.
 */
package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class CheckoutFlow2(
    @SerializedName("deliveryBanner")
    val deliveryBanner: ArrayList<DeliveryBanner>? = null,
    @SerializedName("headerV1")
    val HeaderV1: HeaderV1? = null,
    @SerializedName("disclaimerBanner")
    val disclaimerBanner: ArrayList<DisclaimerBanner>? = null
) : Serializable
