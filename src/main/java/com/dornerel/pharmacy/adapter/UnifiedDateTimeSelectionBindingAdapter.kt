/*
 * Data-binding adapters for a time-slot RecyclerView. setDateTimeSlots installs a GroupieAdapter
 * and a three-column grid the first time it runs. On that call and later ones it maps each
 * VaccinationTimeModel to a UnifiedTimeSlotItem sharing one listener and pushes the list with
 * update. setSelectedPosition then restyles the attached child rows, and it casts each child to a
 * ViewGroup whose first child is an AppCompatButton.
 */
package com.dornerel.pharmacy.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.listener.scheduling.TimeSlotSelected
import com.dornerel.pharmacy.model.VaccinationTimeModel
import com.xwray.groupie.GroupieAdapter

/**
 * With requireAll, the binding runs only when both attributes are set on the view.
 */
@BindingAdapter(requireAll = true, value = ["dateTimeSlots", "listener"])
fun RecyclerView.setDateTimeSlots(
    dateTimeSlots: List<VaccinationTimeModel>?,
    listener: TimeSlotSelected,
) {
    // Setup happens only while no adapter is attached, so later binding passes keep the same
    // adapter and only refresh its items.
    if (adapter == null) {
        adapter = GroupieAdapter()
        layoutManager = object : GridLayoutManager(context, 3, VERTICAL, false) {
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                // Every child gets a third of the RecyclerView's width: for example, 900 px wide
                // gives 300 px per cell; returning true accepts the changed params.
                lp.width = width / 3
                return true
            }
        }
    }
    // A null list leaves the current items untouched, while an empty list updates the adapter to
    // no items.
    dateTimeSlots?.map { UnifiedTimeSlotItem(it, listener) }?.let { slots ->
        (adapter as? GroupieAdapter)?.update(slots)
    }

}

@BindingAdapter("selectedPosition")
fun RecyclerView.setSelectedPosition(selectedPosition: Int?) {
    // A null position changes nothing; i counts attached children, so it is a child index compared
    // directly with position.
    selectedPosition?.let { position ->
        this.children.forEachIndexed { i, view ->
            if (i != position) {
                // Unselected children get the unselected background and unified_common_600 text.
                getChildAt(i).let {
                    (it as ViewGroup).getChildAt(0)   // getting button
                        .let { button ->
                            (button as AppCompatButton).setBackgroundResource(R.drawable.unified_time_slot_unselected)
                        }
                }
                getChildAt(i).let {
                    (it as ViewGroup).getChildAt(0)   // getting button
                        .let { button ->
                            (button as AppCompatButton).setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.unified_common_600
                                )
                            )
                        }
                }
            } else if (view.isEnabled) {
                // The selected child, if enabled, gets the enabled continue background and white
                // text.
                getChildAt(position).let {
                    (it as ViewGroup).getChildAt(0)
                        .let { button ->   // getting button
                            (button as AppCompatButton).setBackgroundResource(R.drawable.unified_continue_button_enabled)
                        }
                }
                getChildAt(position).let {
                    (it as ViewGroup).getChildAt(0)
                        .let { button ->   // getting button
                            (button as AppCompatButton).setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                        }
                }
            } else {
                // A selected but disabled child keeps the unselected background with the lighter
                // unified_common_200 text; for example, position 1 on a disabled child 1 gives
                // child 1 common_200 and all others common_600.
                getChildAt(i).let {
                    (it as ViewGroup).getChildAt(0)
                        .let { button ->   // getting button
                            (button as AppCompatButton).setBackgroundResource(R.drawable.unified_time_slot_unselected)
                        }
                }
                getChildAt(i).let {
                    (it as ViewGroup).getChildAt(0)   // getting button
                        .let { button ->
                            (button as AppCompatButton).setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.unified_common_200
                                )
                            )
                        }
                }
            }
        }
    }
}
