/*
 * Holds display data for one nutrition fact entry: line flags, column span, line height, alignment
 * and a text value.
 */
package com.dornerel.mcommerce.android.model.catalog

/**
 * Every field is nullable with a null default, and id accepts a value of any type.
 */
data class NutritionFact(val isLineBlack: Boolean? = null,
                         val offset: Boolean? = null,
                         val colSpan: Int? = null,
                         val lineHeight: Int? = null,
                         val id: Any? = null,
                         val isLine: Boolean? = null,
                         val align: String? = null,
                         val value: String? = null
)
