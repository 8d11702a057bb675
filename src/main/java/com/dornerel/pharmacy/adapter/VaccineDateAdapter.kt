/*
 * Shows vaccination dates in a RecyclerView, writing each date's day and weekday and styling it
 * from two flags: whether it is selected and whether it has a free slot. Data arrives through
 * setData, which copies the list into the observed vaccinationDatesList property, and each
 * assignment hands the old and new lists to autoNotify. A row tap goes to the ItemSelected
 * listener given at construction, then every row is redrawn so its style is recomputed from the
 * models' current flags.
 */
package com.dornerel.pharmacy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.carousel.utils.autoNotify
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.databinding.VaccineDateBinding
import com.dornerel.pharmacy.model.VaccinationDateModel
import com.dornerel.pharmacy.util.accessibilityDateItem
import com.dornerel.pharmacy.util.getDayValue
import com.dornerel.pharmacy.util.getWeekDay
import kotlin.collections.emptyList
import kotlin.properties.Delegates

class VaccineDateAdapter(private val listener: ItemSelected) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<VaccinationDateModel>> {

    /**
     * Items count as unchanged only when equal by ==; the empty initial value keeps getItemCount
     * at 0 until setData runs.
     */
    var vaccinationDatesList: List<VaccinationDateModel> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n ->  o == n }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                     viewType: Int): VaccineViewHolder {
        val binding = VaccineDateBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent,
            false
        )
        return VaccineViewHolder(binding)
    }

    /**
     * The cast holds because every holder comes from onCreateViewHolder, which always builds
     * VaccineViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder,
                                   position: Int) {
        (holder as VaccineViewHolder)
            .bind(this.vaccinationDatesList[position], position, listener)
    }

    override fun getItemCount(): Int {
        return vaccinationDatesList.size
    }

    interface ItemSelected{
         fun onItemClick(vaccinationDateModel: VaccinationDateModel, position:Int)
    }

    /**
     * Copying gives the property a new instance, so later changes to the caller's list do not
     * reach the adapter.
     */
    override fun setData(data: List<VaccinationDateModel>){
        vaccinationDatesList = ArrayList(data)
    }

    /**
     * Inner so bind can read vaccinationDatesList and call the adapter's notifyDataSetChanged.
     */
    inner class VaccineViewHolder(val binding: VaccineDateBinding) :
        RecyclerView.ViewHolder(binding.root){

        fun bind(vaccinationDateModel: VaccinationDateModel, position: Int,
                 listenerItemSelected: ItemSelected?) {

            binding.textViewWeekDay.text = getWeekDay(vaccinationDateModel.vaccineDate)
            binding.textViewDay.text = getDayValue(vaccinationDateModel.vaccineDate)

            // Accessibility description: date followed by selection and availability status
            val layoutDayAccessDesc = StringBuilder()
            layoutDayAccessDesc.append(
                    accessibilityDateItem(
                        vaccinationDateModel.vaccineDate
                    )
            )

            // Four styles follow from the two flags: selected and available gets the
            // selected-available background with white text; selected but unavailable gets its own
            // background with charcoal text; unselected and available gets the normal background;
            // unselected and unavailable gets the not-available background with text faded to 0.7
            // alpha. Each branch sets background, colour and alpha, since a recycled holder would
            // otherwise keep the previous row's look.
            if (vaccinationDateModel.isSelected) {

                layoutDayAccessDesc.append(CalendarDateStatus.SELECTED)
                // The list entry at position is the same object onBindViewHolder passed in as the
                // model.
                if (vaccinationDatesList[position].isSlotAvailable) {
                    layoutDayAccessDesc.append(CalendarDateStatus.AVAILABLE)
                    binding.layoutDay.setBackgroundResource(R.drawable.square_with_radius_selected_available_slot)
                    binding.textViewDay.setTextColor(ContextCompat.getColor(binding.layoutDay.context!!,
                            R.color.white))
                    binding.textViewDay.alpha = 1f
                    binding.textViewWeekDay.setTextColor(ContextCompat.getColor(binding.layoutDay.context!!,
                            R.color.white))
                    binding.textViewWeekDay.alpha = 1f

                } else if (!vaccinationDatesList[position].isSlotAvailable) {
                    layoutDayAccessDesc.append(CalendarDateStatus.UNAVAILABLE)
                    binding.layoutDay.setBackgroundResource(R.drawable.square_with_radius_not_available_selected)
                    binding.textViewDay.setTextColor(ContextCompat.getColor(binding.layoutDay.context!!,
                            R.color.coreui_charcoal))
                    binding.textViewDay.alpha = 1f
                    binding.textViewWeekDay.setTextColor(ContextCompat.getColor(binding.layoutDay.context!!,
                            R.color.coreui_charcoal))
                    binding.textViewWeekDay.alpha = 1f

                }
            } else {

                if (vaccinationDatesList[position].isSlotAvailable) {
                    layoutDayAccessDesc.append(CalendarDateStatus.AVAILABLE)
                    binding.layoutDay.setBackgroundResource(R.drawable.square_with_radius_normal)
                    binding.textViewDay.setTextColor(ContextCompat.getColor(binding.layoutDay.context!!,
                            R.color.coreui_charcoal))
                    binding.textViewDay.alpha = 1f
                    binding.textViewWeekDay.setTextColor(ContextCompat.getColor(binding.layoutDay.context!!,
                            R.color.coreui_charcoal))
                    binding.textViewWeekDay.alpha = 1f
                }else  if (!vaccinationDatesList[position].isSlotAvailable) {
                    layoutDayAccessDesc.append(CalendarDateStatus.UNAVAILABLE)
                    binding.layoutDay.setBackgroundResource(R.drawable.square_with_radius_not_available_slot)
                    binding.textViewDay.setTextColor(ContextCompat.getColor(binding.layoutDay.context!!,
                            R.color.coreui_charcoal))
                    binding.textViewDay.alpha = 0.7f
                    binding.textViewWeekDay.setTextColor(ContextCompat.getColor(binding.layoutDay.context!!,
                            R.color.coreui_charcoal))
                    binding.textViewWeekDay.alpha = 0.7f

                }
            }

            // The description is the spoken date followed directly by the selection status, if
            // selected, and then the availability status, with no separator added here.
            binding.layoutDay.setContentDescription(layoutDayAccessDesc.toString())

            binding.root.setOnClickListener {
                listenerItemSelected?.onItemClick(vaccinationDateModel,position)
                // Redraws every row after the listener runs, so a selection change moves the
                // highlight without per-item notifies.
                notifyDataSetChanged()
            }
            binding.executePendingBindings()
        }
    }
}
