/*
 * Read-only pair of a boolean result and a string data payload.
 */
package com.dornerel.pharmacy.model

data class GroceryTokenData(
    val result: Boolean,
    val data: String
)
