/*
 * Maps a product received as JSON, with keys bound through SerializedName, into the app's Product
 * model. convertToLocalModel converts the image and unit beans first, then derives the default and
 * main images from those results. Finally it builds a BusinessStore from the store fields and
 * passes everything to Product.
 */
package com.zendevia.common.remote

import com.zendevia.common.product.BusinessStore
import com.zendevia.common.product.Product
import com.zendevia.gson.annotations.SerializedName

data class ProductBean(
    @SerializedName("product_currency")
    val currency: String,
    @SerializedName("product_description")
    val description: String?,
    @SerializedName("product_ext_id")
    val externalId: String?,
    @SerializedName("product_hide_price")
    val hidePrice: Boolean,
    @SerializedName("id")
    val id: String,
    @SerializedName("product_name")
    val name: String,
    @SerializedName("product_options")
    val options: List<String> = listOf(),
    @SerializedName("product_images")
    val images: List<ProductImageBean> = listOf(),
    @SerializedName("product_units")
    val units: List<ProductUnitBean> = listOf(),
    @SerializedName("business_store_id")
    val bizStoreId: String?,
    @SerializedName("business_store_name")
    val bizStoreName: String?,
    @SerializedName("custom_cta_title_translation")
    val customCTATitleTranslation: String?,
    @SerializedName("hide_primary_cta")
    val hidePrimaryCTA: Boolean?,
    @SerializedName("custom_cta_target")
    val customCTATarget: String?,
    @SerializedName("custom_cta_url")
    val customCTAUrl: String?,
    @SerializedName("custom_cta_title")
    val customCTATitle: String?
) {

    companion object {
        fun convertToLocalModel(productBean: ProductBean): Product {
            val fwImages = productBean.images
                .map { ProductImageBean.convertToLocalModel(it) }
            // Each unit receives the product's currency and the raw image beans rather than the
            // converted fwImages, so units never see ProductImage objects built here.
            val fwUnits = productBean.units
                .map { ProductUnitBean.convertToLocalModel(it, productBean.currency, productBean.images) }
            // One entry per unit that has an image, in unit order, rather than a single default image.
            val defaultImage = fwUnits
                .mapNotNull { it.image }
            // sortedBy puts null positions before any number, so positions [2, null, 1] make the
            // null-position image the main one; an empty image list gives null.
            val mainImage = fwImages
                .sortedBy { it.position }
                .firstOrNull()
            // A missing store id or name becomes an empty string, so BusinessStore is always built
            // even when the product has no store.
            val businessStore = BusinessStore(
                productBean.bizStoreId ?: "",
                productBean.bizStoreName ?: "",
            )

            // The first ten arguments are positional and several share the type String, so
            // swapping externalId and id, for example, would still compile; keep their order
            // matched to the Product constructor.
            return Product(
                productBean.externalId,
                productBean.id,
                productBean.name,
                productBean.currency,
                productBean.description,
                productBean.options,
                fwUnits,
                defaultImage,
                fwImages,
                mainImage,
                hidePrice = productBean.hidePrice,
                businessStore = businessStore,
                customCTATitleTranslation = productBean.customCTATitleTranslation,
                hidePrimaryCTA = productBean.hidePrimaryCTA,
                customCTATarget = productBean.customCTATarget,
                customCTAUrl = productBean.customCTAUrl,
                customCTATitle = productBean.customCTATitle
            )

        }
    }
}
