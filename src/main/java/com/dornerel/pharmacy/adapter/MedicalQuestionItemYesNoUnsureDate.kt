/*
 * Renders one yes/no/unsure-with-date medical question as a Groupie item. It hands the question
 * and the shared view model to the data-bound layout. Taps on any of the three answer buttons go
 * to the listener together with the row position.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.databinding.QuestionYesNoUnsureDateBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem

class MedicalQuestionItemYesNoUnsureDate(
    private val question: MedicalQuestion.MedicalQuestionYesNoUnsureDate,
    private val viewModel: MedicalQuestionnaireViewModel,
    private val listener: ItemSelected
) : BindableItem<QuestionYesNoUnsureDateBinding>() {
    /**
     * The layout comes from the question's view info, so that resource must be the layout
     * QuestionYesNoUnsureDateBinding was generated from, or the bind call below cannot attach to
     * it.
     */
    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun bind(viewBinding: QuestionYesNoUnsureDateBinding, position: Int) {
        viewBinding.medicalQuestionModel = question
        viewBinding.viewModel = viewModel
        // All three buttons report the same position captured at bind time, so the listener tells
        // the answers apart only by the clicked view.
        viewBinding.yesButton.setOnClickListener { view -> listener.onItemCheck(position, view) }
        viewBinding.noButton.setOnClickListener { view -> listener.onItemCheck(position, view) }
        viewBinding.unsureButton.setOnClickListener { view -> listener.onItemCheck(position, view) }
    }

    override fun initializeViewBinding(view: View): QuestionYesNoUnsureDateBinding {
        return QuestionYesNoUnsureDateBinding.bind(view)
    }
}
