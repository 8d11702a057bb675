/*
 * Runs a step-by-step COVID vaccine eligibility questionnaire that shows one question at a time.
 * Questions come either from the repository in fetchCovidVaccineRequirementInformation or from a
 * passed list plus stored customer data in setCovidVaccineRequirementInformation. Both paths
 * register this view model as each question's listener, so answers call back into nextQuestion and
 * onModelChange. allQuestions is the full pool, looked up by key. currentQuestionsShown is the
 * visible sequence, and that list itself is posted through covidRequirementQuestions.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.dornerel.pharmacy.model.CovidVaccineQuestionListener
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.launch

class UnifiedCovidVaccineRequirementsViewModel(
    dispatcherProvider: DispatcherProvider,
    private val vaccinesRepository: IVaccinesRepository
) : BaseVaccineViewModel(dispatcherProvider),
    CovidVaccineQuestionListener,
    CovidVaccineRequirementsContract {

    override val covidRequirementQuestions: MutableLiveData<List<CovidVaccineQuestion>?> by lazy { MutableLiveData(null) }

    override val enableContinueButton: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    override val nextPage: SingleLiveEvent<Any?> by lazy { SingleLiveEvent() }

    var allQuestions = listOf<CovidVaccineQuestion>()
    var currentQuestionsShown: MutableList<CovidVaccineQuestion> = mutableListOf()

    fun fetchCovidVaccineRequirementInformation() {
        // This work runs on the io dispatcher, so results go out with postValue. A non-success
        // response posts nothing.
        viewModelScope.launch(dispatcherProvider.io) {
            val response = vaccinesRepository.fetchCovidVaccineRequirementQuestions()

            if (response.status == DataWrapper.STATUS.SUCCESS) {
                allQuestions = response.data ?: listOf()
                // A missing customer age counts as 0, and missing bounds become 0 and 200. For
                // example, age 30 keeps an option with minAge 18 and no maxAge, but drops one with
                // maxAge 17.
                allQuestions.forEach { question ->
                    question.modelChangeListener = this@UnifiedCovidVaccineRequirementsViewModel

                    // keep only the options whose age range includes the customer's age
                    question.options = question.options?.filter { option ->
                        (PharmacyDataHelper.customerData?.age ?: 0) >= (option.minAge ?: 0) &&
                                (PharmacyDataHelper.customerData?.age ?: 0) <= (option.maxAge ?: 200)
                    }
                }
                // Only the first question starts visible. Later ones are appended by nextQuestion
                // as answers point to their keys.
                allQuestions.firstOrNull()?.let { currentQuestionsShown.add(it) }
                covidRequirementQuestions.postValue(currentQuestionsShown)
            }
        }
    }

    fun setCovidVaccineRequirementInformation(list: List<CovidVaccineQuestion>) {
        // The caller's list is copied into a new ArrayList, so truncating and appending here never
        // resizes it. The question objects themselves are shared.
        val questionsToUse = ArrayList<CovidVaccineQuestion>().apply {
            addAll(list)
        }
        questionsToUse.forEach { question ->
            question.modelChangeListener = this@UnifiedCovidVaccineRequirementsViewModel
        }

        val allQuestionsToUse =
            PharmacyDataHelper.customerData?.allCovidVaccineMedicalQuestions
                ?: ArrayList()
        allQuestionsToUse.forEach { question ->
            question.modelChangeListener = this@UnifiedCovidVaccineRequirementsViewModel
        }
        allQuestions = allQuestionsToUse

        // Setting value directly requires this call to be made on the main thread.
        covidRequirementQuestions.value = questionsToUse
        currentQuestionsShown = questionsToUse
    }

    override fun nextPage() {
        if (currentQuestionsShown.any { item -> item.serviceTypeForCOVID?.isNotNullOrEmpty() == true }) {
            // When several shown questions carry a service type, the last one in the list wins.
            val covidServiceTypeToSet =
                currentQuestionsShown.last { !it.serviceTypeForCOVID.isNullOrEmpty() }.serviceTypeForCOVID
                    ?: ""
            // Only the first selected vaccine whose drug name contains "COVID", in any case, is
            // updated.
            PharmacyDataHelper.customerData
                ?.selectedVaccines?.find { it.drugName?.contains("COVID", true) == true }
                ?.apply {
                    serviceTypeName = covidServiceTypeToSet
                }
        }
        nextPage.call()
    }

    override fun onModelChange() {
        // isFormValid returns null before any list is published, so null can be posted here.
        enableContinueButton.postValue(isFormValid())
    }

    /**
     * Answering a question drops every question after it, then appends the question named by
     * nextKey in a reset state. For example, with [A, B, C] shown, changing A with nextKey "D"
     * leaves [A, D]. Calls for questions that are not shown are ignored.
     */
    override fun nextQuestion(changedItem: CovidVaccineQuestion, nextKey: String) {
        if (currentQuestionsShown.contains(changedItem)) {
            val index = currentQuestionsShown.indexOf(changedItem)
            currentQuestionsShown[index] = changedItem
            val additionalQuestionsRemoved = index < currentQuestionsShown.size - 1
            if (additionalQuestionsRemoved) {
                currentQuestionsShown.removeAll(
                    currentQuestionsShown.filterIndexed { curQuestionIndex, _ -> curQuestionIndex > index }
                )
            }
            if (currentQuestionsShown.none { it.key == nextKey }) {
                allQuestions.find { it.key == nextKey }?.let {
                    // A question that is shown again starts blank, with no selections and no
                    // error.
                    it.nextShown = false
                    it.answer = ""
                    it.showError = false
                    it.run {
                        when (this) {
                            is CovidVaccineQuestion.CovidVaccineQuestionCheckBox -> {
                                options?.forEach { it.isSelected = false }
                                subOptions?.forEach { it.isSelected = false }
                            }
                            is CovidVaccineQuestion.CovidVaccineQuestionDate -> {
                                dateField?.showError = false
                                if (dateField?.unifiedValue != null) {
                                    dateField?.unifiedValue = "clear"
                                    hint = R.string.date_hint
                                }
                            }
                            else -> {}
                        }
                    }
                    currentQuestionsShown.add(it)
                    covidRequirementQuestions.postValue(currentQuestionsShown)
                    // Returning here skips the second post below, since the list was already
                    // published.
                    return
                }
            }
            // If nextKey is already shown or is unknown, the list is posted only when truncation
            // changed it.
            if (additionalQuestionsRemoved) {
                covidRequirementQuestions.postValue(currentQuestionsShown)
            }
        }


    }

    /**
     * Only visible questions count, and all of them must be valid.
     */
    fun isFormValid() = covidRequirementQuestions.value?.all { it.isValid() }

}
