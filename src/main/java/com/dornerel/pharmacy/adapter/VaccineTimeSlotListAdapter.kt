/*
 * Lists vaccination time slots in a RecyclerView whose rows are filled by data binding from each
 * VaccinationTimeModel and its position. setData copies the incoming list into an observed
 * property that passes the old and new lists to autoNotify, and row taps go to the
 * TimeSlotSelected listener given at construction.
 */
package com.dornerel.pharmacy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.pharmacy.databinding.VaccineTimeSlotBinding
import com.dornerel.pharmacy.model.VaccinationTimeModel
import kotlin.collections.emptyList
import kotlin.properties.Delegates

class VaccineTimeSlotListAdapter(private val listener: TimeSlotSelected) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<VaccinationTimeModel>> {

    var vaccinationTimeSlotList: List<VaccinationTimeModel> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n -> o == n }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                     viewType: Int): VaccineViewHolder {
        val binding = VaccineTimeSlotBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent,
            false
        )
        return VaccineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                   position: Int) {
        (holder as VaccineViewHolder)
            .bind(this.vaccinationTimeSlotList.get(position), position, listener)
    }

    override fun getItemCount(): Int {
        return vaccinationTimeSlotList.size
    }

    /**
     * Nested rather than inner, as it needs nothing from the adapter; the listener arrives through
     * bind.
     */
    class VaccineViewHolder(private val binding: VaccineTimeSlotBinding) :
        RecyclerView.ViewHolder(binding.root){

        fun bind(vaccinationTimeModel: VaccinationTimeModel, position: Int, listener: TimeSlotSelected?) {
            binding.setVaccineTimeSlotModel(vaccinationTimeModel)
            binding.setPosition(position)
            // The selected flag drives the row's selected view state, which the layout can style;
            // a tap does not change it here, so the highlight only moves once a new list is set.
            binding.itemParentLayout.setSelected(vaccinationTimeModel.isSelected)
            binding.itemParentLayout.setOnClickListener{listener?.onItemClick(vaccinationTimeModel,position) }
            // Applies the bound variables now rather than on the next frame, so a recycled row
            // does not briefly show stale data.
            binding.executePendingBindings()
        }
    }

    interface TimeSlotSelected {
        fun onItemClick(vaccinationTimeModel: VaccinationTimeModel, position:Int)
    }

    override fun setData(listAll: List<VaccinationTimeModel>) {
        this.vaccinationTimeSlotList = ArrayList(listAll)
    }
}
