/*
 * Shows a multi-select question that also has yes, no and not sure buttons. bind rebuilds one
 * CheckBox per checklist option and restores each from the stored selection. Toggles go to the
 * question first and then to the listener. The three buttons only pass the row position and the
 * clicked view to the listener; any change they make to the question comes from the layout's
 * binding or the listener.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.QuestionMultiselectWithDateBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem

class MedicalQuestionItemMultiSelectYesNoNotSureDateText(
    private val question: MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox,
    private val viewModel: MedicalQuestionnaireViewModel,
    private val listener: ItemSelected
) : BindableItem<QuestionMultiselectWithDateBinding>() {


    override fun bind(viewBinding: QuestionMultiselectWithDateBinding, position: Int) {
        viewBinding.medicalQuestionModel = question
        viewBinding.viewModel = viewModel
        viewBinding.run {
            // Clearing first keeps a recycled row from gaining a second set of checkboxes.
            checkboxParentLayout.removeAllViews()
            medicalQuestionModel?.checkList?.forEachIndexed() { i: Int, string: String ->
                CheckBox(checkboxParentLayout.context).apply {
                    text = string
                    contentDescription =
                        string + " " + root.resources.getString(
                            R.string.x_of_n_desc_int,
                            i + 1,
                            question.checkList.size
                        )
                    // The state is restored before the listener exists, so rebinding does not
                    // report a change back to the question.
                    isChecked = question.isOptionSelected(string)
                    setOnCheckedChangeListener { compoundbutton: CompoundButton, isChecked ->
                        question.optionSelectionChanged(compoundbutton.text.toString(), isChecked)
                        listener.onItemCheck(position, this)
                    }
                    checkboxParentLayout.addView(this)
                }
            }
        }
        // Every button passes the same position, so the listener must tell them apart by the view
        // it receives.
        viewBinding.yesButton.setOnClickListener() {
            listener.onItemCheck(position, it)
        }
        viewBinding.noButton.setOnClickListener() {
            listener.onItemCheck(position, it)
        }
        viewBinding.unsureButton.setOnClickListener() {
            listener.onItemCheck(position, it)
        }
    }

    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): QuestionMultiselectWithDateBinding {
        return QuestionMultiselectWithDateBinding.bind(view)
    }


}
