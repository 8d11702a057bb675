package com.dornerel.pharmacy.model

/**
 * The JSON held in the Hep B content item value; elem0 is the question.
 */
data class HepBAdditionalInfoWrapper(
    val elem0: HepBAdditionalInfoUI
)
