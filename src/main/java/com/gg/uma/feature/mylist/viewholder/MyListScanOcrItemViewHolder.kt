/*
 * Binds one recognised item in the OCR preview list. The binding gets the item and its adapter
 * position, and the delete icon gets a spoken label naming the item. Tapping the icon reports the
 * item and its position to the listener on the MyListScanOcrPreviewListAdapter companion.
 */
package com.gg.uma.feature.mylist.viewholder

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.mylist.MyListScanOcrUiModel
import com.gg.uma.feature.mylist.adapter.MyListScanOcrPreviewListAdapter
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderMyListScanOcrPreviewItemBinding

class MyListScanOcrItemViewHolder(
    val viewBinding: ViewholderMyListScanOcrPreviewItemBinding
) : BaseViewHolder<MyListScanOcrUiModel>(viewBinding.root) {
    override fun onBindData(data: MyListScanOcrUiModel) {

        // This position is captured at bind time and goes stale if rows above are removed without
        // a rebind.
        viewBinding.position = absoluteAdapterPosition
        viewBinding.item = data
        // Formats the remove_list_item string with the item name, so screen readers say which item
        // the icon removes.
        viewBinding.ivDelete.contentDescription = viewBinding.ivDelete.context.getString(
            R.string.remove_list_item,
            data.name
        )
        InstrumentationCallbacks.setOnClickListenerCalled(viewBinding.ivDelete) {
            // The position is read again when the tap happens, so the listener gets the row's
            // current place even after earlier removals. It can be RecyclerView.NO_POSITION if the
            // row is detached.
            MyListScanOcrPreviewListAdapter.itemClickListener?.onItemDeleteClickedListener(
                this@MyListScanOcrItemViewHolder.absoluteAdapterPosition, data
            )
        }

        viewBinding.executePendingBindings()
    }
}
