/*
 * Gathers the fields for placing an order, each mapped to a JSON key by @SerializedName. Every
 * field is nullable and defaults to null, so a caller fills in only the ones it needs.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequest(
  @SerializedName("deliveryInfo") val deliveryInfo: DeliveryInfo? = null,
  @SerializedName("affiliate") val affiliate: ButtonMerchantRequest? = null,
  @SerializedName("cartId") val cartId: String? = null,
  @SerializedName("payments") val payments: List<Payments>? = null,
  @SerializedName("versionNumber") val versionNumber: Int? = null,
  @SerializedName("targetPreferences") val targetPreferences: TargetPreferences? = null,
  @SerializedName("isTokenChanged") val isTokenChanged: Boolean? = null
)
