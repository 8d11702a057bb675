package com.dornerel.pharmacy.model

import java.util.Date

/**
 * The flags are constructor properties, so changing them changes equality and hashCode.
 */
data class VaccinationDateModel(
    val vaccineDate: Date,
    var isSlotAvailable: Boolean = false,
    var isSelected: Boolean = false,
    val today: Boolean = false
)
