/*
 * Supplies the rows of an AutoCompleteTextView drop-down that lists Sns frequencies from a fixed
 * list. For each row, getView reuses or inflates a layout and sets the frequency label from
 * MainActivityViewModel. It then compares the row's count with the view model's currently selected
 * frequency to decide whether to show a tick and which accessibility announcement to set. getItem
 * and getCount read the same list the constructor passed to ArrayAdapter.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.gg.uma.util.AccessibilityUtils
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * Custom ArrayAdapter just for AutoCompleteTextView drop down
 * of the Sns frequencies
 */
class SnsFrequencyAutoCompleteAdapter(
    context: Context,
    private val nMainActivityViewModel: MainActivityViewModel,
    val items: List<SnsFrequency>,
) : ArrayAdapter<SnsFrequency>(context, 0, items) {
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        // A recycled view is reused as is; a new row is inflated only when convertView is null.
        var dropDownView = convertView
        if (dropDownView == null) {
            dropDownView =
                LayoutInflater.from(context)
                    .inflate(R.layout.simple_spinner_dropdown_item, parent, false)
        }
        val textView = dropDownView?.findViewById<TextView>(R.id.drop_down_textview)
        val selectedFrequencyTick = dropDownView?.findViewById<ImageView>(R.id.selected_frequency_tick)
        val spinnerDropDownLayout = dropDownView?.findViewById<ConstraintLayout>(R.id.spinner_dropdown_layout)

        val currentFrequency = getItem(position)
        // The label is left unchanged if the item or the text view is missing.
        if (currentFrequency != null && textView != null) {
            textView.text = nMainActivityViewModel.getAvailableFrequencyText(currentFrequency)
        }

        // Show the tick mark only for the selected frequency
        if (currentFrequency?.count ==
            nMainActivityViewModel._saveScheduleSelectedFrequencyValue.value?.count
        ) {
            // Matching compares only the count fields, so two entries with the same count would
            // both show the tick.
            selectedFrequencyTick?.visibility = View.VISIBLE
            spinnerDropDownLayout?.let {
                AccessibilityUtils.removeAccessibilityCollectionInfo(it)
            }
            spinnerDropDownLayout?.let {
                AccessibilityUtils.removeActionDescriptionWithRole(
                    it,
                    "selected",
                    if (currentFrequency != null) {
                        // Uses a one-based index: for position 1 in a list of 4, the text is the
                        // label followed by ", 2 of 4 ,".
                        nMainActivityViewModel.getAvailableFrequencyText(currentFrequency) + ", " + (
                            position + 1
                        ) +
                            " of " + items.size.toString() + " ,"
                    } else {
                        null
                    },
                    true,
                )
            }
        } else {
            // for accessibility onclick
            spinnerDropDownLayout?.let {
                AccessibilityUtils.removeAccessibilityCollectionInfo(it)
            }
            spinnerDropDownLayout?.let {
                // Same call as in the selected branch, but with the role text "double tap to
                // select" and a ", " ending instead of " ,".
                AccessibilityUtils.removeActionDescriptionWithRole(
                    it,
                    "double tap to select",
                    if (currentFrequency != null) {
                        nMainActivityViewModel.getAvailableFrequencyText(currentFrequency) + ", " + (
                            position + 1
                        ) +
                            " of " + items.size.toString() + ", "
                    } else {
                        null
                    },
                    true,
                )
            }
            // INVISIBLE rather than GONE keeps the tick's space in the layout for unselected rows.
            selectedFrequencyTick?.visibility = View.INVISIBLE
        }

        // Cannot be null here, because a missing convertView was replaced by an inflated view
        // above.
        return dropDownView!!
    }

    /**
     * Reads the constructor list directly, so any position outside 0 until items.size throws.
     */
    override fun getItem(position: Int): SnsFrequency = items[position]

    override fun getCount(): Int = items.size
}
