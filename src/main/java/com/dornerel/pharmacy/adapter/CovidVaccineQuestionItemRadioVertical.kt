/*
 * Binds a question as a vertical list of option rows, each a ConstraintLayout holding a radio
 * button, an image and a description text. Rows past the option count are hidden. Visible rows get
 * the option label, an accessibility description and a checked state from the question's answer. A
 * click tells the listener, records the label and next step, copies any service type, and calls
 * notifyChanged so the item rebinds and every row's checked state is redrawn from the new answer.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.forEachIndexed

import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.CovidVaccineRadioButtonsVerticalBinding
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.xwray.groupie.viewbinding.BindableItem

class CovidVaccineQuestionItemRadioVertical(
    private val question: CovidVaccineQuestion,
    private val listener: ItemSelected
) : BindableItem<CovidVaccineRadioButtonsVerticalBinding>() {
    override fun initializeViewBinding(view: View): CovidVaccineRadioButtonsVerticalBinding =
        CovidVaccineRadioButtonsVerticalBinding.bind(view)

    override fun getLayout() = question.viewType.layoutRes

    override fun bind(viewBinding: CovidVaccineRadioButtonsVerticalBinding, position: Int) {
        viewBinding.question = question
        // A null option list counts as zero, so every row is hidden.
        val optionSize = question.options?.size ?: 0
        // Show only as many rows as there are options
        viewBinding.radioGroup.forEachIndexed { index, container ->
            container.visibility = if (index < optionSize) View.VISIBLE else View.GONE
        }
        // This second pass fills only the visible rows; a child that is not a ConstraintLayout is
        // skipped.
        viewBinding.radioGroup.forEachIndexed { index, container ->
            if (index < optionSize) {
                if (container is ConstraintLayout) {
                    container.children.forEach { view ->
                        if (view is RadioButton) {
                            val option = question.options?.get(index)
                            // Cleared first so a reused view drops a stale check before the answer
                            // is applied below.
                            view.isChecked = false
                            view.text = option?.label ?: ""
                            // Example: label "Yes" with description "Booster" gives "Yes Booster";
                            // with no description it gives "Yes " with a trailing space.
                            val contentDesc =
                                view.text.toString() + " " + (if (option?.description.isNotNullOrEmpty()) option?.description else "")
                            view.contentDescription = contentDesc

                            view.isChecked = question.isOptionSelected(option?.label.orEmpty())
                            view.setOnClickListener {
                                listener.onItemCheck(position, it)
                                question.optionSelectionChanged(
                                    option = option?.label.orEmpty(),
                                    nextStep = option?.nextStep,
                                    radioButton = view as RadioButton
                                )
                                (it as RadioButton).isChecked = true
                                if (option?.serviceTypeName.isNotNullOrEmpty()) {
                                    question.serviceTypeForCOVID = option?.serviceTypeName
                                }
                                // Each button sits inside its own ConstraintLayout, so the group
                                // cannot uncheck the others itself; rebinding applies
                                // isOptionSelected to every row again.
                                this.notifyChanged()
                            }
                        } else if (view is ImageView) {
                            if ("".isNotNullOrEmpty()) {
                                view.setOnClickListener {
                                    CoreUIUtils.showAlertDialog(
                                        context = it.context,
                                        message = "",
                                        positiveButton =
                                        it.context.getString(R.string.close),
                                        negativeButton = "",
                                        clickListener = null
                                    )
                                }
                            } else {
                                view.visibility = View.GONE
                            }
                        } else if (view is TextView) {
                            // The text shows only when the option has a description. A
                            // sub-description is appended after a space, a line break and a space.
                            if (question.options?.get(index)?.description.isNotNullOrEmpty()) {
                                view.visibility = View.VISIBLE
                                if (question.options?.get(index)?.subDescription.isNotNullOrEmpty()) {
                                    val str =
                                        "${question.options?.get(index)?.description}" + " \n " + "${question.options?.get(
                                            index
                                        )?.subDescription}"
                                    view.text = str
                                } else {
                                    view.text = question.options?.get(index)?.description
                                }
                            } else {
                                // Hidden in this case so a reused row does not show an earlier
                                // option's text.
                                view.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }
}
