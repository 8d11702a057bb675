/*
 * Function object that runs validateDate on its yes/no/unsure date question.
 */
package com.dornerel.pharmacy.model

internal class MedicalQuestionYesNoUnsureDateAction(private val receiver: MedicalQuestion.MedicalQuestionYesNoUnsureDate): (() -> Unit) {
    override fun invoke() = receiver.validateDate()
}
