/*
 * Turns a product unit decoded with Gson into the local ProductUnit model. Both prices become
 * Money in the currency code passed in, each option bean is converted on its own, and the unit's
 * image is looked up by id in a separate image list. The conversion keeps no state between calls.
 */
package com.zendevia.common.remote

import com.zendevia.common.product.CurrencyCode
import com.zendevia.common.product.Money
import com.zendevia.common.product.ProductUnit
import com.zendevia.gson.annotations.SerializedName

data class ProductUnitBean(
    @SerializedName("unit_ext_id")val externalId: String?,
    @SerializedName("id") val id: String,
    @SerializedName("unit_name") val name: String?,
    @SerializedName("unit_original_price") val originalPrice: Double?,
    @SerializedName("unit_price") val unitPrice: Double,
    @SerializedName("unit_url") val unitUrl: String?,
    @SerializedName("image_src") val imageSrc: String?,
    @SerializedName("image_id") val imageId: String?,
    @SerializedName("unit_options_v2") val options: List<ProductUnitOptionBean> = emptyList(),
) {

    companion object {

        fun convertToLocalModel(
            bean: ProductUnitBean,
            currencyCode: String,
            images: List<ProductImageBean>
        ): ProductUnit {
            // valueOf throws IllegalArgumentException for a string that names no CurrencyCode
            // constant, so an unknown code fails the whole unit.
            val currencyCodeEnum = CurrencyCode.valueOf(currencyCode)
            val unitPrice = Money(bean.unitPrice, currencyCodeEnum)
            // A missing original price stays null rather than becoming zero Money.
            val originalPrice =
                bean.originalPrice?.let { Money(it, currencyCodeEnum) }
            val unitOptions = bean.options
                .map { ProductUnitOptionBean.convertToLocalModel(it) }
            // Pick the image whose id matches this unit's image id
            val image = images.firstOrNull {
                // With no match or an empty list the unit gets no image; with duplicate ids the
                // first is used.
                it.imageId == bean.imageId
            }?.let { ProductImageBean.convertToLocalModel(it) }

            return ProductUnit(
                id = bean.externalId,
                internalId = bean.id,
                name = bean.name,
                price = unitPrice,
                originalPrice = originalPrice,
                url = bean.unitUrl.orEmpty(),
                options = unitOptions,
                image = image
            )
        }
    }
}
