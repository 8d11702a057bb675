/*
 * Shows a yes/no question with a text box. bind restores the radio group from the question's flags
 * and writes later selections back into the question. It also reports button clicks to the
 * listener and applies the question's regex filter to the text field.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.QuestionYesNoTextBoxBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.util.ui.addEditTextRegexFilters
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem

class MedicalQuestionItemYesNoTextBox(
    private var question: MedicalQuestion.MedicalQuestionYesNoTextbox,
    private val viewModel: MedicalQuestionnaireViewModel,
    private val listener: ItemSelected
) : BindableItem<QuestionYesNoTextBoxBinding>() {

    override fun bind(viewBinding: QuestionYesNoTextBoxBinding, position: Int) {
        viewBinding.medicalQuestionModel = question
        viewBinding.viewModel = viewModel
        val tempQuestion = viewBinding.medicalQuestionModel
        // Detaching the listener first keeps clearCheck and check from firing it while the saved
        // answer is restored.
        viewBinding.radioGroup.setOnCheckedChangeListener(null)
        viewBinding.radioGroup.clearCheck()
        if (question.yesButtonSelected) {
            viewBinding.radioGroup.check(viewBinding.yesButton.id)
        } else if (question.noButtonSelected) {
            viewBinding.radioGroup.check(viewBinding.noButton.id)
        }

        // The checked id is compared against the layout's two button ids; any other id leaves the
        // question unchanged.
        viewBinding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.yes_Button) {
                tempQuestion?.yesButtonSelected = true
            } else if (i == R.id.no_Button) {
                tempQuestion?.noButtonSelected = true
            }
        }

        viewBinding.yesButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }

        viewBinding.noButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }

        // The filter pattern comes from the question, so each question decides what the box
        // accepts.
        viewBinding.textInfoField.editTextView.addEditTextRegexFilters(arrayOf(question.yesNoTextFilter))

    }

    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): QuestionYesNoTextBoxBinding {
        return QuestionYesNoTextBoxBinding.bind(view);
    }

}
