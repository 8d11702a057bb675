/*
 * Converts one name/value option bean into a ProductUnitOption, adding a category derived from the
 * option's name.
 */
package com.zendevia.common.remote

import com.zendevia.common.product.ProductUnitOption
import com.zendevia.gson.annotations.SerializedName

data class ProductUnitOptionBean(
    @SerializedName("name") val name: String,
    @SerializedName("value") val value: String
) {
    companion object {
        /**
         * Name and value are copied unchanged; category is the only derived field.
         */
        fun convertToLocalModel(i: ProductUnitOptionBean): ProductUnitOption =
            ProductUnitOption(
                name = i.name,
                value = i.value,
                category = ProductUnitOption.CATEGORY.from(i.name)
            )
    }
}
