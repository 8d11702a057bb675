/*
 * Holds one value per interaction state; only default is required, and the other states default to
 * null.
 */
package com.raltetia.core.model.layout

data class BasicStateBlockModel<T>(
    val default: T,
    val pressed: T? = null,
    val hovered: T? = null,
    val focussed: T? = null,
    val disabled: T? = null
)
