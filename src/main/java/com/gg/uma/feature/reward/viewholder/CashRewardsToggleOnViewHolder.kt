/*
 * Binds the toggle-on card by handing the model, the shared OnClick and the adapter position to
 * the data binding; without executePendingBindings, the views update on the binding's next
 * scheduled pass.
 */
package com.gg.uma.feature.reward.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.CashRewardsToggleOnUiModel
import com.dornerel.mcommerce.android.databinding.CashRewardsToggleOnBinding

class CashRewardsToggleOnViewHolder(
    private val viewBinding: CashRewardsToggleOnBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<CashRewardsToggleOnUiModel>(viewBinding.root)  {

    override fun onBindData(data: CashRewardsToggleOnUiModel) {
        viewBinding.model = data
        viewBinding.listener = onClick
        viewBinding.position = absoluteAdapterPosition
    }
}
