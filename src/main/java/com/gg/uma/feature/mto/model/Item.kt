/*
 * Holds one line's customizations with its line id and a preferences string.
 */
package com.gg.uma.feature.mto.model

data class Item(
    val customizations: List<Customization>,
    val lineId: String,
    val preferences: String
)
