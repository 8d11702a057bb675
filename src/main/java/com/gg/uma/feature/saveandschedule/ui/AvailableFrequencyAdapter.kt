/*
 * Lists delivery frequencies as radio rows with single selection. The selected index is held in
 * mSelectedItem. Whichever row is bound as checked writes its count and unit into
 * MainActivityViewModel, so viewModel must be a MainActivityViewModel or binding fails at the
 * cast. A tap stores the new index and rebinds every row, which unchecks the old row and pushes
 * the new values.
 */
package com.gg.uma.feature.saveandschedule.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import com.gg.uma.base.adapter.BaseRecyclerAdapter
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.subscriptions.model.AvailableFrequency
import com.dornerel.mcommerce.android.databinding.ItemAvailableFrequencyBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class AvailableFrequencyAdapter(private val viewModel: ViewModel? = null, var itemList:List<AvailableFrequency>) :
    BaseRecyclerAdapter<AvailableFrequency>() {
    /**
     * -1 means nothing is selected yet; the first bound row marked isDefault claims the selection.
     */
    var mSelectedItem: Int = -1
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<AvailableFrequency> {
        val viewBinding = ItemAvailableFrequencyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AvailableFrequencyViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<AvailableFrequency>, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * mSelectedItem is not reset here, so the old index applies to the new list.
     */
    fun setAvailableFrequencyData(availableFreqency: List<AvailableFrequency>) {
        itemList = availableFreqency
        notifyDataSetChanged()
    }

    inner class AvailableFrequencyViewHolder(private val binding: ItemAvailableFrequencyBinding) :
        BaseViewHolder<AvailableFrequency>(binding.root) {
        override fun onBindData(data: AvailableFrequency) {
            binding.model = data
            binding.viewModel = viewModel as MainActivityViewModel
            // The 1-based position goes to the layout, for example 3 for the third row, alongside
            // totalSize.
            binding.position = absoluteAdapterPosition + 1
            binding.totalSize = itemList.size
            if(mSelectedItem == -1 && data.isDefault) { //make default item selected by default
                mSelectedItem = absoluteAdapterPosition
            }
            binding.rbWeeklyCandence.setOnClickListener {
                mSelectedItem = absoluteAdapterPosition
                // Rebinds every row so the previously checked radio button clears and the view
                // model gets the new row's values.
                notifyItemRangeChanged(0, itemList.size)
            }
            binding.rbWeeklyCandence.isChecked = absoluteAdapterPosition == mSelectedItem
            // Writing the values on every bind of the checked row keeps the view model in step,
            // including for the default row before any tap.
            if(binding.rbWeeklyCandence.isChecked){
                (viewModel as MainActivityViewModel).saveScheduleFrequencySelectedCount = data.count
                (viewModel as MainActivityViewModel).saveScheduleFrequencySelectedUnit = data.unit
            }
            binding.executePendingBindings()
        }
    }
}
