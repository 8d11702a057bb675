package com.dornerel.coreui.pantry.components.actiongroup

/**
 * Data class for the top label section.
 * @param leftText: The text displayed on the left region
 * @param rightStartText: The text displayed at the start of the right region
 * @param rightEndText: The text displayed at the end of the right region
 */
data class PDSTopLabelData(
    val leftText: String,
    val rightStartText: String,
    val rightEndText: String,
)
