/*
 * Holds a divider row inflated from its binding; binding a filter model to it leaves the row
 * unchanged.
 */
package com.gg.uma.feature.search.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.dornerel.mcommerce.android.databinding.ViewHolderVerticalDividerLineBinding

class VerticalDividerLineViewHolder(binding: ViewHolderVerticalDividerLineBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBindData(data: FilterUiModel) {

    }
}
