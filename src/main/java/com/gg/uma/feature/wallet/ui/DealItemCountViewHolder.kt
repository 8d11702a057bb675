/*
 * Binds an item-count model to its row layout through data binding. The click listener is kept but
 * not used in binding.
 */
package com.gg.uma.feature.wallet.ui

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wallet.model.DealItemCount
import com.dornerel.mcommerce.android.databinding.ViewholderItemCountBinding

class DealItemCountViewHolder(
    private val binding: ViewholderItemCountBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<DealItemCount>(binding.root) {

    override fun onBindData(data: DealItemCount) {
        binding.apply {
            // executePendingBindings applies the new model at once, so the row is measured with
            // current data rather than on the next frame.
            model = data
            executePendingBindings()
        }

    }

}
