package com.gg.uma.feature.productdetail.uimodel

const val DOUBLE_VALUE_ONE = 1.0
const val CALORIES_FACTOR_ONE = 1.0
const val CALORIES_FACTOR_ZERO = 0.0
const val DOUBLE_VALUE_ZERO = 0.0
/**
 * Kotlin string equality is case-sensitive, so "Checkbox" would not match this value.
 */
const val CHECKBOX_CONTROL_TYPE = "checkbox"
const val RADIO_CONTROL_TYPE = "radio"
