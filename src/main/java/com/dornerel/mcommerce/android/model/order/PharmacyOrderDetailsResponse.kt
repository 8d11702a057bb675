/*
 * Carries pharmacy order details mapped from JSON keys by @SerializedName; every field is nullable
 * and defaults to null, and it is Serializable.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PharmacyOrderDetailsResponse(
  @SerializedName("orderId") val orderId: String? = null,
  @SerializedName("version") val version: Int? = null,
  @SerializedName("storeId") val storeId: String? = null,
  @SerializedName("pharmacy") val pharmacy: Pharmacy? = null
) : Serializable
