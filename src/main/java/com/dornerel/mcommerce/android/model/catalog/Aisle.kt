/*
 * Holds display fields for one aisle, each optional and null by default.
 */
package com.dornerel.mcommerce.android.model.catalog

data class Aisle(
    val image: String? = null,
    val name: String? = null,
    val shortDesc: String? = null,
    val id: String? = null
)
