/*
 * One numbered pickup instruction; the text may be null.
 */
package com.gg.uma.feature.checkout.model

data class WugInstruction(
    val instructionNumber: Int = 0,
    val instruction: String? = null,
)
