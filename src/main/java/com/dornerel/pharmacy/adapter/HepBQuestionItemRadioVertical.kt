/*
 * Groupie item that shows one Hep B question as a vertical radio group, putting each option's
 * label on an existing radio button. Clicks go first to the listener and then to the question
 * model.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import android.widget.RadioButton
import androidx.core.view.forEachIndexed
import com.dornerel.pharmacy.databinding.HepbRadioButtonsVerticalBinding
import com.dornerel.pharmacy.model.HepBVaccineQuestion
import com.xwray.groupie.viewbinding.BindableItem

class HepBQuestionItemRadioVertical(
    private val question: HepBVaccineQuestion,
    private val listener: ItemSelected
) : BindableItem<HepbRadioButtonsVerticalBinding>() {
    override fun bind(viewBinding: HepbRadioButtonsVerticalBinding, position: Int) {
        viewBinding.question = question

        val screeningOption = question.hepBAdditionalInfoUI.options

        // Pairs buttons with options by position; for example, 3 options and 5 buttons show the
        // first 3 buttons and hide the last 2, while options beyond the button count are never
        // shown.
        viewBinding.radioGroup.forEachIndexed { index, view ->
            val radioButton = view as RadioButton
            if(index < screeningOption.size) {
                val radioButtonOption = screeningOption[index]
                radioButton.visibility = View.VISIBLE
                radioButton.text = radioButtonOption?.label?: ""

                // Checked state is read from the model on every bind, so a recycled view shows
                // this question's selection. A null option counts as an empty label.
                radioButton.isChecked = question.isOptionSelected(radioButtonOption?.label?: "")

                // The listener sees the click before the model records the new selection.
                radioButton.setOnClickListener {
                    listener.onItemCheck(position, it)
                    question.optionSelectionChanged(radioButtonOption?.label?: "", position)
                }
            } else {
                // Hide the radio buttons that have no matching option
                radioButton.visibility = View.GONE
            }
        }
    }

    /**
     * The layout comes from the question, and it must be one that HepbRadioButtonsVerticalBinding
     * can bind.
     */
    override fun getLayout() = question.layoutRes

    override fun initializeViewBinding(view: View) : HepbRadioButtonsVerticalBinding =
        HepbRadioButtonsVerticalBinding.bind(view)
}
