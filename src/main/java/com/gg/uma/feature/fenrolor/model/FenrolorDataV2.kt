/*
 * Holds one item that Gson builds from JSON, with @SerializedName mapping each snake_case key to a
 * property; prices, validity dates and offerIds stay raw strings, with no parsing here.
 */
package com.gg.uma.feature.fenrolor.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and nullable with a null default, except couponDescription, which
 * defaults to an empty string; categoryName may also hold null entries.
 */
data class FenrolorDataV2(
    @SerializedName("id")
    var itemId: Int? = null,

    @SerializedName("item_type")
    var itemType: Int? = null,

    @SerializedName("categories")
    var categoryName: List<String?>? = null,

    @SerializedName("x_large_image_url")
    var imageUrl: String? = null,

    @SerializedName("name")
    var title: String? = null,

    @SerializedName("sale_story")
    var couponSaleStory: String? = null,

    @SerializedName("disclaimer")
    var disclaimer: String? = null,

    @SerializedName("description")
    var couponDescription: String? = "",

    @SerializedName("valid_from")
    var flyerItemValidFrom: String? = null,

    @SerializedName("valid_to")
    var flyerItemValidTo: String? = null,

    @SerializedName("current_price")
    var flyerPrice: String? = null,

    @SerializedName("pre_price_text")
    var prePriceText: String? = null,

    @SerializedName("post_price_text")
    var postPriceText: String? = null,

    @SerializedName("custom_id_field_3")
    var offerIds: String? = null,
)
