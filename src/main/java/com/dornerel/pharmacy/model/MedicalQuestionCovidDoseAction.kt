/*
 * Function object that calls handleDate on the wrapped Covid question each time it is invoked.
 */
package com.dornerel.pharmacy.model

internal class MedicalQuestionCovidDoseAction(private val receiver: MedicalQuestion.MedicalQuestionCovid): (() -> Unit) {
    override fun invoke() = receiver.handleDate()
}
