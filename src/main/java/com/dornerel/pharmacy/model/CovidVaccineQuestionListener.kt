/*
 * Callback for moving to the question keyed by nextKey and for model changes.
 */
package com.dornerel.pharmacy.model

interface CovidVaccineQuestionListener {
    fun nextQuestion(changedItem: CovidVaccineQuestion, nextKey: String)
    fun onModelChange()
}
