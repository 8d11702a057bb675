package com.gg.uma.util

import androidx.recyclerview.widget.DiffUtil
import com.gg.uma.base.BaseUiModel

/**
 * Diff of two lists of deal rows (and the other BaseUiModel lists that reuse it). A row is the
 * same item when it has the same view type at that place, and the same content when the models
 * are equal, so a clip that changes a data-class field redraws just that row.
 */
class ClipDealsDiffCallback(
    private val oldList: List<BaseUiModel>?,
    private val newList: List<BaseUiModel>?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList?.size ?: 0

    override fun getNewListSize(): Int = newList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList?.getOrNull(oldItemPosition) ?: return false
        val newItem = newList?.getOrNull(newItemPosition) ?: return false
        return oldItem.uiType == newItem.uiType && oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList?.getOrNull(oldItemPosition) == newList?.getOrNull(newItemPosition)
    }
}
