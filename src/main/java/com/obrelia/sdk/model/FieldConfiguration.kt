/*
 * Describes one form field's value, field and input types, display text, visibility, masking,
 * validation and filter rules, optional drop-down choices and free-form extra settings.
 */
package com.obrelia.sdk.model

import androidx.annotation.Keep

/**
 * Label, sub-label, hint, mask rule and composite id are var, so they can change after
 * construction; composite id defaults to empty.
 */
@Keep
data class FieldConfiguration(
    val id: String?,
    val valueType: ValueType?,
    val fieldType: FieldType?,
    val inputType: InputType?,
    var label: String?,
    var subLabel: String?,
    var hint: String?,
    val inputFormat: String?,
    val defaultValue: String?,
    val displayWeight: Float?,
    val isVisible: Boolean?,
    val isPassword: Boolean?,
    val isMasked: Boolean?,
    var maskRule: String?,
    val ignoreValue: Boolean?,
    val apiMetadata: ApiMetadata?,
    val dropDownValues: DropDownOptions?,     // if DropDown
    val validationRules: List<ValidationRule>?,
    val filterRules: List<FilterRule>?,
    val extraConfig: Map<String, Any>?,
     var compositeID: String? =""
)
