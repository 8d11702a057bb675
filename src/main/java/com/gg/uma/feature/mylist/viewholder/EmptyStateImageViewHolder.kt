/*
 * Sets the layout's pillType from the list view model's current itemSelectionType. The
 * ProductBannerListUiModel passed to onBindData is ignored, so each rebind only refreshes the pill
 * type.
 */
package com.gg.uma.feature.mylist.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.dornerel.mcommerce.android.databinding.MyListEmptyStateImageViewHolderBinding

class EmptyStateImageViewHolder(
    val bindings: MyListEmptyStateImageViewHolderBinding,
    val myListViewModel: MyListViewModel
) : BaseViewHolder<ProductBannerListUiModel>(bindings.root) {
    override fun onBindData(data: ProductBannerListUiModel) {
        bindings.pillType = myListViewModel.itemSelectionType
        bindings.executePendingBindings()
    }
}
