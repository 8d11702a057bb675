/*
 * Renders the questionnaire's top header row. Unlike the other items, it binds the
 * MedicalQuestionnaireViewModel rather than a question model, so the layout reads its content from
 * the view model. The question only supplies the layout id.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.coreui.util.setAccessibillityHeader
import com.dornerel.pharmacy.databinding.UnifiedMedicalQuestionnaireHeaderBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem

class UnifiedMedicalQuestionMainHeader(
    private val question: MedicalQuestion,
    private val viewModel: MedicalQuestionnaireViewModel
) : BindableItem<UnifiedMedicalQuestionnaireHeaderBinding>() {
    override fun bind(viewBinding: UnifiedMedicalQuestionnaireHeaderBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.header.setAccessibillityHeader(true)
    }

    override fun getLayout(): Int {
        // The layout id comes from whichever question this row was built with.
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): UnifiedMedicalQuestionnaireHeaderBinding {
        return UnifiedMedicalQuestionnaireHeaderBinding.bind(view)
    }

}
