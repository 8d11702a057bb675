/*
 * Shows the developer-settings EOT tag rows. Each row is bound to its DevSettingsEOTTagsUIModel
 * and to the one click action passed in at construction. submitList keeps only items of that type,
 * in their order, replaces the whole backing list and redraws every row.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsEotTagsListItemBinding
import com.dornerel.mcommerce.android.model.DevSettingsEOTTagsUIModel

/**
 * Lists the EOT tag locations of the developer settings; a row click goes to [onClick] through
 * the row binding's listener.
 */
class DevSettingsEOTTagsAdapter(
    private val onClick: OnClickAction<Any?>
) : RecyclerView.Adapter<DevSettingsEOTTagsAdapter.EOTTagViewHolder>() {

    private val itemList = mutableListOf<DevSettingsEOTTagsUIModel>()

    /** Replaces the rows with the EOT tag models of [list]. */
    fun submitList(list: List<BaseUiModel>) {
        itemList.clear()
        // Other BaseUiModel kinds are dropped; for example, five items with two EOT models give
        // two rows.
        itemList.addAll(list.filterIsInstance<DevSettingsEOTTagsUIModel>())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EOTTagViewHolder {
        val binding = DeveloperSettingsEotTagsListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EOTTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: EOTTagViewHolder, position: Int) {
        holder.onBindData(itemList[position])
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * The view type comes from uiType, but onCreateViewHolder ignores it and always inflates the
     * same row layout.
     */
    override fun getItemViewType(position: Int): Int = itemList[position].uiType

    inner class EOTTagViewHolder(private val binding: DeveloperSettingsEotTagsListItemBinding) :
        BaseViewHolder<DevSettingsEOTTagsUIModel>(binding.root) {
        override fun onBindData(data: DevSettingsEOTTagsUIModel) {
            binding.uiModel = data
            // Every row gets the same action, so the bound model is what tells the clicks apart.
            binding.listener = onClick
            binding.executePendingBindings()
        }
    }
}
