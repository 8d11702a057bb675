/*
 * Holds one product image's id, source address and optional position, and the SerializedName
 * annotations map these to the image_id, image_src and image_position keys. The secondary
 * constructor fills in a random id.
 */
package com.zendevia.common.product

import com.zendevia.gson.annotations.SerializedName
import java.io.Serializable

data class ProductImage(
    @SerializedName("image_id")
    val id: String,
    @SerializedName("image_src")
    val url: String,
    @SerializedName("image_position")
    val position: Int?
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 1L

        /**
         * The range 1..5 is inclusive, so it yields five picks and a five-character id.
         */
        private const val RANDOM_START = 1
        private const val RANDOM_END = 5

        /**
         * Each character is drawn independently from 62 letters and digits, so two images built
         * from the same url and position through the secondary constructor normally get different
         * ids and compare unequal.
         */
        private fun generateRandomId(): String {
            val charPool: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9')
            return (RANDOM_START..RANDOM_END)
                .map { charPool.random() }
                .joinToString("")
        }
    }

    // Constructor that generates random ID if id is not provided
    constructor(
        url: String,
        position: Int? = null
    ) : this(generateRandomId(), url, position)

    /**
     * Mixes id, url and position with a multiplier of 31. A null position counts as 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + (position?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductImage) return false
        if (id != other.id) return false
        if (url != other.url) return false
        if (position != other.position) return false
        return true
    }
}
