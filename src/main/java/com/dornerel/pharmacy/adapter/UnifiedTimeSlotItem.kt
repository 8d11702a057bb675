/*
 * Groupie item that shows one vaccination time slot: bind hands the model and row position to the
 * generated view binding and sends row clicks to the listener, while getLayout and
 * initializeViewBinding tell Groupie which layout to inflate and how to wrap it.
 */
package com.dornerel.pharmacy.adapter

import android.view.View
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.UnifiedTimeSlotItemBinding
import com.dornerel.pharmacy.listener.scheduling.TimeSlotSelected
import com.dornerel.pharmacy.model.VaccinationTimeModel
import com.xwray.groupie.viewbinding.BindableItem

/**
 * Time Item
 */

class UnifiedTimeSlotItem(private val timeModel: VaccinationTimeModel,
                         private val listener: TimeSlotSelected
) : BindableItem<UnifiedTimeSlotItemBinding>() {

    override fun bind(viewBinding: UnifiedTimeSlotItemBinding, position: Int) {
        viewBinding.position = position
        viewBinding.vaccineTimeSlotModel = timeModel
        // The click reports the position this row had when it was last bound.
        viewBinding.itemParentLayout.setOnClickListener { listener.onSlotClick(timeModel,position) }
    }

    override fun getLayout(): Int {
        return R.layout.unified_time_slot_item
    }

    override fun initializeViewBinding(view: View): UnifiedTimeSlotItemBinding{
        return UnifiedTimeSlotItemBinding.bind(view)
    }

}
