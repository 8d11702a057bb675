/*
 * Binds a free-text question and records what the user types as its answer. Each bind removes the
 * watcher that an earlier bind stored in the field's tag, then installs and stores a new one, so a
 * recycled field reports only to its current question. While the next step is not shown, each
 * non-empty change picks the first option that has a next step, copies a service type, and passes
 * the typed text with that option's next step to the question.
 */
package com.dornerel.pharmacy.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.dornerel.pharmacy.databinding.CovidVaccineQuestionTextInputBinding
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.xwray.groupie.viewbinding.BindableItem

class CovidVaccineQuestionItemText(private val question: CovidVaccineQuestion) :
    BindableItem<CovidVaccineQuestionTextInputBinding>() {
    override fun initializeViewBinding(view: View) = CovidVaccineQuestionTextInputBinding.bind(view)

    override fun getLayout() = question.viewType.layoutRes

    override fun bind(viewBinding: CovidVaccineQuestionTextInputBinding, position: Int) {
        viewBinding.question = question
        // The field's tag holds the watcher of the question shown before; it is removed first.
        val editText = viewBinding.textInfoField.editText
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the field records nothing, so the last non-empty answer stays.
                if (s.toString().isNotNullOrEmpty()) {
                    // Take the service type from the option leading to a next step, else from the first option
                    if (!question.nextShown) {
                        val option = question.options?.firstOrNull { it.nextStep.isNotNullOrEmpty() }
                        if (option?.serviceTypeName.isNotNullOrEmpty()) {
                            question.serviceTypeForCOVID = option?.serviceTypeName
                        } else {
                            // Fallback when the chosen option has no service type or no option has
                            // a next step: the first option's service type, if it is not empty.
                            if (question.options?.firstOrNull()?.serviceTypeName?.isNotNullOrEmpty() == true) {
                                question.serviceTypeForCOVID =
                                    question.options?.firstOrNull()?.serviceTypeName
                            }
                        }
                        // nextStep is null when no option has a next step.
                        question.optionSelectionChanged(
                            option = s.toString(),
                            nextStep = option?.nextStep,
                            radioButton = null
                        )
                    }
                }
            }
        }
        // Stored in the tag so the next bind of this view can find and remove it.
        editText.tag = watcher
        editText.addTextChangedListener(watcher)
    }
}
