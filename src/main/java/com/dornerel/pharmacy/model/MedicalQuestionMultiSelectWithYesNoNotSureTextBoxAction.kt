/*
 * Function object that calls validateDate on the held question each time it is invoked, so it can
 * be passed wherever a no-argument action is expected.
 */
package com.dornerel.pharmacy.model

internal class MedicalQuestionMultiSelectWithYesNoNotSureTextBoxAction(private val receiver: MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox): (() -> Unit) {
    override fun invoke() = receiver.validateDate()
}
