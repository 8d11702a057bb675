/*
 * Binds the add-an-item row of the OCR preview list. Its only behaviour is forwarding button taps
 * to the listener on the MyListScanOcrPreviewListAdapter companion, read when the tap happens.
 */
package com.gg.uma.feature.mylist.viewholder

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.gg.uma.feature.mylist.adapter.MyListScanOcrPreviewListAdapter
import com.dornerel.mcommerce.android.databinding.ViewholderMyListScanOcrAddItemBinding

class MyListScanOcrAddItemViewHolder(
    val viewBinding: ViewholderMyListScanOcrAddItemBinding
) : BaseViewHolder<MyListScanOcrUiModel>(viewBinding.root) {
    override fun onBindData(data: MyListScanOcrUiModel) {

        // Clicks do nothing while the static listener is null. The passed model is not read.
        InstrumentationCallbacks.setOnClickListenerCalled(viewBinding.btnAddAnItem) {
            MyListScanOcrPreviewListAdapter.itemClickListener?.onAddAnItemClickedListener()
        }


        viewBinding.executePendingBindings()
    }
}
