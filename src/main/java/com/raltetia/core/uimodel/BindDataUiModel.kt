/*
 * Bound data is one of three cases: a bind state, a literal text value, or Undefined.
 */
package com.raltetia.core.uimodel

sealed interface BindDataUiModel {
    data class State(val state: BindStateUiModel) : BindDataUiModel
    data class Value(val text: String) : BindDataUiModel
    object Undefined : BindDataUiModel
}
