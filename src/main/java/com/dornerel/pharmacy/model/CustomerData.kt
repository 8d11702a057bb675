/*
 * Holds one customer's session data as mutable fields: patient and provider profiles, insurance,
 * questionnaire questions and answers, chosen vaccines and scheduler state. It also offers small
 * read-only checks over those fields. Every field has a default, so callers can start from an
 * empty instance and fill it in step by step.
 */
package com.dornerel.pharmacy.model

import com.dornerel.pharmacy.util.isNotNullOrEmpty

data class CustomerData(
    var customerId: Int? = null,
    var appointmentId: String? = null,
    var customerProfile: Patient? = null,
    var providerProfile: Provider? = null,
    var primaryProvideProfile: PrimaryProviderInfo? = null,
    var bannerName: String? = null,
    var previousSfPageName: String? = null,
    var inventoryAvailable: Boolean = false,
    var insuranceData: Insurance? = null,
    var medicalQuestionData: ArrayList<MedicalQuestion>? = null,
    var covidVaccineMedicalQuestions: List<CovidVaccineQuestion>? = null,
    var allCovidVaccineMedicalQuestions: List<CovidVaccineQuestion>? = null,
    var hepBVaccineQuestion: HepBVaccineQuestion? = null,
    var allMedicalQuestions: ArrayList<MedicalQuestion>? = null,
    var medicalQuestionAnswers: ArrayList<D365ScreeningQuestion>? = null,
    var dosageInfo: Dosage? = null,
    var selectedVaccines: List<Vaccine> = emptyList(),
    var signedBy: String? = null,
    var insuranceInfoFilled: Boolean = false,
    var medicalQuestionnaireFilled: Boolean = false,
    var questionnaireSkipped:Boolean = false,
    var otc: String? = null,
    var schedulerState: SchedulerState = SchedulerState(),
    var age: Int? = null,
) {

    /**
     * Computed on each read, so it follows any reassignment of selectedVaccines; it is null when
     * the list is empty.
     */
    val selectedVaccine: Vaccine?
        get() = selectedVaccines.firstOrNull()

    fun hasAppointment(): Boolean {
        return appointmentId.isNotNullOrEmpty()
    }

    fun hasAScheduleSelected(): Boolean {
        // Looks only at selectedTime; other scheduler fields do not affect the result.
        return schedulerState.selectedTime != null
    }

    fun thereIsInventoryToServeHim(): Boolean {
        // Returns the stored flag, which stays false until a caller sets inventoryAvailable.
        return inventoryAvailable
    }
}
