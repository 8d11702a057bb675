/*
 * Binds one filter chip from a list of filter models. It rewrites the model's display text to
 * sentence case and hands the model to data binding. It then wires the chip click to the adapter's
 * listener, passing the item's index among the entries whose uiType is not 2.
 */
package com.gg.uma.feature.search.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.search.adapter.DynamicFilterAdapter
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.dornerel.mcommerce.android.databinding.ItemDynamicFauxFilterBinding

import java.util.Locale

class FauxFilterViewHolder(
    private val binding: ItemDynamicFauxFilterBinding,
    val clickListener: DynamicFilterAdapter.FilterClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun onBindData(dataList: List<FilterUiModel>, position: Int) {
        val model = dataList[position]
        model.apply {
            // Mutates the shared model in place, so "ORGANIC Produce" becomes "Organic produce"
            // and stays that way inside dataList.
            displayText = displayText.toString().lowercase().replaceFirstChar {
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
        }
        binding.filterUiModel = model
        // Falls back to the raw adapter position when the model is absent from the filtered list.
        var filteredItemPosition = position
        // Position of the item among the entries whose uiType is not 2
        dataList
            .filter { it.uiType != 2 }
            .forEachIndexed { index, filterUiModel ->
                if (filterUiModel == model) {
                    // Keeps overwriting, so when equal entries repeat, the index of the last match
                    // is used.
                    filteredItemPosition = index
                }
            }
        binding.dynamicFauxFilterChip.setOnClickListener {
            clickListener.onFilterClicked(model, filteredItemPosition)
        }
        binding.executePendingBindings()
    }
}
