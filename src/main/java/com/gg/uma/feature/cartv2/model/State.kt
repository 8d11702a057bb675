/*
 * Code and name are fixed at construction, while selected starts false and can change afterward.
 */
package com.gg.uma.feature.cartv2.model

data class State(
    val code: String,
    val name: String,
    var selected: Boolean = false
)
