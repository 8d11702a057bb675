/*
 * Holds an optional identifier paired with an optional date string, both defaulting to null.
 */
package com.dornerel.pharmacy.model

data class DatesAvailable(
    val c_id: String? = null,
    val date : String? = null)
