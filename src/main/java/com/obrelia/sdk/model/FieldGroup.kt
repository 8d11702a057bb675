/*
 * Groups FieldConfiguration items under an id and a mutable label.
 */
package com.obrelia.sdk.model

/**
 * Fields are nested lists of FieldConfiguration, and the outer list may be null.
 */
data class FieldGroup(
    val id: String?,
    var label: String?,
    val fields: List<List<FieldConfiguration>>?
)
