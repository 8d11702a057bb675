package com.dornerel.mcommerce.android.model

/**
 * Read-only properties, yet the id, name and shelf list may each be null.
 */
data class Aisle(val aisleId: String?, val aisleName: String?, val shelves: List<Shelve>?) {
    // Filled by Gson from the category response; an L4 category tile reads them.
    val imageUrl: String? = null
    val layoutId: String? = null
    val isCategoryNew: Boolean? = null
    val mediaPlacement: String? = null
}
