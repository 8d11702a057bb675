/*
 * Loads the standard vaccine questionnaire from the repository and keeps two lists built from it:
 * every question, and a version without the MMR-only questions and the "Live Vaccines" header.
 * showQuestions publishes one of these lists and works out whether Continue is enabled. Each
 * fetched question gets this view model as its change listener, so every answer edit calls
 * onModelChange and re-checks validity. fetchQuestionnaireData must run before showQuestions, or
 * both lists are still empty.
 */
package com.dornerel.pharmacy.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.model.MedicalQuestionModelListener
import com.dornerel.pharmacy.repository.IVaccinesRepository
import com.dornerel.pharmacy.util.DispatcherProvider
import com.dornerel.pharmacy.util.PharmacyDataHelper
import com.dornerel.mcommerce.android.util.SingleLiveEvent

class MedicalQuestionnaireViewModel(val context: Application,
                                    dispatcherProvider: DispatcherProvider,
                                    private val vaccinesRepository: IVaccinesRepository) :
        BaseObservableViewModel(dispatcherProvider), MedicalQuestionModelListener{
    var headerView: MedicalQuestion.MedicalQuestionMainHeader?=null
    val navigateToNextScreen: SingleLiveEvent<Any> by lazy {
        SingleLiveEvent()
    }
    val enableContinueButton: MutableLiveData<Boolean> = MutableLiveData(true)
    val questions: MutableLiveData<ArrayList<MedicalQuestion>> by lazy {
        MutableLiveData(ArrayList())
    }
    private val questionnaireLiveDataMutable: MutableLiveData<DataWrapper<ArrayList<MedicalQuestion>>> by lazy {
        MutableLiveData()
    }
    val questionnaireLiveData: LiveData<DataWrapper<ArrayList<MedicalQuestion>>>
        get() = questionnaireLiveDataMutable
    val allQuestions: ArrayList<MedicalQuestion> by lazy {
        ArrayList()
    }
    /**
     * Holds the same questions as allQuestions, minus those flagged isMMRQuestionOnly and minus
     * the "Live Vaccines" header.
     */
    private val questionsWithoutMMRExtraList : ArrayList<MedicalQuestion> by lazy {
        ArrayList()
    }

    fun showQuestions(showMMRQuestions: Boolean) {
        val shownQuestions = if(showMMRQuestions) allQuestions else questionsWithoutMMRExtraList
        questions.postValue(shownQuestions)
        // Continue is enabled only when every question in the chosen list is valid. An empty list
        // counts as valid.
        enableContinueButton.postValue(shownQuestions.all { it.isValid() })
    }
    private fun validateQuestions():Boolean{
        questions.value?.forEach { it ->
            if(!it.isValid()){
                return false
            }
        }
        return true
    }

    /**
     * Questions call this after each change because fetchQuestionnaireData registers this view
     * model as their listener.
     */
    override fun onModelChange() {
        enableContinueButton.postValue(validateQuestions())
    }

    suspend fun fetchQuestionnaireData() {
        val response = vaccinesRepository.fetchStandardQuestionnaire()
        // This is the repository's own list. The header removal further down changes it directly,
        // but allQuestions already holds its own copies of the references.
        val hideMMRQuestionsFromAllQuestions = response.data
        val mmrHeader = hideMMRQuestionsFromAllQuestions?.firstOrNull { th: MedicalQuestion ->
            (th is MedicalQuestion.MedicalQuestionHeader) &&
                    th.section?.contains("Live Vaccines") == true
        }

        if (!hideMMRQuestionsFromAllQuestions.isNullOrEmpty()) {
            // Checking for the first fetched question makes a repeated fetch skip the append
            // instead of duplicating the whole list. The check relies on MedicalQuestion equality.
            if (!allQuestions.contains(hideMMRQuestionsFromAllQuestions?.first())) {
                hideMMRQuestionsFromAllQuestions?.let { allQuestions.addAll(it) }
                showMMRHeaderAgain(mmrHeader, hideMMRQuestionsFromAllQuestions)
            }

            if (!questionsWithoutMMRExtraList.contains(hideMMRQuestionsFromAllQuestions?.first())) {
                questionsWithoutMMRExtraList.addAll(hideMMRQuestionsFromAllQuestions?.filterNot { it.isMMRQuestionOnly } ?: listOf())
                questionsWithoutMMRExtraList.remove(mmrHeader)
            }
        }

        hideMMRQuestionsFromAllQuestions?.forEach { it.modelChangeListener = this }
        // The posted list drops the "Live Vaccines" header, while allQuestions keeps it.
        hideMMRQuestionsFromAllQuestions?.remove(mmrHeader)
        questionnaireLiveDataMutable.postValue(
            DataWrapper(
                hideMMRQuestionsFromAllQuestions, DataWrapper.STATUS.SUCCESS
            )
        )
    }

    // Without a "Live Vaccines" header, inserts one before the first question of that section.
    private fun showMMRHeaderAgain(mmrHeader: MedicalQuestion?, hideMMRQuestionsFromAllQuestions: ArrayList<MedicalQuestion>?) {
        // index counts every item the predicate visits. If the third item is the first match,
        // index is 3 and the header goes in at position 2.
        var index = 0
        val mmrFirstQuestion = hideMMRQuestionsFromAllQuestions?.firstOrNull {
            index += 1
            // When mmrHeader is not null this is never true, so nothing is found and nothing is
            // inserted.
            it.section?.contains("Live Vaccines") == true && mmrHeader == null
        }
        if (!mmrFirstQuestion?.section.isNullOrEmpty()) {
            allQuestions.add(index - 1, MedicalQuestion.MedicalQuestionHeader(mmrFirstQuestion?.section?: ""))
        }
    }

    fun navigateToNextScreen() {
        // Repeated taps are dropped while inputAllowed is false. Otherwise the debounce starts
        // before the one-shot navigation event fires.
        if (!inputAllowed) return
        triggerDebounce()
        navigateToNextScreen.call()
    }
    fun resetUnsureSelectionOnShown() {
        PharmacyDataHelper.customerData?.medicalQuestionData?.let { questionList ->
            val mutiSelectQuestionExists =
                    questionList.any { it is MedicalQuestion.MedicalQuestionMultiSelectWithTextBox }

            // Both checks must pass: a multi-select question must exist, and some question must
            // have "U" among its selections.
            val unsureSelectionExists =
                    questionList.any { it.selectionsList.takeIf { itemList -> itemList.isNotEmpty() }?.contains("U") == true }
            if (mutiSelectQuestionExists && unsureSelectionExists) {
                questionList.filterIsInstance<MedicalQuestion.MedicalQuestionMultiSelectWithTextBox>().firstOrNull { q -> q.selectionsList.contains("U") }
                        ?.let { multiSelectQuestion ->
                            multiSelectQuestion.selectionsList.run {
                                // Only the first "U" entry is removed. The "Unsure" option is then
                                // reported as changed through optionSelectionChanged.
                                remove(firstOrNull { it == "U" })
                            }
                            multiSelectQuestion.optionSelectionChanged("Unsure", true)
                        }
            }
        }
    }
}
