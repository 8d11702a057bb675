/*
 * Gson-mapped search response with paging counts, an exact-match flag, shipping info and docs kept
 * as raw JSON elements, so callers can convert them later into a concrete item type.
 */
package com.gg.uma.feature.search.uimodel

import com.gg.uma.feature.marketplace.model.SellerCarouselResponseItem
import com.gg.uma.feature.wineshop.uimodel.WcShippingInfo
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.dornerel.mcommerce.android.model.searchentities.BloomreachProduct

data class Response(
    @Expose
    @SerializedName("numFound")
    var numFound: Int? = null,
    @Expose
    @SerializedName("start")
    var start: Int? = null,
    @SerializedName("isExactMatch")
    var isExactMatch: Boolean? = null,

    @Expose
    @SerializedName("docs")
    var docs: List<JsonElement>? = null,

    @Expose
    @SerializedName("shippingInfo")
    var shippingInfo: WcShippingInfo? = null
) {

    /**
     * Turns docs into JSON array text through the list's toString, then Gson parses that text; the
     * TypeToken keeps the generic element type that erasure would drop.
     */
    fun getSellerList(): List<SellerCarouselResponseItem> {
        val sellerType = object : TypeToken<List<SellerCarouselResponseItem>>() {}.type
        return Gson().fromJson(docs.toString(), sellerType)
    }

    fun getProductList() {
        val productType = object : TypeToken<List<BloomreachProduct>>() {}.type
        Gson().fromJson<List<BloomreachProduct>>(docs.toString(), productType)
    }
}
