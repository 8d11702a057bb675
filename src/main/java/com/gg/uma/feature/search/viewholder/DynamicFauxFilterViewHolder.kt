/*
 * Binds a row of filter chips in a recycler list. Each bind clears the chip group, rebuilds chips
 * from the given filters with the click callback, and installs a listener. That listener rewrites
 * a chip's accessibility description whenever its checked state changes.
 */
package com.gg.uma.feature.search.viewholder

import com.gg.uma.feature.search.ui.DynamicFauxFilterChipGroup
import com.dornerel.coreui.customviews.UMAChip
import androidx.recyclerview.widget.RecyclerView

import coil.compose.base.R

import com.dornerel.mcommerce.android.databinding.ViewholderDynamicFauxFilterBinding
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.util.Settings

class DynamicFauxFilterViewHolder(
    val binding: ViewholderDynamicFauxFilterBinding,
    private val onFilterClick: (Pair<Filter, Int>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val selectedText: String =
        Settings.GetSingltone().getAppContext().getString(R.string.selected)

    fun onBindData(dataList: List<Filter>) {
        //Remove chips before adding to prevent duplicates
        binding.fauxFilterChipGroup.removeAllViews()
        binding.fauxFilterChipGroup.createChip(dataList, onFilterClick)
        binding.fauxFilterChipGroup.setOverallCheckedListener(object : DynamicFauxFilterChipGroup.OverallCheckedListener {
            override fun onChange(chip: UMAChip, isChecked: Boolean) {
                // A checked chip reads as its text followed by the localized selected label. An
                // unchecked chip gets its text plus a trailing space, because status is empty.
                val status = if (isChecked) selectedText else ""
                chip.contentDescription = "${chip.text} $status"
            }
        })
    }
}
