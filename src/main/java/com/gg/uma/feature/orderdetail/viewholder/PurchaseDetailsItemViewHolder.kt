/*
 * Binds one in-store purchase item row by giving its data binding the item model, the shared main
 * activity view model and the row's adapter position.
 */
package com.gg.uma.feature.orderdetail.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.orderdetail.uimodel.InStorePurchaseDetailsUiModel
import com.dornerel.mcommerce.android.databinding.ItemInstorePurchaseProductsBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class PurchaseDetailsItemViewHolder(private val viewBinding: ItemInstorePurchaseProductsBinding,private val mainActivityViewModel: MainActivityViewModel) :
    BaseViewHolder<InStorePurchaseDetailsUiModel>(viewBinding.root) {
    /**
     * executePendingBindings runs the bindings now rather than on the next frame, so a recycled
     * row shows this item at once; the position is read at bind time only.
     */
    override fun onBindData(data: InStorePurchaseDetailsUiModel) {
        viewBinding.model = data
        viewBinding.mainViewModel = mainActivityViewModel
        viewBinding.position = adapterPosition
        viewBinding.executePendingBindings()
    }
}
