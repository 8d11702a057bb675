/*
 * Holds the selectable values offered for one form field, keyed by field id.
 */
package com.obrelia.sdk.model

data class DropDownOptions(
    val fieldId: String,
    val useValue: Boolean?,
    val values: List<DropDownValue>
)
