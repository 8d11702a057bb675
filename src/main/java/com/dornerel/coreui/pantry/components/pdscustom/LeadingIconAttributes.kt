package com.dornerel.coreui.pantry.components.pdscustom

/**
 * The description defaults to empty, which IconContentDescSemantics treats as hiding the icon.
 */
data class LeadingIconAttributes(
    val source: Any,// Image source to be used
    val contentDescription: String = ""// Custom content description.
)
