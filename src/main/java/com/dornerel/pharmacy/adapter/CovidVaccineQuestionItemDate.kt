/*
 * Binds a date question to a text field and advances the questionnaire once the typed text passes
 * validateDate. Each bind removes the watcher kept in the EditText's tag and installs a new one,
 * so a recycled view never ends up with two watchers. While question.nextShown is false, each
 * valid date is passed to optionSelectionChanged with the first option that has a next step.
 * serviceTypeForCOVID is then set from that option's service type, or else from the first
 * option's.
 */
package com.dornerel.pharmacy.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dornerel.pharmacy.databinding.CovidVaccineQuestionDateBinding
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.pharmacy.util.validateDate
import com.xwray.groupie.viewbinding.BindableItem

/** Item adapter for a date based question */
class CovidVaccineQuestionItemDate(private val question: CovidVaccineQuestion) :
    BindableItem<CovidVaccineQuestionDateBinding>() {

    override fun getLayout() = question.viewType.layoutRes
    override fun bind(viewHolder: CovidVaccineQuestionDateBinding, position: Int) {
        // An empty value clears the error flag, so a blank field shows no error when bound.
        if (question.dateField?.unifiedValue.isNullOrEmpty())
            question.dateField?.showError = false
        // Each bind replaces the watcher kept in the EditText's tag. editText!! requires the input
        // layout to contain an edit text.
        val editText = viewHolder.textInfoField.editText!!
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        viewHolder.question = question
        editText.tag = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Once the question reports that the next step is shown, further edits are no
                // longer forwarded.
                if (question.nextShown.not()) {
                    // Validation runs on every keystroke; partial text that fails does nothing and
                    // leaves any earlier answer in place.
                    if (validateDate(s.toString())) {
                        val nextIntent = question.options?.firstOrNull {
                            it.nextStep.isNotNullOrEmpty()
                        }?.nextStep
                        // No radio button is involved, so only the text and next step are passed.
                        question.optionSelectionChanged(
                            s.toString(),
                            nextIntent,
                            radioButton = null
                        )
                        // For example, with options A (no next step, type X) and B (next step,
                        // type Y), the result is Y. If B had no type, it falls back to A's X. If
                        // neither has a type, the field keeps its old value.
                        if (question.options?.firstOrNull { it.nextStep.isNotNullOrEmpty() }
                                ?.serviceTypeName.isNotNullOrEmpty()
                        ) {
                            question.serviceTypeForCOVID =
                                question.options?.firstOrNull { it.nextStep.isNotNullOrEmpty() }
                                    ?.serviceTypeName
                        } else if (question.options?.firstOrNull { true }?.serviceTypeName.isNotNullOrEmpty()) {
                            question.serviceTypeForCOVID =
                                question.options?.firstOrNull { true }?.serviceTypeName
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }.also { editText.addTextChangedListener(it) }

    }

    override fun initializeViewBinding(view: View): CovidVaccineQuestionDateBinding {
        return CovidVaccineQuestionDateBinding.bind(view)
    }
}
