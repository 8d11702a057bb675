/*
 * Binds a vertical question whose main options are radio buttons placed directly in a container
 * and whose sub-options sit in nested RadioGroups. Bind walks the container's children in order.
 * It fills radio buttons from question.options and nested groups from question.subOptions, keeping
 * a separate counter for each, so labels are assigned by position. Clicking a main button stores
 * its label as the answer, notifies the ItemSelected listener, unchecks the other three main
 * buttons and shows only the matching auxiliary section. Clicking a sub-option notifies the
 * listener and passes its label and next step to the question.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.CovidQuestionVerticalEmbeddedRadioGroupBinding
import com.dornerel.pharmacy.model.CovidVaccineQuestion
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Each instance wraps one question, and all clicks on it are reported to the given listener with
 * the adapter position captured at bind time.
 */
class CovidVaccineQuestionEmbeddedRadioVertical(
    private val question: CovidVaccineQuestion,
    private val listener: ItemSelected
) : BindableItem<CovidQuestionVerticalEmbeddedRadioGroupBinding>() {

    /**
     * The layout comes from the question's view type, so that layout must inflate into
     * CovidQuestionVerticalEmbeddedRadioGroupBinding, or initializeViewBinding fails.
     */
    override fun getLayout(): Int = question.viewType.layoutRes

    override fun bind(viewHolder: CovidQuestionVerticalEmbeddedRadioGroupBinding, position: Int) {
        viewHolder.question = question
        // Main options are radio buttons directly in the container, sub-options sit in a nested RadioGroup
        val container = viewHolder.itemContainer
        // subOptionPointer is never reset between groups, so sub-options continue across several
        // nested groups. For example, with 3 sub-options and two groups of 2 buttons, the first
        // group gets labels 0 and 1, and the second gets label 2 and hides its other button.
        var optionPointer = 0
        var subOptionPointer = 0
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is RadioButton) {
                // Buttons beyond the option count are hidden. With 2 options and 4 buttons, the
                // first two are filled and the last two become GONE.
                if (optionPointer < (question.options?.size ?: 0)) {
                    val data = question.options?.get(optionPointer)
                    child.text = data?.label
                    // Visibility is only switched on for a non-empty label; an empty label leaves
                    // whatever visibility the layout gave the button.
                    if (child.text.isNotEmpty()) {
                        child.visibility = View.VISIBLE
                    }
                    // Restoring the checked state from the question makes a recycled view show the
                    // stored answer; a null label is matched as an empty string.
                    child.isChecked = question.isOptionSelected(data?.label ?: "")
                    // The listener is replaced on every bind, so it captures this bind's position
                    // and option data.
                    child.setOnClickListener {
                        (child as RadioButton).isChecked = true
                        listener.onItemCheck(position, child)
                        question.answer = data?.label

                        // Each branch shows the auxiliary radio and hook for the clicked button,
                        // hides the other auxiliary radios and end hooks, and shows its own end
                        // hook only when the paired sub-option label has text. Buttons 1 to 4 are
                        // paired with sub-options One, Three, Five and Seven. A button with any
                        // other id only records the answer and notifies the listener.
                        when(child.id) {
                            R.id.radio_btn_1 -> {
                                viewHolder.auxRadio1.visibility = View.VISIBLE
                                viewHolder.hookAuxOne.visibility = View.VISIBLE
                                viewHolder.auxRadio2.visibility = View.GONE
                                viewHolder.auxRadio3.visibility = View.GONE
                                viewHolder.auxRadio4.visibility = View.GONE
                                viewHolder.radioBtn2.isChecked = false
                                viewHolder.radioBtn3.isChecked = false
                                viewHolder.radioBtn4.isChecked = false

                                viewHolder.hookEndAuxTwo.visibility = View.GONE
                                viewHolder.hookEndAuxThree.visibility = View.GONE
                                viewHolder.hookEndAuxFour.visibility = View.GONE
                                // subOptionOne's text was filled in the RadioGroup pass of this
                                // bind, so an unfilled sub-option keeps this end hook hidden.
                                if (viewHolder.subOptionOne.text.isNullOrEmpty()) {
                                    viewHolder.hookEndAuxOne.visibility = View.GONE
                                } else {
                                    viewHolder.hookEndAuxOne.visibility = View.VISIBLE
                                }
                            }
                            R.id.radio_btn_2 -> {
                                viewHolder.auxRadio1.visibility = View.GONE
                                viewHolder.hookAuxTwo.visibility = View.VISIBLE
                                viewHolder.auxRadio2.visibility = View.VISIBLE
                                viewHolder.auxRadio3.visibility = View.GONE
                                viewHolder.auxRadio4.visibility = View.GONE
                                viewHolder.radioBtn1.isChecked = false
                                viewHolder.radioBtn3.isChecked = false
                                viewHolder.radioBtn4.isChecked = false

                                viewHolder.hookEndAuxOne.visibility = View.GONE
                                viewHolder.hookEndAuxThree.visibility = View.GONE
                                viewHolder.hookEndAuxFour.visibility = View.GONE
                                if (viewHolder.subOptionThree.text.isNullOrEmpty()) {
                                    viewHolder.hookEndAuxTwo.visibility = View.GONE
                                } else {
                                    viewHolder.hookEndAuxTwo.visibility = View.VISIBLE
                                }
                            }
                            R.id.radio_btn_3 -> {
                                viewHolder.auxRadio1.visibility = View.GONE
                                viewHolder.auxRadio2.visibility = View.GONE
                                viewHolder.hookAuxThree.visibility = View.VISIBLE
                                viewHolder.auxRadio3.visibility = View.VISIBLE
                                viewHolder.auxRadio4.visibility = View.GONE

                                viewHolder.radioBtn1.isChecked = false
                                viewHolder.radioBtn2.isChecked = false
                                viewHolder.radioBtn4.isChecked = false

                                viewHolder.hookEndAuxOne.visibility = View.GONE
                                viewHolder.hookEndAuxTwo.visibility = View.GONE
                                viewHolder.hookEndAuxFour.visibility = View.GONE
                                if (viewHolder.subOptionFive.text.isNullOrEmpty()) {
                                    viewHolder.hookEndAuxThree.visibility = View.GONE
                                } else {
                                    viewHolder.hookEndAuxThree.visibility = View.VISIBLE
                                }
                            }
                            R.id.radio_btn_4 -> {
                                viewHolder.auxRadio1.visibility = View.GONE
                                viewHolder.auxRadio2.visibility = View.GONE
                                viewHolder.auxRadio3.visibility = View.GONE
                                viewHolder.hookAuxFour.visibility = View.VISIBLE
                                viewHolder.hookEndAuxFour.visibility = View.VISIBLE
                                viewHolder.auxRadio4.visibility = View.VISIBLE
                                viewHolder.radioBtn1.isChecked = false
                                viewHolder.radioBtn2.isChecked = false
                                viewHolder.radioBtn3.isChecked = false

                                viewHolder.hookEndAuxOne.visibility = View.GONE
                                viewHolder.hookEndAuxTwo.visibility = View.GONE
                                viewHolder.hookEndAuxThree.visibility = View.GONE
                                if (viewHolder.subOptionSeven.text.isNullOrEmpty()) {
                                    viewHolder.hookEndAuxFour.visibility = View.GONE
                                } else {
                                    viewHolder.hookEndAuxFour.visibility = View.VISIBLE
                                }
                            }
                            else -> {}
                        }
                    }
                } else {
                    child.visibility = View.GONE
                }
                // The counter advances for every direct radio button, hidden or not, so it always
                // equals the button's order among them.
                optionPointer++

            } else if (child is RadioGroup) {
                // Each child in the sub-option range is cast to RadioButton, so any other view
                // type there throws ClassCastException.
                for (j in 0 until child.childCount) {
                    var subChild = child.getChildAt(j)
                    if (subOptionPointer < (question.subOptions?.size ?: 0)) {
                        subChild = child.getChildAt(j) as RadioButton
                        val subData = question.subOptions?.get(subOptionPointer)?.label ?: ""
                        subChild.text = subData
                        // A sub-option shows as checked only when its label equals the stored
                        // subOptionAnswer.
                        subChild.isChecked =
                            question.subOptionAnswer == subChild.text.toString()

                        subChild.setOnClickListener { view ->
                            listener.onItemCheck(position, view)
                            val button = view as RadioButton
                            // The next step is found by matching the clicked label; if no
                            // sub-option matches, null is passed on.
                            val nextStep = question.subOptions?.firstOrNull {
                                it.label == button.text.toString()
                            }?.nextStep
                            question.subOptionSelectionChanged(
                                button.text.toString(),
                                nextStep
                            )
                        }

                        subChild.visibility = View.VISIBLE
                        // The pointer advances only for filled buttons, so the labels stay
                        // contiguous.
                        subOptionPointer++
                    } else {
                        // Extra group children with no sub-option left are hidden.
                        subChild.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Binds an already inflated view of the layout returned by getLayout.
     */
    override fun initializeViewBinding(view: View): CovidQuestionVerticalEmbeddedRadioGroupBinding =
        CovidQuestionVerticalEmbeddedRadioGroupBinding.bind(view)
}
