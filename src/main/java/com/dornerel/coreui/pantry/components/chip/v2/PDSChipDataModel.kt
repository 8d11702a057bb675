/*
 * Holds one chip's label, selection flag, disabled flag and optional position.
 */
package com.dornerel.coreui.pantry.components.chip.v2

/**
 * Selection, position and disabled state are mutable; position defaults to null.
 */
data class PDSChipDataModel(val name :String,var isSelected :Boolean,var itemPosition: Int?=null,var disabled :Boolean=false)
