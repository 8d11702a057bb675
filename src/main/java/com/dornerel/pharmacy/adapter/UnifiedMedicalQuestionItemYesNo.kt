/*
 * Shows a yes/no medical question as a list row and keeps its radio group in step with the
 * question's selection flags. Each bind detaches the old change listener and restores the checked
 * button from the model. It then attaches a listener that writes new checks back to the model. The
 * click listeners report the row position to the ItemSelected listener.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.UnifiedQuestionYesNoBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.xwray.groupie.viewbinding.BindableItem

class UnifiedMedicalQuestionItemYesNo(
    var question: MedicalQuestion.MedicalQuestionYesNo,
    val listener: ItemSelected
) : BindableItem<UnifiedQuestionYesNoBinding>() {
    override fun bind(viewBinding: UnifiedQuestionYesNoBinding, position: Int) {

        viewBinding.medicalQuestionModel = question
        // Model captured at bind time; the radio listener updates this instance
        val data = viewBinding.medicalQuestionModel
        // Detaching the listener before clearCheck and check stops the restore step from writing
        // back into the model of a recycled row.
        viewBinding.radioGroup.setOnCheckedChangeListener(null)
        viewBinding.radioGroup.clearCheck()
        // If both flags are set, yes takes precedence.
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
    }


    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): UnifiedQuestionYesNoBinding {
        return UnifiedQuestionYesNoBinding.bind(view)
    }
}
