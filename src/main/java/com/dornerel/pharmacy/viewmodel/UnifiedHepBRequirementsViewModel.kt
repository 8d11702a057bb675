/*
 * Loads the Hep B additional-information question from the repository on the IO dispatcher when
 * the view model is created, and exposes it as a list of at most one item. The view model
 * registers itself as the question's change listener. Each answer change is copied into the shared
 * customer data, relabels the selected Hep B vaccine by dose series, and recomputes whether
 * Continue is enabled. nextPage only fires a one-shot navigation event.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.HepBVaccineQuestion
import com.dornerel.pharmacy.model.HepBVaccineQuestionListener
import com.dornerel.pharmacy.repository.IHepBAdditionalInfoRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import kotlinx.coroutines.launch

class UnifiedHepBRequirementsViewModel constructor(
    dispatcherProvider: DispatcherProvider,
    private val repository: IHepBAdditionalInfoRepository,
) : BaseVaccineViewModel(dispatcherProvider), UnifiedHepBRequirementsContract, HepBVaccineQuestionListener {

    override val hepBQuestionData: MutableLiveData<List<HepBVaccineQuestion>> by lazy { MutableLiveData<List<HepBVaccineQuestion>>(null) }
    override val enableContinueButton: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    override val nextPage: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }

    init {
        fetchHepBAdditionalInformation()
    }

    fun fetchHepBAdditionalInformation() {
        viewModelScope.launch(dispatcherProvider.io) {
            val result = repository.fetchHepBAdditionalInfo()
            // Non-success results post nothing, so the list and isFormValid stay null and Continue
            // stays disabled.
            if (result.status == DataWrapper.STATUS.SUCCESS) {
                val data = result.data
                val modelList = if (data != null) {
                    // Registering before posting means edits made through the posted model reach
                    // onModelChange.
                    data.modelChangeListener = this@UnifiedHepBRequirementsViewModel
                    listOf(data)
                } else {
                    emptyList()
                }
                // postValue is used because this runs off the main thread. An empty list makes
                // isFormValid true, since all over no items is true.
                hepBQuestionData.postValue(modelList)
            }
        }
    }

    override fun nextPage() {
        nextPage.call()
    }

    override fun onModelChange(model: HepBVaccineQuestion) {
        PharmacyDataHelper.customerData?.hepBVaccineQuestion = model
        // Uses the first selected vaccine whose drug name contains "Hepatitis B", ignoring case.
        // If there is none, no label changes.
        val hepBVaccine = PharmacyDataHelper.customerData?.selectedVaccines?.find {
            it.drugName?.contains("Hepatitis B", ignoreCase = true) == true
        }
        // Any answer without "2 Dose", including a null answer, gets the 3-dose label.
        hepBVaccine?.serviceTypeName = if (model.answer?.contains("2 Dose") == true) {
            "Hep B (2 Dose Series Selected)"
        } else {
            "Hep B (3 Dose Series Selected)"
        }
        // This posts null if the questions have not been loaded yet.
        enableContinueButton.postValue(isFormValid)
    }

    // Null until the questions have been loaded.
    val isFormValid: Boolean?
        get() = hepBQuestionData.value?.all { it.isValid }
}
