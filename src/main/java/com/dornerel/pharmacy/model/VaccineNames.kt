/*
 * Compile-time constant names for six vaccines; TETANUS and TETANUS_TDAP are distinct strings.
 */
package com.dornerel.pharmacy.model

object VaccineNames {
    const val TETANUS = "Tetanus"
    const val MMR = "MMR"
    const val HEP_B = "Hepatitis B"
    const val HPV = "HPV"
    const val TETANUS_TDAP = "Tetanus (Tdap)"
    const val PNEUMONIA = "Pneumonia"
}
