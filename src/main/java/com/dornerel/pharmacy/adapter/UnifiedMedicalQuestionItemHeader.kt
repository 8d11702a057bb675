/*
 * Renders a questionnaire section header as a Groupie list row, taking its layout from the
 * question's view info and filling in the section title when bound.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.coreui.util.setAccessibillityHeader
import com.dornerel.pharmacy.databinding.UnifiedQuestionHeaderBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.xwray.groupie.viewbinding.BindableItem

class UnifiedMedicalQuestionItemHeader(private val question: MedicalQuestion.MedicalQuestionHeader) :
    BindableItem<UnifiedQuestionHeaderBinding>() {

    override fun bind(viewBinding: UnifiedQuestionHeaderBinding, position: Int) {
        viewBinding.sectionText = question.sectionTitle
        viewBinding.headerName.setAccessibillityHeader(true)
    }

    override fun getLayout(): Int {
        // Groupie also uses this layout id as the row's view type by default, so rows with the
        // same id share recycled views.
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): UnifiedQuestionHeaderBinding {
        return UnifiedQuestionHeaderBinding.bind(view)
    }
}
