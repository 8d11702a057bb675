/*
 * Holds a nullable description and a nullable issue string side by side.
 */
package com.android.safeway.receipts.model

data class Detail(
    val description: String?,
    val issue: String?
)
