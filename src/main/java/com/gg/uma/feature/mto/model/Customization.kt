/*
 * One customization group: its options, minimum and maximum selection counts, and a type label.
 */
package com.gg.uma.feature.mto.model

data class Customization(
    val maxSelect: Int,
    val minSelect: Int,
    val options: List<Option>,
    val type: String
)
