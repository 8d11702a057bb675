/*
 * Shows a yes/no/not-sure medical question as a list row. The question model is handed to the
 * data-bound layout. Each of the three buttons reports its click, with the row position, to the
 * ItemSelected listener, which decides what the choice means.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.databinding.UnifiedQuestionYesNoNotSureBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.xwray.groupie.viewbinding.BindableItem

class UnifiedMedicalQuestionItemYesNoNotSure(
    private val question: MedicalQuestion.MedicalQuestionYesNoNotSure,
    private val listener: ItemSelected
) :
    BindableItem<UnifiedQuestionYesNoNotSureBinding>() {

    override fun bind(viewBinding: UnifiedQuestionYesNoNotSureBinding, position: Int) {
        viewBinding.medicalQuestionModel = question
        // The position is captured when the row is bound, so the click reports the position from
        // the most recent bind.
        viewBinding.yesButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
        viewBinding.noButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
        viewBinding.unsureButton.setOnClickListener {
            listener.onItemCheck(position, it)
        }
    }

    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): UnifiedQuestionYesNoNotSureBinding {
        return UnifiedQuestionYesNoNotSureBinding.bind(view)
    }
}
