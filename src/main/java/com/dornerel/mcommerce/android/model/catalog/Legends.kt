/*
 * A plain name and value pair, both mutable and defaulting to null.
 */
package com.dornerel.mcommerce.android.model.catalog

data class Legends(
    var name: String? = null,
    var value: String? = null
)
