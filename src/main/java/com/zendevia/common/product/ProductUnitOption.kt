/*
 * Represents a single name/value option of a product unit, tagged with a category that is either
 * COLOR or OTHER. The two-argument constructor derives the category from the option name, and
 * isColor reports that tag.
 */
package com.zendevia.common.product

import java.io.Serializable
import java.util.Locale

data class ProductUnitOption(
    val name: String,
    val value: String,
    val category: CATEGORY
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = 1L
    }

    constructor(name: String, value: String) : this(name, value, CATEGORY.from(name))

    enum class CATEGORY {
        COLOR, OTHER;

        companion object {

            /**
             * The match ignores case under Locale.ROOT, so "Color" and "COLOR" both give COLOR.
             * Null or any other key, such as "Size", gives OTHER.
             */
            fun from(key: String?): CATEGORY =
                when (key?.uppercase(Locale.ROOT)) {
                    "COLOR" -> COLOR
                    else -> OTHER
                }
        }
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + category.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductUnitOption) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (category != other.category) return false
        return true
    }

    fun isColor(): Boolean {
        return when (category) {
            CATEGORY.COLOR -> true
            else -> false
        }
    }
}
