package com.dornerel.pharmacy.model

/**
 * The Hep B question parsed from the content value: its text, description and answer options.
 */
data class HepBAdditionalInfoUI(
    val label: String?,
    val description: String?,
    val options: List<CovidVaccineParsedOption?>
)
