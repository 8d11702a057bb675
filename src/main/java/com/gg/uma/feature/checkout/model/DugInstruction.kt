package com.gg.uma.feature.checkout.model

/**
 * Model of a numbered instruction.
 *
 * @property instructionNumber
 *    A numeric value that associated with the instruction.
 *
 * @property instruction
 *    The instruction message that is displayed to the customer.
 */
data class DugInstruction(
    val instructionNumber: Int = 0,
    val instruction: String? = null
)
