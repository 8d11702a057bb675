/*
 * Holds one chip's display data. Every field except name is mutable, and itemPosition defaults to
 * -1.
 */
package com.dornerel.coreui.pantry.components.pdscustom.chip

data class PDSChipDataModel(
    val name: String,
    var isSelected: Boolean,
    var itemPosition: Int? = -1,
    var disabled: Boolean = false,
    var contentDescription: String? = null
)
