/*
 * Shows the available save-and-schedule frequencies as a single-choice radio list. Each bind reads
 * the shared MainActivityViewModel to find the preselected frequency and checks only the row whose
 * position equals mSelectedItem. It writes the checked row's frequency, count and unit back into
 * that view model. A click stores the new position and rebinds every row, so the previous radio
 * button clears.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.subscriptionsall.model.SnsFrequency
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemAvailableFrequencyBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class AvailableFrequencyListAdapter(
    private val viewModel: ViewModel? = null,
    var itemList: List<SnsFrequency>,
) : BaseRecyclerAdapter<SnsFrequency>() {
    /**
     * Position of the checked row. -1 means nothing has been chosen yet, which lets the next bind
     * look up the preselected frequency from the view model.
     */
    var mSelectedItem = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<SnsFrequency>{
        val binding =
            ItemAvailableFrequencyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return AvailableFrequencyViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<SnsFrequency>,
        position: Int,
    ) {
        holder.onBindData(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    fun setAvailableFrequencyData(availableFrequency: List<SnsFrequency>) {
        this.itemList = availableFrequency
        notifyDataSetChanged()
    }

    inner class AvailableFrequencyViewHolder(private val binding: ItemAvailableFrequencyBinding) :
        BaseViewHolder<SnsFrequency>(binding.root) {
        override fun onBindData(data: SnsFrequency) {
            binding.rbWeeklyCandence.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.radio_btn_text_color,
                ),
            )
            // The adapter has to be built with a MainActivityViewModel, because each bind casts to
            // it unconditionally.
            binding.viewModel = viewModel as MainActivityViewModel
            // One-based, so the layout gets, for example, 1 to 3 for three items alongside
            // totalSize.
            binding.position = absoluteAdapterPosition + 1
            binding.totalSize = itemList.size
            binding.frequency = data

            // The lookup is skipped once a row is selected, or when the stored frequency has count
            // -1.
            var initialFreq =
                (viewModel as MainActivityViewModel)._saveScheduleSelectedFrequencyValue.value
            //Set preselected frequency
            if ((initialFreq != null && initialFreq.count == -1) || mSelectedItem != -1) {
                //do nothing
            } else {
                // Takes the first row whose count equals the stored count, so counts [1, 2, 4]
                // with a stored count of 2 give index 1. No matching row makes first throw.
                mSelectedItem = itemList.withIndex()
                    .first { it.value.count == ((viewModel as MainActivityViewModel)._saveScheduleSelectedFrequencyValue.value?.count) }
                    .index
            }

            // Rebinding the whole range rechecks every radio button against the new mSelectedItem,
            // which keeps exactly one checked.
            binding.rbWeeklyCandence.setOnClickListener {
                mSelectedItem = absoluteAdapterPosition
                notifyItemRangeChanged(0, itemList.size)
            }

            binding.rbWeeklyCandence.isChecked = (absoluteAdapterPosition == mSelectedItem)


            // store the checked frequency in the view model
            if (binding.rbWeeklyCandence.isChecked) {
                (viewModel as MainActivityViewModel)._saveScheduleSelectedFrequencyValue.value = data
                // Null count or unit leaves the previous view-model value in place.
                data.count?.let {
                    (viewModel as MainActivityViewModel).saveScheduleFrequencySelectedCount = it
                }
                data.unit?.let {
                    (viewModel as MainActivityViewModel).saveScheduleFrequencySelectedUnit = it

                }
            }
            // Applies the binding values now so the recycled row shows them immediately.
            binding.executePendingBindings()
        }
    }
}
