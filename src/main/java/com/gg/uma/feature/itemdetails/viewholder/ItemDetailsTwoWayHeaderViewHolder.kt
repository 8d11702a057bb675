/*
 * Binds the two-way chat header row. It gives the layout the model and the activity-wide view
 * model, then runs pending bindings at once so a recycled row shows current data immediately.
 */
package com.gg.uma.feature.itemdetails.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.dornerel.mcommerce.android.databinding.ItemDetailsTwoWayHeaderItemBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ItemDetailsTwoWayHeaderViewHolder(
    private val viewBinding: ItemDetailsTwoWayHeaderItemBinding,
    private val mainActivityViewModel: MainActivityViewModel
) : BaseViewHolder<ItemDetailsTwoWayHeaderUiModel>(viewBinding.root) {

    override fun onBindData(data: ItemDetailsTwoWayHeaderUiModel) {
        viewBinding.model = data
        viewBinding.viewModel = mainActivityViewModel
        viewBinding.executePendingBindings()
    }
}
