/*
 * Shows the top banner row of the questionnaire. bind only hands the shared view model to the
 * binding, so everything on screen comes from that view model through data binding. The question
 * supplies only the layout id.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.databinding.MedicalQuestionnaireHeaderBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem

class MedicalQuestionItemMainHeader(
    private val question: MedicalQuestion,
    private val viewModel: MedicalQuestionnaireViewModel
) : BindableItem<MedicalQuestionnaireHeaderBinding>() {

    override fun bind(viewBinding: MedicalQuestionnaireHeaderBinding, position: Int) {
        viewBinding.viewModel = viewModel
    }

    override fun getLayout(): Int {
        // Groupie inflates the row from this id and, by default, also uses it as the view type.
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): MedicalQuestionnaireHeaderBinding {
        return MedicalQuestionnaireHeaderBinding.bind(view)
    }

}
