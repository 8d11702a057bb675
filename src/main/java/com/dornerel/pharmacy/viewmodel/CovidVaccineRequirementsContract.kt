/*
 * Declares the state a COVID vaccine requirements screen exposes.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.LiveData

import com.dornerel.pharmacy.model.CovidVaccineQuestion

interface CovidVaccineRequirementsContract {
    /**
     * The list is nullable, so observers must handle absent questions.
     */
    val covidRequirementQuestions: LiveData<List<CovidVaccineQuestion>?>
    val enableContinueButton: LiveData<Boolean>
    val nextPage: LiveData<Any?>

    fun nextPage()
}
