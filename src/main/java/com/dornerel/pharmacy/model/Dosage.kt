package com.dornerel.pharmacy.model

/**
 * Fields are mutable and nullable, and all are null by default.
 */
data class Dosage (var firstDoseAdditionalInfo: String? = null,
                   var firstDoseDate: String? =  null,
                   var firstDosePharmacy: String? =  null,
                   var firstDosePharmacyPhone: String? =  null,
                   var firstDoseVaccineName: String? =  null) {

    // Snapshot of the current values, so later changes to this instance do not affect it
    fun copy(): Dosage {
        // Positional arguments must follow constructor order.
        return Dosage(firstDoseAdditionalInfo, firstDoseDate, firstDosePharmacy, firstDosePharmacyPhone,
            firstDoseVaccineName)
    }
}
