/*
 * Declares what a vaccine selection view model exposes: COVID and non-COVID vaccine lists, an
 * empty-state flag, the continue button's enabled flag and its click handler.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dornerel.pharmacy.adapter.VaccineSelectedListener
import com.dornerel.pharmacy.model.VaccineModel

interface VaccineViewModelContract: VaccineSelectedListener {

    val covidVaccineList: MutableLiveData<List<VaccineModel>>
    val nonCovidVaccineList: MutableLiveData<List<VaccineModel>>
    val emptyState: MutableLiveData<Boolean>
    val enableContinueButton: MutableLiveData<Boolean>

    fun onClickContinue()
}
