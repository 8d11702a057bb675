/*
 * Function object whose invocation runs validateForm on the held multi-select-with-text-box
 * question.
 */
package com.dornerel.pharmacy.model

internal class MedicalQuestionMultiSelectWithTextBoxAction(private val receiver: MedicalQuestion.MedicalQuestionMultiSelectWithTextBox): (() -> Unit) {
    override fun invoke() = receiver.validateForm()
}
