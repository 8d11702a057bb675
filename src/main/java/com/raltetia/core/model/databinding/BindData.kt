/*
 * Sealed set of binding results: a text value, a binding state, or undefined.
 */
package com.raltetia.core.model.databinding

sealed interface BindData {

    data class Value(val text: String?) : BindData

    data class State(val state: BindState) : BindData

    object Undefined : BindData
}
