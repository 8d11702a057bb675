/*
 * Holds one header and value pair, with isHhcProduct defaulting to false.
 */
package com.dornerel.mcommerce.android.model.catalog

data class Detail (
    val header: String? = null,
    val value: String? = null,
    val isHhcProduct: Boolean? = false
)
