/*
 * Describes one sellable unit of a product: its price and optional original price, link, option
 * list, optional image and availability flag. It carries a nullable external id alongside a
 * required internalId. The secondary constructor fills internalId with a random five-character
 * string, so callers without one still get a value. equals and hashCode cover all nine properties,
 * internalId included, so two units built from identical arguments through that constructor are
 * normally unequal.
 */
package com.zendevia.common.product

import java.io.Serializable

data class ProductUnit(
    val id: String?,
    val internalId: String,
    val name: String?,
    val price: Money,
    val originalPrice: Money?,
    val url: String,
    val options: List<ProductUnitOption>,
    val image: ProductImage?,
    val isAvailable: Boolean? = true
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 1L

        private const val RANDOM_START = 1
        private const val RANDOM_END = 5

        /**
         * Builds five independent picks from 62 letters and digits, the same way ProductImage
         * does.
         */
        private fun generateRandomId(): String {
            val charPool: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9')
            return (RANDOM_START..RANDOM_END)
                .map { charPool.random() }
                .joinToString("")
        }
    }

    // Constructor that generates random ID if internalId is not provided
    constructor(
        id: String?,
        name: String?,
        price: Money,
        originalPrice: Money?,
        url: String,
        options: List<ProductUnitOption>,
        image: ProductImage?,
        isAvailable: Boolean? = true
    ) : this(
        id = id,
        internalId = generateRandomId(),
        name = name,
        price = price,
        originalPrice = originalPrice,
        url = url,
        options = options,
        image = image,
        isAvailable = isAvailable
    )

    /**
     * Null properties count as 0. options contributes through List.hashCode, which depends on
     * element order, so the same options in another order usually hash differently.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + internalId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + url.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (isAvailable?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductUnit) return false
        if (id != other.id) return false
        if (internalId != other.internalId) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (originalPrice != other.originalPrice) return false
        if (url != other.url) return false
        if (options != other.options) return false
        if (image != other.image) return false
        if (isAvailable != other.isAvailable) return false
        return true
    }
}
