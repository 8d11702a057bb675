/*
 * Holds the image resource id, content description and click action for one trailing icon button.
 */
package com.dornerel.coreui.pantry.components.pdscustom

data class TrailingIconButtonAttributes(
    val imageResourceId: Int,
    val contentDescription: String,
    val onClick: () -> Unit
)
