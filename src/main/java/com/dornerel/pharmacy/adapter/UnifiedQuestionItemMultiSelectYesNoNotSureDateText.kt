/*
 * Renders a questionnaire item that builds one checkbox per option of the question's check list
 * and also offers yes, no and unsure buttons. Each bind hands the question model and view model to
 * the layout's data binding and rebuilds the checkbox row from the model's current selection.
 * Checkbox toggles are written back into the question through optionSelectionChanged before the
 * ItemSelected listener is told. All interactions, checkbox or button, report the same adapter
 * position to the listener along with the view that was touched.
 */
package com.dornerel.pharmacy.adapter

import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.UnifiedMultiselectWithDateBinding
import com.dornerel.pharmacy.model.MedicalQuestion
import com.dornerel.pharmacy.viewmodel.MedicalQuestionnaireViewModel
import com.xwray.groupie.viewbinding.BindableItem
import kotlin.math.roundToInt

class UnifiedQuestionItemMultiSelectYesNoNotSureDateText(private val question: MedicalQuestion.MedicalQuestionMultiSelectWithYesNoNotSureTextBox, private val viewModel: MedicalQuestionnaireViewModel, private val listener: ItemSelected) :
    BindableItem<UnifiedMultiselectWithDateBinding>() {
    override fun getLayout(): Int {
        return question.viewInfo.layoutRes
    }

    override fun bind(viewBinding: UnifiedMultiselectWithDateBinding, position: Int) {
        viewBinding.medicalQuestionModel = question
        viewBinding.viewModel = viewModel

        // Bound views are reused by the list, so old checkboxes are cleared first; without this,
        // each rebind would append a second set of options.
        viewBinding.checkboxParentLayout.removeAllViews()
        viewBinding.medicalQuestionModel?.checkList?.forEachIndexed { index, option ->
            val checkBox =
                CheckBox(ContextThemeWrapper(viewBinding.checkboxParentLayout.context, R.style.CheckBox)).apply {
                    setTextAppearance(R.style.GeneralTextNunitoSansRegular)
                    buttonDrawable = ContextCompat.getDrawable(context, R.drawable.custom_vaccine_checkbox)
                    // 12dp padding on start, top and bottom
                    val paddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)
                    setPaddingRelative(paddingPx.roundToInt(), paddingPx.roundToInt(), 0, paddingPx.roundToInt())
                    text = option
                    // The spoken label adds the option's place in the list; for the third of four
                    // options the string resource receives 3 and 4.
                    contentDescription = option + " " + viewBinding.root.resources.getString(
                        R.string.x_of_n_desc_int,
                        index + 1,
                        question.checkList.size
                    )

                    // The checked state is restored from the model before the change listener is
                    // attached, so this restore does not report a change back to the question or
                    // the listener.
                    isChecked = question.isOptionSelected(option)
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        question.optionSelectionChanged(buttonView.text.toString(), isChecked)
                        // The checkbox itself is passed as the view, so the listener can tell a
                        // checkbox change apart from the three buttons below.
                        listener.onItemCheck(position, this)
                    }
                }

            viewBinding.checkboxParentLayout.addView(checkBox as View?)
        }

        // All three buttons share one callback shape; the listener decides yes, no or unsure from
        // the view it receives.
        viewBinding.yesButton.setOnClickListener { view ->
            listener.onItemCheck(position, view)
        }

        viewBinding.noButton.setOnClickListener { view ->
            listener.onItemCheck(position, view)
        }

        viewBinding.unsureButton.setOnClickListener { view ->
            listener.onItemCheck(position, view)
        }
    }

    override fun initializeViewBinding(view: View): UnifiedMultiselectWithDateBinding {
        return UnifiedMultiselectWithDateBinding.bind(view)
    }
}
