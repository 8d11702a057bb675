/*
 * One drop-down choice: a nullable id with a label that can be reassigned.
 */
package com.obrelia.sdk.model

data class DropDownValue(
    val id: String?,
    var label: String?
)
