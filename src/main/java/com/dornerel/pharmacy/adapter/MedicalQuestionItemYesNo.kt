/*
 * Shows a yes/no question as a radio group. bind restores the checked button from the question's
 * flags, then listens for changes and writes the choice back into the question. Clicks on either
 * button are reported to the listener separately. The answer is stored in the question, so
 * recycled rows show the right choice.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.QuestionYesNoBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem

class MedicalQuestionItemYesNo constructor(
    private var question: MedicalQuestion.MedicalQuestionYesNo,
    private val viewModel: MedicalQuestionnaireViewModel,
    private val listener: ItemSelected
) : BindableItem<QuestionYesNoBinding>() {
    override fun bind(viewBinding: QuestionYesNoBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.medicalQuestionModel = question
        val tempQuestion = viewBinding.medicalQuestionModel
        // The listener is removed before clearing and checking, so restoring a recycled row does
        // not write into the question.
        viewBinding.radioGroup.setOnCheckedChangeListener(null)
        viewBinding.radioGroup.clearCheck()
        // Yes wins if both flags are set; with neither set, the group stays empty.
        if (question.yesButtonSelected) {
            viewBinding.radioGroup.check(viewBinding.yesButton.id)
        } else if (question.noButtonSelected) {
            viewBinding.radioGroup.check(viewBinding.noButton.id)
        }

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
    }

    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): QuestionYesNoBinding {
        return QuestionYesNoBinding.bind(view)
    }
}
