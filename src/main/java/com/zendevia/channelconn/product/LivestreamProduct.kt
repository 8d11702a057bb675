/*
 * Models the product JSON that ProductDataSourceImpl reads through Gson, binding each field to the
 * key in its SerializedName annotation. A product holds lists of images and units, and each unit
 * holds its option name/value pairs. Images and units both carry an imageId.
 */
package com.zendevia.channelconn.product

import com.zendevia.gson.annotations.SerializedName

/**
 * A product of a livestream as the channel sends it.
 */
data class LivestreamProduct(
    @SerializedName("id") val id: String,
    @SerializedName("product_ext_id") val productExtId: String?,
    @SerializedName("product_name") val productName: String,
    @SerializedName("product_currency") val productCurrency: String,
    @SerializedName("product_description") val productDescription: String?,
    @SerializedName("product_options") val productOptions: List<String>,
    @SerializedName("product_images") val productImages: List<LivestreamProductImage>,
    @SerializedName("product_units") val productUnits: List<LivestreamProductUnit>,
    @SerializedName("product_hide_price") val hidePrice: Boolean,
    @SerializedName("business_store_id") val businessStoreId: String?,
    @SerializedName("business_store_name") val businessStoreName: String?,
    @SerializedName("custom_cta_title_translation") val customCTATitleTranslation: String?,
    @SerializedName("hide_primary_cta") val hidePrimaryCTA: Boolean?,
    @SerializedName("custom_cta_target") val customCTATarget: String?,
    @SerializedName("custom_cta_url") val customCTAUrl: String?,
    @SerializedName("custom_cta_title") val customCTATitle: String?,
)

/**
 * An image of a product: imageSrc is always typed non-null, while the image id and position may be
 * absent.
 */
data class LivestreamProductImage(
    @SerializedName("id") val id: String,
    @SerializedName("image_id") val imageId: String?,
    @SerializedName("image_src") val imageSrc: String,
    @SerializedName("image_position") val imagePosition: Int?,
)

/**
 * A unit of a product, with its price and original price as Double, its URL and its options read
 * from "unit_options_v2".
 */
data class LivestreamProductUnit(
    @SerializedName("id") val id: String,
    @SerializedName("unit_ext_id") val unitExtId: String?,
    @SerializedName("unit_name") val unitName: String?,
    @SerializedName("unit_price") val unitPrice: Double,
    @SerializedName("unit_original_price") val unitOriginalPrice: Double,
    @SerializedName("unit_url") val unitUrl: String,
    @SerializedName("unit_options_v2") val unitOptionsV2: List<LivestreamUnitOptions>,
    @SerializedName("image_id") val imageId: String?,
)

/**
 * One option of a unit, as a name and a value, both typed non-null.
 */
data class LivestreamUnitOptions(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String,
)
