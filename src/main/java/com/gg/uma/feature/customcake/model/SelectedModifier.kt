/*
 * Pairs a string id with a price that is kept as a string, not a number.
 */
package com.gg.uma.feature.customcake.model

data class SelectedModifier(
    val id: String,
    val price: String
)
