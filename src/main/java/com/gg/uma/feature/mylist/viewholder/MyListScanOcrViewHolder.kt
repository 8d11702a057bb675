/*
 * Wires the OCR entry banner of the my-list screen. A tap calls onScanOcrClickedListener on the
 * listener kept on the ProductBannerListAdapter companion, if one is set.
 */
package com.gg.uma.feature.mylist.viewholder

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.adapter.ProductBannerListAdapter
import com.gg.uma.feature.mylist.model.ProductBannerListUiModel
import com.dornerel.mcommerce.android.databinding.MyListScanOcrBinding

class MyListScanOcrViewHolder(
    val bindings: MyListScanOcrBinding
) : BaseViewHolder<ProductBannerListUiModel>(bindings.root) {
    override fun onBindData(data: ProductBannerListUiModel) {
        // The banner model is not read, so every bind installs the same action.
        InstrumentationCallbacks.setOnClickListenerCalled(bindings.scanOcrEntryBanner) {
            ProductBannerListAdapter.itemClickListener?.onScanOcrClickedListener()
        }
    }
}
