/*
 * Shows a section heading row in the questionnaire list by binding the header question's title
 * into the layout and giving the heading a spoken label.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.databinding.QuestionHeaderBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.xwray.groupie.viewbinding.BindableItem

class MedicalQuestionItemHeader(private val question: MedicalQuestion.MedicalQuestionHeader
) : BindableItem<QuestionHeaderBinding>() {

    override fun bind(viewBinding: QuestionHeaderBinding, position: Int) {
        viewBinding.sectionText = question.sectionTitle
        // Screen readers hear the title followed by the word heading, for example Allergies
        // heading.
        viewBinding.headerName.contentDescription = question.sectionTitle + " heading"
    }

    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): QuestionHeaderBinding {
        return QuestionHeaderBinding.bind(view)
    }
}
