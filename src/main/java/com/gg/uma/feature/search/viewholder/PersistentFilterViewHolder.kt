/*
 * Binds one filter entry to a chip in a RecyclerView row, setting its accessibility text, optional
 * icon and checked state from the FilterUiModel. A tap updates either the chip or the model,
 * depending on the filter type, and then passes the model to the FilterClickListener. The search
 * total, the dynamic-tile flag and the filter counter are all read from the shared
 * SearchResultsViewModel.
 */
package com.gg.uma.feature.search.viewholder

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.adapter.DynamicFilterTileAdapter
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ItemPersistentFilterBinding
import com.dornerel.mcommerce.android.util.Settings

class PersistentFilterViewHolder(
    private val binding: ItemPersistentFilterBinding,
    val clickListener: DynamicFilterTileAdapter.FilterClickListener,
    private val searchResultsViewModel: SearchResultsViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The application context from the Settings singleton, not the row's own context, is used to
     * load the chip's icon and dimensions.
     */
    val mContext: Context = Settings.GetSingltone().appContext

    /**
     * position must be a valid index into dataList, or the lookup throws.
     */
    fun onBindData(dataList: List<FilterUiModel>, position: Int) {
        val filterUiModel = dataList[position]
        binding.filterUiModel = filterUiModel
        // Reads the view model's total and flag when the row is bound, so the announcement
        // reflects state at that moment.
        binding.chipFilterPersistent.contentDescription = filterUiModel.announceTitleWithPosition(
            searchResultsViewModel.searchTotal,
            searchResultsViewModel.isDynamicFilterTileEnabled
        )
        with(binding.chipFilterPersistent) {
            // Both branches set the icon visibility because holders are recycled: without the
            // else, an icon from an earlier row would remain.
            if (filterUiModel.iconVisible) {
                chipIcon = ContextCompat.getDrawable(mContext, R.drawable.icon_persistent_filter_chip)
                chipIconSize = mContext.resources.getDimension(com.dornerel.pharmacy.R.dimen.dimen_16_dp)
                chipStartPadding = mContext.resources.getDimension(com.dornerel.andztp.R.dimen.dimen_12_dp)
                isChipIconVisible = true
            } else {
                isChipIconVisible = false
            }
            isChecked = filterUiModel.isSelected
        }

        binding.chipFilterPersistent.setOnClickListener {
            // For FILTER chips the tap's toggle is overridden: the chip shows checked only while
            // filterCounter is above zero, and the model is left unchanged. Every other type
            // copies the toggled state into isSelected.
            if (filterUiModel.persistentFilterType == SearchResultsViewModel.PersistentFilterType.FILTER) {
                binding.chipFilterPersistent.isChecked = searchResultsViewModel.filterCounter > 0
            } else {
                filterUiModel.isSelected = binding.chipFilterPersistent.isChecked
            }
            clickListener.onFilterClicked(filterUiModel)
        }
        // Applies the binding now, so the recycled row shows this model before it is drawn.
        binding.executePendingBindings()
    }
}
