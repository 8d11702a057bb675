/*
 * Shows a multi-select medical question as a list row, with checkboxes built in code from the
 * question's checkList and a text field filtered by the question's input filter. On each bind the
 * old checkboxes are removed, and one styled CheckBox per option is added with an "x of n" content
 * description. Each box's checked state is read from the question. Toggling a box updates the
 * question's selection and notifies the ItemSelected listener with the row position.
 */
package com.dornerel.pharmacy.adapter

import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.UnifiedQuestionMultiTextinputBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.util.ui.addEditTextRegexFilters
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.math.roundToInt

class UnifiedQuestionItemMultiSelectTextInput(
    private val question: MedicalQuestion.MedicalQuestionMultiSelectWithTextBox,
    private val listener: ItemSelected
) : BindableItem<UnifiedQuestionMultiTextinputBinding>() {

    override fun bind(viewBinding: UnifiedQuestionMultiTextinputBinding, position: Int) {
        viewBinding.medicalQuestionModel = question
        // Clearing first keeps a recycled row from stacking a second set of checkboxes on top of
        // the previous question's.
        viewBinding.checkboxParentLayout.removeAllViews()
        viewBinding.textInfoField.editText.addEditTextRegexFilters(arrayOf(question.inputFilter))
        viewBinding.medicalQuestionModel?.checkList?.let {

            for ((index,i) in it.withIndex()) {

                val chkBox = CheckBox(
                    ContextThemeWrapper(
                        viewBinding.checkboxParentLayout.context,
                        R.style.CheckBox
                    )
                )
                chkBox.setTextAppearance(R.style.GeneralTextNunitoSansRegular)

                chkBox.setButtonDrawable(ContextCompat.getDrawable(chkBox.context,R.drawable.custom_vaccine_checkbox))
                chkBox.text = i
                // For the second of three options, the description is the option text followed by
                // the string formatted with 2 and 3.
                val contentDesc = "$i " + viewBinding.root.resources.getString(
                    R.string.x_of_n_desc_int,
                    index + 1,
                    question.checkList.size
                )
                chkBox.contentDescription = contentDesc
                // 12dp converted to pixels
                val padding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    12f,
                    chkBox.resources.displayMetrics
                ).roundToInt()
                chkBox.setPaddingRelative(
                    padding,
                    padding,
                    0,
                    padding
                )

                // The checked state is set before the listener is attached, so restoring it does
                // not report a change.
                chkBox.isChecked = question.isOptionSelected(i)
                chkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                    question.optionSelectionChanged(buttonView.text.toString(), isChecked)
                    // The CheckBox itself is passed to the listener as the clicked view.
                    listener.onItemCheck(position, chkBox)

                }
                viewBinding.checkboxParentLayout.addView(chkBox)
            }
        }
    }

    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun initializeViewBinding(view: View): UnifiedQuestionMultiTextinputBinding {
        return UnifiedQuestionMultiTextinputBinding.bind(view)
    }
}
