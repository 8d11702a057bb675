/*
 * Shows a yes/no medical question with an extra text field as a list row. Binding restores the
 * radio selection from the question's flags while the change listener is detached, then reattaches
 * a listener that writes checks back to the model. Button clicks go to the ItemSelected listener
 * with the row position, and the text field gets the question's regex filter.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.UnifiedQuestionYesNoTextBoxBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.util.ui.addEditTextRegexFilters
import com.xwray.groupie.viewbinding.BindableItem

class UnifiedMedicalQuestionItemYesNoTextBox(
    private var question: MedicalQuestion.MedicalQuestionYesNoTextbox,
    private val listener: ItemSelected
) : BindableItem<UnifiedQuestionYesNoTextBoxBinding>() {
    override fun bind(viewBinding: UnifiedQuestionYesNoTextBoxBinding, position: Int) {
        viewBinding.medicalQuestionModel = question
        // Model captured at bind time; the radio listener updates this instance
        val data = viewBinding.medicalQuestionModel
        // The listener is removed first so that restoring the saved check on a recycled view does
        // not write into the model.
        viewBinding.radioGroup.setOnCheckedChangeListener(null)
        viewBinding.radioGroup.clearCheck()
        if (question.yesButtonSelected) {
            viewBinding.radioGroup.check(viewBinding.yesButton.id)
        } else if (question.noButtonSelected) {
            viewBinding.radioGroup.check(viewBinding.noButton.id)
        }

        viewBinding.radioGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.yes_Button -> {
                    data?.yesButtonSelected = true
                }
                R.id.no_Button -> {
                    data?.noButtonSelected = true
                }
            }

        }


        viewBinding.yesButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }

        viewBinding.noButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
        // The filter is applied again on every bind, using the yesNoTextFilter pattern carried by
        // the question.
        viewBinding.textInfoField.editText.addEditTextRegexFilters(arrayOf(question.yesNoTextFilter))

    }

    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): UnifiedQuestionYesNoTextBoxBinding {
        return UnifiedQuestionYesNoTextBoxBinding.bind(view)
    }
}
