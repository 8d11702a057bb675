/*
 * Bundles a Gson-parsed program search reply: an app message and code, carousel program lists,
 * primary products, a recipe section and merch banners, each of which may be absent.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse

data class ProgramSearchResponse(
    @SerializedName("appMsg") val appMsg: String? = null,
    @SerializedName("pgmList") val pgmList: List<CarouselResponse>? = null,
    @SerializedName("primaryProducts") val primaryProducts: ProductsByBloomReachResponse? = null,
    @SerializedName("recipe") val recipe: PgmRecipeResponse? = null,
    @SerializedName("appCode") val appCode: String? = null,
    @SerializedName("banners") val banners: PgmMerchBanner? = null
)
