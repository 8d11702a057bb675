/*
 * Describes one cart item as a request body that Gson serializes. Every field is mutable and
 * nullable, so a caller can build the request and then set only the fields that apply.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.cartv2.model.ItemId
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.google.gson.annotations.SerializedName

/**
 * Only itemId defaults to 0, so it is always written with a default Gson setup. Every other field
 * defaults to null, and a Gson instance without serializeNulls leaves unset fields out of the JSON
 * entirely.
 */
data class CartItemRequest(
    @SerializedName("itemId") var itemId: Int? = 0,
    @SerializedName("qty") var qty: Int? = null,
    @SerializedName("selectedWeight") var selectedWeight: Float? = null,
    @SerializedName("comments") var comments: String? = null,
    @SerializedName("subTypeId") var subTypeId: Int? = null,
    @SerializedName("substitutionPreference") var substitutionPreference: String? = null,
    @SerializedName("substitutionPreferenceV2") var substitutionPreferenceV2: String? = null,
    @SerializedName("clippedCoupons") var clippedCoupons: List<ClippedCoupon>? = null,
    @SerializedName("serviceType") var serviceType: String? = null,
    @SerializedName("deliveryType") var deliveryType: String? = null,
    @SerializedName("substituteItems") var substituteItems: List<ItemId>? = null,
    @SerializedName("modifierOptionUPCs") var modifierOptionUPCs: ArrayList<String>? = null,
    @SerializedName("entryId") var entryId: Int? = null,
    @SerializedName("isFirstTimeSnsSub") var isFirstTimeSnsSub: Boolean? = null,
    @SerializedName("isSnsSub") var isSnsSub: Boolean? = null,
    @SerializedName("snsFrequency") var snsFrequency: Frequency? = null
)
