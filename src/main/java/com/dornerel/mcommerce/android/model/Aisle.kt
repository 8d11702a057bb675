package com.dornerel.mcommerce.android.model

/**
 * Read-only properties, yet the id, name and shelf list may each be null.
 */
data class Aisle(val aisleId: String?, val aisleName: String?, val shelves: List<Shelve>?)
