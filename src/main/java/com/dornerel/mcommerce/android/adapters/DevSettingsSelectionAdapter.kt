/*
 * Shows a fixed list of developer-settings screens given at construction. Each row binds one
 * DevSettingsUIModel together with the shared click action.
 */
package com.dornerel.mcommerce.android.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.base.listener.OnClickAction
import com.dornerel.mcommerce.android.databinding.DeveloperSettingsSelectionListItemBinding
import com.dornerel.mcommerce.android.model.DevSettingsUIModel

/**
 * Lists the developer settings screens; a row click goes to [listener] through the row binding.
 */
class DevSettingsSelectionAdapter(
    private val selectionList: List<DevSettingsUIModel>,
    private val listener: OnClickAction<DevSettingsUIModel>
) : RecyclerView.Adapter<DevSettingsSelectionAdapter.SelectionViewHolder>() {

    /**
     * Only one row layout is used, so viewType is never read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionViewHolder =
        SelectionViewHolder(
            DeveloperSettingsSelectionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: SelectionViewHolder, position: Int) {
        holder.bind(selectionList[position])
    }

    /**
     * Nothing here changes the list or notifies the view, so the row count stays that of the list
     * passed in.
     */
    override fun getItemCount(): Int = selectionList.size

    inner class SelectionViewHolder(private val binding: DeveloperSettingsSelectionListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DevSettingsUIModel) {
            binding.selectionModel = item
            binding.listener = listener
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // briefly shows its previous item.
            binding.executePendingBindings()
        }
    }
}
