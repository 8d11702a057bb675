/*
 * Pairs a shelf's id with its name; either may be null.
 */
package com.dornerel.mcommerce.android.model

data class Shelve(
    val shelfId: String?,
    val shelfName: String?
)
