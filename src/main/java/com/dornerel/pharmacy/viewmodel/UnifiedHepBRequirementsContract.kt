/*
 * Screen contract exposing Hep B questions, continue-button enablement and a next-page event that
 * nextPage() triggers.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.LiveData
import com.dornerel.pharmacy.model.HepBVaccineQuestion

interface UnifiedHepBRequirementsContract {
    fun nextPage()
    val hepBQuestionData: LiveData<List<HepBVaccineQuestion>>
    val enableContinueButton: LiveData<Boolean>
    val nextPage: LiveData<Any>
}
