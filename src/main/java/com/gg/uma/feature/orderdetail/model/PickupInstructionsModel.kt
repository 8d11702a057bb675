/*
 * Mutable holder for one pickup instruction, its image Int and selection flag.
 */
package com.gg.uma.feature.orderdetail.model

data class PickupInstructionsModel(
    var instructions: String? = null,
    var imageUrl: Int? = 0,
    var instructionsContentDescription: String? = null,
    var isSelected: Boolean = false
)
