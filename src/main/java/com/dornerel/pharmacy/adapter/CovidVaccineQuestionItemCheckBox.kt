/*
 * Binds a question that has one main check box and one sub check box; the sub group is visible
 * only while an option is selected. Both loops write to the same two views, so the last entry in
 * options and in subOptions decides each box's label, checked state and listener. Checking reports
 * that entry's next step to the question. Unchecking clears the answer and selection flags and
 * reports the previous question's key from list as the next step. Listeners are detached before
 * checked states are restored, so a bind fires no callbacks.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import android.widget.CheckBox
import com.dornerel.pharmacy.databinding.CovidVaccineQuestionCheckboxBinding
import com.dornerel.pharmacy.model.CovidVaccineParsedOption
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.xwray.groupie.viewbinding.BindableItem

/** Item adapter for a check box based question */
class CovidVaccineQuestionItemCheckBox(
    private val question: CovidVaccineQuestion,
    private val listener: ItemSelected,
    val list: List<CovidVaccineQuestion>
) : BindableItem<CovidVaccineQuestionCheckboxBinding>() {

    override fun getLayout() = question.viewType.layoutRes
    override fun bind(viewHolder: CovidVaccineQuestionCheckboxBinding, position: Int) {
        viewHolder.question = question
        question.options?.forEach { it ->
            viewHolder.auxMainCh.text = it.label
            // Removing the old listener keeps the isChecked assignment below from running the
            // previous bind's callback and changing the model.
            viewHolder.auxMainCh.setOnCheckedChangeListener(null)
            viewHolder.auxMainCh.isChecked = it.isSelected
            if (it.isSelected) {
                viewHolder.subGroup.visibility = View.VISIBLE
            } else {
                viewHolder.subGroup.visibility = View.INVISIBLE
            }
            viewHolder.auxMainCh.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    viewHolder.subGroup.visibility = View.VISIBLE
                    listener.onItemCheck(position, buttonView)
                    it.isSelected = true
                    question.mainCheckBoxChecked(
                        buttonView.text.toString(),
                        it.nextStep,
                        buttonView as CheckBox
                    )
                } else {
                    question.answer = ""
                    // When unchecked, the next step is the key of the preceding question
                    val nextStep = list[position - 1].key
                    listener.onItemCheck(position, buttonView)
                    question.mainCheckBoxChecked(
                        buttonView.text.toString(),
                        nextStep,
                        buttonView as CheckBox
                    )
                    // The option flag is cleared only after the question has been told. Clearing
                    // every sub-option makes the next bind show the sub box unchecked.
                    it.isSelected = false
                    question.subOptions?.forEach {
                        it.isSelected = false
                    }
                    viewHolder.subGroup.visibility = View.INVISIBLE
                }
            }
        }
        question.subOptions?.forEach {
            viewHolder.auxSubCh.text = it.label
            viewHolder.auxSubCh.setOnCheckedChangeListener(null)
            viewHolder.auxSubCh.isChecked = it.isSelected
            if (it.isSelected) {
                viewHolder.auxSubCh.requestFocus()
                viewHolder.subGroup.visibility = View.VISIBLE
            } else {
                // An unselected sub entry still leaves the group visible while any main option is
                // selected, matching the rule for the main box.
                viewHolder.subGroup.visibility =
                    if (question.options?.any { option -> option.isSelected } == true) View.VISIBLE else View.INVISIBLE
            }
            subCheckBox(viewHolder, position, it)
        }
    }

    /**
     * Installs the sub box listener for one entry. Checking sets the answer to "true", marks the
     * entry and passes the matching sub-option's next step. Unchecking clears the answer and
     * flags, steps back to the previous question's key and hides the group.
     */
    private fun subCheckBox(
        viewHolder: CovidVaccineQuestionCheckboxBinding,
        position: Int,
        data: CovidVaccineParsedOption
    ) {
        viewHolder.auxSubCh.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                question.answer = "true"
                data.isSelected = true
                listener.onItemCheck(position, buttonView as CheckBox)
                val nextStep = question.subOptions?.firstOrNull {
                    it.label == buttonView.text.toString()
                }?.nextStep
                question.subCheckBoxSelectionChanged(
                    buttonView.text.toString(),
                    nextStep,
                    isChecked
                )
            } else {
                question.answer = ""
                data.isSelected = false
                // Unchecking the sub box also deselects every main option in the model; the main
                // check box view keeps its state until the next bind.
                question.options?.forEach {
                    it.isSelected = false
                }
                // As in the main box listener, position 0 would index list at -1 and throw.
                val nextStep = list[position - 1].key
                listener.onItemCheck(position, buttonView as CheckBox)
                question.subCheckBoxSelectionChanged(
                    buttonView.text.toString(),
                    nextStep,
                    isChecked
                )
                viewHolder.subGroup.visibility = View.INVISIBLE
            }

        }
    }

    override fun initializeViewBinding(view: View): CovidVaccineQuestionCheckboxBinding =
        CovidVaccineQuestionCheckboxBinding.bind(view)

}
