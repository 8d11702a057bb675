/*
 * Shows a yes/no/not sure question whose display comes from the question and view model through
 * data binding. bind adds only click handlers that report the row position and the clicked view to
 * the listener.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.databinding.QuestionYesNoNotSureBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem

class MedicalQuestionItemYesNoNotSure(
    private val question: MedicalQuestion.MedicalQuestionYesNoNotSure,
    private val viewModel: MedicalQuestionnaireViewModel,
    private val listener: ItemSelected
) : BindableItem<QuestionYesNoNotSureBinding>() {


    override fun bind(viewBinding: QuestionYesNoNotSureBinding, position: Int) {
        viewBinding.medicalQuestionModel = question
        viewBinding.viewModel = viewModel

        // The handlers are reassigned on every bind, so a recycled row reports its current
        // position rather than an earlier one.
        viewBinding.yesButton.setOnClickListener() {
            listener.onItemCheck(position, it)
        }
        viewBinding.noButton.setOnClickListener() {
            listener.onItemCheck(position, it)
        }
        viewBinding.unsureButton.setOnClickListener() {
            listener.onItemCheck(position, it)
        }

    }

    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): QuestionYesNoNotSureBinding {
        return QuestionYesNoNotSureBinding.bind(view)
    }


}
