/*
 * Holds one product image as parsed from JSON and converts it to ProductImage, which keeps only
 * id, url and position.
 */
package com.zendevia.common.remote

import com.zendevia.common.product.ProductImage
import com.zendevia.gson.annotations.SerializedName

import java.io.Serializable

data class ProductImageBean(
    @SerializedName("id")
    val id: String,
    @SerializedName("image_id")
    val imageId: String,
    @SerializedName("image_src")
    val url: String,
    @SerializedName("image_position")
    val position: Int?
) : Serializable {

    companion object {
        /**
         * imageId is dropped here, and position stays nullable, so callers that sort by it must
         * handle null.
         */
        fun convertToLocalModel(i: ProductImageBean): ProductImage {
            return ProductImage(
                i.id, i.url, i.position
            )
        }

        /**
         * A fixed serialVersionUID keeps serialized instances readable while the class shape stays
         * compatible.
         */
        private const val serialVersionUID = 1L
    }
}
