/*
 * Binds one entry from an AEMZoneUiModel into a data-bound row, passing along the click listener,
 * the bottom-sheet flag, the adapter position and the total item count, then flushes pending
 * bindings.
 */
package com.gg.uma.feature.browse.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.util.listeners.OnCategoryEventListener
import com.dornerel.mcommerce.android.databinding.ViewholderBrowseByRecipeItemBinding

class BrowseByRecipeItemViewHolder(
    private val viewBinding: ViewholderBrowseByRecipeItemBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val itemCount: Int,
    private val onCategoryEventListener: OnCategoryEventListener? = null
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {
    /**
     * Read only at bind time, so it must be set before onBindData for that row to pick it up.
     */
    var isForBottomSheet = false
    override fun onBindData(data: BaseUiModel) {
        // A safe cast: any other model binds null instead of throwing.
        viewBinding.aemCategoryUiModel = data as? AEMZoneUiModel
        viewBinding.itemClickListener = onClick
        viewBinding.isForBottomSheet = isForBottomSheet
        viewBinding.pos = absoluteAdapterPosition
        viewBinding.count = itemCount
        onCategoryEventListener?.let {
            // With no event listener, the binding's previous value is left unchanged.
            viewBinding.categoryEventListener = it
        }
        viewBinding.executePendingBindings()
    }
}
