/*
 * Pairs a fixed nullable id with a label that can be changed.
 */
package com.obrelia.sdk.model

data class State(
    val id: String?,
    var label: String?
)
