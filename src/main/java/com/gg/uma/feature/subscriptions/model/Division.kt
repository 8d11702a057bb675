/*
 * Division, given by an optional number and an optional name, both null by default.
 */
package com.gg.uma.feature.subscriptions.model

data class Division(
    val number: String? = null,
    val name: String? = null
)
