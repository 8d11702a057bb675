/*
 * Function object that runs validateForm on its yes/no textbox question.
 */
package com.dornerel.pharmacy.model

internal class MedicalQuestionYesNoTextboxAction(private val receiver: MedicalQuestion.MedicalQuestionYesNoTextbox): (() -> Unit) {
    override fun invoke() = receiver.validateForm()
}
