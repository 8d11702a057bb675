/*
 * Holds optional depth, width and height values, each null unless supplied.
 */
package com.dornerel.mcommerce.android.model.catalog

data class Dimension (
    val depth: Double? = null,
    val width: Double? = null,
    val height: Double? = null
)
