/*
 * Wraps a nullable list of image URL strings that defaults to null.
 */
package com.dornerel.mcommerce.android.ui.compose.pdp

data class PdpImageUiModel constructor(
    val imageUrl: List<String>? = null
)
