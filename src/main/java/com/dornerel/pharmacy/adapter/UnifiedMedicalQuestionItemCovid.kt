/*
 * Groupie item that binds one COVID medical question and its view model to its layout, taking the
 * layout resource from the question's viewInfo. Yes, no and all four vaccine buttons report the
 * same way, calling onItemCheck with the bound position and the clicked view, so the listener
 * tells answers apart by the view.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.databinding.UnifiedQuestionCovidBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem

class UnifiedMedicalQuestionItemCovid(
    private val question: MedicalQuestion.MedicalQuestionCovid,
    private val viewModel: MedicalQuestionnaireViewModel,
    private val listener: ItemSelected
) : BindableItem<UnifiedQuestionCovidBinding>() {

    /**
     * Listeners are set again on every bind, so each one holds the position from the latest bind.
     */
    override fun bind(viewBinding: UnifiedQuestionCovidBinding, position: Int) {
        viewBinding.medicalQuestionModel = question
        viewBinding.viewModel = viewModel

        viewBinding.yesButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
        viewBinding.noButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
        viewBinding.pfizerButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
        viewBinding.modernaButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
        viewBinding.jAndJButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
        viewBinding.novavaxButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
    }

    override fun getLayout() = question.viewInfo.layoutRes

    override fun initializeViewBinding(view: View) = UnifiedQuestionCovidBinding.bind(view)
}
