/*
 * Binds a shopping-mode row through data binding when the model is ShoppingModeUiData, and for any
 * other model collapses the pick-up details block so the row takes no visible space.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.view.ViewGroup
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.dornerel.coreui.util.setVisible
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingModeBinding

class ShoppingModeViewHolder(
    private val binding: ViewholderShoppingModeBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        if (data is ShoppingModeUiData) {
            binding.setModel(data)
            binding.setItemClickListener(onClick)
            // executePendingBindings applies the new model at once, so a recycled row does not
            // show the old values for a frame.
            binding.executePendingBindings()
        } else {
            // The block is hidden, its height is set to the zero-height dimension and all four
            // margins are set from margin_0.
            binding.clPickUpDetails.apply {
                setVisible(false)
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    height = context.resources.getDimension(R.dimen.height_0_dp).toInt()
                    val noMargin = context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_0).toInt()
                    setMargins(noMargin, noMargin, noMargin, noMargin)
                }
            }
        }
    }
}
