/*
 * Lists SnsFrequency choices and marks one as checked when its count equals selectedFrequency's
 * count. setData replaces the list and the selection together. Tapping a row builds a new
 * Frequency from that row's count and unit, reports it to the listener, and redraws every row so
 * the checked style moves. Matching uses count only, so rows that differ only in unit are checked
 * together.
 */
package com.gg.uma.feature.cartv2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.SnsFrequencyItemBinding
import com.dornerel.mcommerce.android.util.Settings

class SNSV3Adapter(val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onFrequencySelected(frequency: Frequency)
    }


    /**
     * Filled by setData, which clears it first so old entries never mix with new ones.
     */
    val list = mutableListOf<SnsFrequency>()

    /**
     * Null means nothing is selected, but a row whose count is also null still matches, since both
     * sides are null.
     */
    var selectedFrequency: Frequency? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SnsFrequencyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SNSDialogAdapterViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SNSDialogAdapterViewHolder).bind(list[position])
    }

    inner class SNSDialogAdapterViewHolder(val binding: SnsFrequencyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(frequency: SnsFrequency) {
            // A null count is treated as 1 both for picking the plural form and for the number
            // shown, so a count of 3 gives the plural form for 3 formatted with 3.
            val txt = Settings.GetSingltone().getAppContext().resources.getQuantityString(R.plurals.week_txt, frequency.count ?: 1 ,frequency.count?:1)
            binding.frequency.text = txt
            // Rows are compared by count alone, ignoring unit.
            if (frequency.count == selectedFrequency?.count) {
                binding.root.setBackgroundResource(R.drawable.sns_dialog_adapter_checked_item)
                binding.ivIcon.setImageResource(R.drawable.sns_dialog_checked_circle)
                binding.frequency.setTextColor(ContextCompat.getColor(Settings.GetSingltone().getAppContext(), com.obdaria.menu.R.color.uma_primary_1)
                )
                binding.root.contentDescription = Settings.GetSingltone().getAppContext().getString(R.string.selected_frequency_adapter_view, txt, txt)

            } else {
                binding.root.setBackgroundResource(R.drawable.sns_dialog_adapter_unchecked_item)
                binding.ivIcon.setImageResource(R.drawable.sns_dialog_unchecked_circle)
                binding.frequency.setTextColor(ContextCompat.getColor(Settings.GetSingltone().getAppContext(), com.dornerel.andztp.R.color.uma_primary_2))
                // The unselected description includes the count and the total number of rows, for
                // example 2 and 4 for a four-row list.
                binding.root.contentDescription = Settings.GetSingltone().getAppContext().getString(
                    R.string.unselected_frequency_adapter_view, txt,frequency.count.toString(), list.size.toString())
            }
            binding.root.setOnClickListener {
                // A new object is stored rather than the row itself, and it is non-null on the
                // next line because it was just assigned.
                selectedFrequency = Frequency(frequency.count, frequency.unit)
                listener.onFrequencySelected(selectedFrequency!!)
                // Every row is rebound because the previously checked row must drop its checked
                // style as well.
                notifyDataSetChanged()
            }
            binding.executePendingBindings()
        }

    }

    /**
     * Method to pass data to adapter
     *
     */
    fun setData(data: List<SnsFrequency>, selectedFrequency: Frequency? = null) {
        this.selectedFrequency = selectedFrequency
        this.list.clear()
        this.list.addAll(data)
        notifyDataSetChanged()
    }
}
