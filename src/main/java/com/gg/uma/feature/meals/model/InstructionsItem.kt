/*
 * Holds one instruction step: primary and secondary message text plus id.
 */
package com.gg.uma.feature.meals.model

data class InstructionsItem(
    val secondaryMessage: String = "",
    val primaryMessage: String = "",
    val id: Int = 0
)
