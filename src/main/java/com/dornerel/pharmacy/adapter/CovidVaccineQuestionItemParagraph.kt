/*
 * Shows a question that has no choices as a paragraph of text taken from its first option's label.
 * While the question's next step is not shown, each bind records an empty answer that leads to the
 * question's no-options next step, and copies the first option's service type.
 */
package com.dornerel.pharmacy.adapter

import android.view.View

import com.dornerel.pharmacy.databinding.CovidVaccineQuestionParagraphBinding
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.xwray.groupie.viewbinding.BindableItem

class CovidVaccineQuestionItemParagraph(private val question: CovidVaccineQuestion) :
    BindableItem<CovidVaccineQuestionParagraphBinding>() {
    override fun initializeViewBinding(view: View): CovidVaccineQuestionParagraphBinding =
        CovidVaccineQuestionParagraphBinding.bind(view)

    /**
     * The layout comes from the question's view type, so this item uses whatever layout that type
     * maps to.
     */
    override fun getLayout() = question.viewType.layoutRes

    override fun bind(viewBinding: CovidVaccineQuestionParagraphBinding, position: Int) {
        // A null or empty option list gives a null paragraph text.
        viewBinding.paragraphText = question.options?.firstOrNull()?.label
        // The answer is recorded only while nextShown is false; every bind in that state repeats
        // the call.
        if (!question.nextShown) {
            question.optionSelectionChanged(
                option = "",
                nextStep = question.noOptionsNextStep,
                radioButton = null
            )
            // Pass on the first option's service type, if it has one
            if (question.options?.firstOrNull()?.serviceTypeName != null && question.options?.firstOrNull()?.serviceTypeName?.isNotNullOrEmpty() == true) {
                question.serviceTypeForCOVID = question.options?.firstOrNull()?.serviceTypeName
            }
        }
    }
}
