/*
 * Shows a multi-select question with a free-text box. bind rebuilds one CheckBox per option and
 * restores each box from the question's stored selection. Every toggle is written back into the
 * question before the listener is told the row position. Selection lives in the question rather
 * than the views, so recycled rows redraw the right answers.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.QuestionMultiselectWithTextBoxBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.util.ui.addEditTextRegexFilters
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem

class MedicalQuestionItemMultiSelectTextBox(
    private val question: MedicalQuestion.MedicalQuestionMultiSelectWithTextBox,
    private val viewModel: MedicalQuestionnaireViewModel,
    private val listener: ItemSelected
) : BindableItem<QuestionMultiselectWithTextBoxBinding>() {

    override fun bind(viewBinding: QuestionMultiselectWithTextBoxBinding, position: Int) {
        viewBinding.viewModel = viewModel
        viewBinding.medicalQuestionModel = question
        viewBinding.run {
            // Rows are recycled, so the old checkboxes must be removed or each rebind would append
            // another full set.
            checkboxParentLayout.removeAllViews()
            textInfoField.editTextView.addEditTextRegexFilters(arrayOf(question.inputFilter))
            medicalQuestionModel?.checkList?.forEachIndexed() { i: Int, string: String ->
                CheckBox(checkboxParentLayout.context).apply {
                    text = string
                    // The description adds a 1-based index and the total, so the second of four
                    // options passes 2 and 4 to the resource.
                    contentDescription =
                        string + " " + root.resources.getString(
                            R.string.x_of_n_desc_int,
                            i + 1,
                            question.checkList.size
                        )
                    // This is set before the listener is attached, so restoring state does not
                    // call optionSelectionChanged.
                    isChecked = question.isOptionSelected(string)
                    setOnCheckedChangeListener { compoundbutton: CompoundButton, isChecked ->
                        question.optionSelectionChanged(compoundbutton.text.toString(), isChecked)
                        // The position is the value captured when this row was bound.
                        listener.onItemCheck(position, this)
                    }
                    checkboxParentLayout.addView(this)
                }
            }
        }
    }

    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): QuestionMultiselectWithTextBoxBinding {
        return QuestionMultiselectWithTextBoxBinding.bind(view)
    }

}
