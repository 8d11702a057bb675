/*
 * Renders a yes, no or unsure question item with a date part in its layout, binding the question
 * model and view model into the layout's data binding. The layout resource comes from the
 * question's own view info rather than being fixed here. Each of the three buttons forwards its
 * click, together with the item's adapter position, to the shared ItemSelected listener, which
 * tells the answers apart by the clicked view.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.databinding.UnifiedQuestionYesNoUnsureDateBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem

class UnifiedQuestionMultiSelectItemYesNoUnsureDate(private val question: MedicalQuestion.MedicalQuestionYesNoUnsureDate, private val viewModel: MedicalQuestionnaireViewModel, private val listener: ItemSelected) :
    BindableItem<UnifiedQuestionYesNoUnsureDateBinding>() {
    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun bind(viewBinding: UnifiedQuestionYesNoUnsureDateBinding, position: Int) {
        viewBinding.medicalQuestionModel = question
        viewBinding.viewModel = viewModel

        viewBinding.yesButton.setOnClickListener { view ->
            listener.onItemCheck(position, view)
        }

        viewBinding.noButton.setOnClickListener { view ->
            listener.onItemCheck(position, view)
        }

        viewBinding.unsureButton.setOnClickListener { view ->
            listener.onItemCheck(position, view)
        }
    }

    override fun initializeViewBinding(view: View): UnifiedQuestionYesNoUnsureDateBinding {
        return UnifiedQuestionYesNoUnsureDateBinding.bind(view)
    }
}
