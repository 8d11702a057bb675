/*
 * Holds description, vendor and category strings, any of which may be null.
 */
package com.android.safeway.andwallet.model

data class Details(
    val description: String?,
    val vendor: String?,
    val category: String?
)
