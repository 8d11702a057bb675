/*
 * Binds the order summary section. It passes the model and the estimated-total listener to the
 * layout. When that listener is an ItemDetailsViewModel, it is also bound as the layout's view
 * model; otherwise that variable is null.
 */
package com.gg.uma.feature.itemdetails.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.model.ItemDetailsSummaryModel
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.databinding.LayoutItemDetailsSummarySectionBinding

class ItemDetailsSummaryViewHolder(
    private val viewBinding: LayoutItemDetailsSummarySectionBinding,
    private val onClick: EstimatedTotalAdapter.Listener
) : BaseViewHolder<ItemDetailsSummaryModel>(viewBinding.root) {

    override fun onBindData(data: ItemDetailsSummaryModel) {
        viewBinding.model = data
        viewBinding.listener = onClick
        viewBinding.viewModel = onClick as? ItemDetailsViewModel
        viewBinding.executePendingBindings()
    }
}
