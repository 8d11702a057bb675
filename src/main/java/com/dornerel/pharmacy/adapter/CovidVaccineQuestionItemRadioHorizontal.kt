/*
 * Binds a question as a horizontal row of radio buttons, pairing each child of the group with the
 * option at the same index. Each button's checked state comes from the question's current answer.
 * A click tells the listener the item position, records the option's label and next step on the
 * question, and copies the option's service type when it has one.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import android.widget.RadioButton

import androidx.core.view.forEachIndexed

import com.dornerel.pharmacy.databinding.CovidVaccineQuestionRadioButtonHorizontalBinding
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.xwray.groupie.viewbinding.BindableItem

class CovidVaccineQuestionItemRadioHorizontal(
    private val question: CovidVaccineQuestion,
    private val listener: ItemSelected
) : BindableItem<CovidVaccineQuestionRadioButtonHorizontalBinding>() {
    override fun initializeViewBinding(view: View): CovidVaccineQuestionRadioButtonHorizontalBinding =
        CovidVaccineQuestionRadioButtonHorizontalBinding.bind(view)

    override fun getLayout() = question.viewType.layoutRes

    override fun bind(viewBinding: CovidVaccineQuestionRadioButtonHorizontalBinding, position: Int) {
        viewBinding.question = question

        // Children and options are paired by position, so the layout's buttons and the option list
        // must be in the same order.
        viewBinding.radioGroup.forEachIndexed { index, child ->
            val option = question.options?.get(index)
            (child as RadioButton).isChecked = question.isOptionSelected(option?.label.orEmpty())
            child.setOnClickListener {
                // The listener is told before the question's selection changes.
                listener.onItemCheck(position,it)

                question.optionSelectionChanged(
                    option = option?.label.orEmpty(),
                    nextStep = option?.nextStep,
                    radioButton = child as RadioButton
                )
                (it as RadioButton).isChecked = true
                if (option?.serviceTypeName.isNotNullOrEmpty()) {
                    question.serviceTypeForCOVID = option?.serviceTypeName
                }
            }
        }
    }
}
