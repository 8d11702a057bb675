/*
 * Holds optional in and out transition lists, both null by default.
 */
package com.raltetia.core.model.layout

data class WhenTransition(
    val inTransition: List<InTransition>? = null,
    val outTransition: List<OutTransition>? = null
)
