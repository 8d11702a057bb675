/*
 * Shows shortcut UI models in a RecyclerView and passes the same click callback to every holder.
 * Each holder is built from an inflated binding and also receives the list held at creation time.
 * Holders created before a submitList call keep that earlier list.
 */
package com.gg.uma.feature.dashboard.shortcut.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.shortcut.uimodel.ShortcutsUiModel
import com.gg.uma.feature.dashboard.shortcut.viewholder.ShortcutsViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderShortcutsBinding

class ShortcutsAdapter(
    private var shortcutList: MutableList<ShortcutsUiModel>,
    val onClick: OnClick<BaseUiModel>,
) : RecyclerView.Adapter<ShortcutsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutsViewHolder {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = ViewholderShortcutsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return ShortcutsViewHolder(binding, onClick, shortcutList)
    }

    override fun getItemCount(): Int {
        return shortcutList.size
    }

    override fun onBindViewHolder(holder: ShortcutsViewHolder, position: Int) {
        holder.onBindData(shortcutList[position])
    }

    fun submitList(shortcutList: MutableList<ShortcutsUiModel>) {
        this.shortcutList = shortcutList
        // Rebinds every visible item with no diffing, so a new list of any size takes effect at
        // once.
        notifyDataSetChanged()
    }
}
