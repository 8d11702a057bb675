/*
 * Groupie item for a COVID medical question. It binds the question model and the questionnaire
 * view model into the layout, and sends clicks on its five answer buttons to a shared listener
 * along with the item's position.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.databinding.QuestionCovidBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem

class MedicalQuestionItemCovid(
    private val question: MedicalQuestion.MedicalQuestionCovid,
    private val viewModel: MedicalQuestionnaireViewModel,
    private val listener : ItemSelected
) : BindableItem<QuestionCovidBinding>() {

    override fun bind(viewBinding: QuestionCovidBinding, position: Int) {
        viewBinding.medicalQuestionModel = question
        viewBinding.viewModel = viewModel

        // Every handler passes the clicked button itself, so the listener must tell the answers
        // apart by view. This item records no answer.
        viewBinding.yesButton.setOnClickListener{
            listener.onItemCheck(position, it)
        }

        viewBinding.noButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
        viewBinding.pfizerButton.setOnClickListener{
            listener.onItemCheck(position, it)
        }
        viewBinding.modernaButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
        viewBinding.jAndJButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
    }

    /**
     * The layout id comes from the question's viewInfo, not from this class.
     */
    override fun getLayout() = question.viewInfo.layoutRes

    override fun initializeViewBinding(view: View) : QuestionCovidBinding = QuestionCovidBinding.bind(view)
}
