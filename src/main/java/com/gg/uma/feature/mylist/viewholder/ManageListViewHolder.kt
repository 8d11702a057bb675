/*
 * Wires the delete-all button of a my-list row. A click calls onDeleteMyListClickListener on the
 * listener kept on the ProductBannerListAdapter companion. The bound data and myListViewModel are
 * not read.
 */
package com.gg.uma.feature.mylist.viewholder

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.adapter.ProductBannerListAdapter
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.dornerel.mcommerce.android.databinding.ManageListLayoutBinding

class ManageListViewHolder(
    val bindings: ManageListLayoutBinding,
    val myListViewModel: MyListViewModel?
) : BaseViewHolder<ProductBannerListUiModel>(bindings.root) {
    override fun onBindData(data: ProductBannerListUiModel) {
        // The static listener is looked up when the click happens, not at bind time, and the safe
        // call makes a click do nothing while it is null.
        InstrumentationCallbacks.setOnClickListenerCalled(bindings.btnDeleteAll) {
            ProductBannerListAdapter.itemClickListener?.onDeleteMyListClickListener()
        }
    }
}
