/*
 * Binds one shopping method entry. The model and the shared click listener go on the generated
 * binding, and executePendingBindings applies them at once so the row shows the right values
 * before it is laid out.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingMethodItemUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingMethodItemBinding

class ShoppingMethodItemViewHolder(
    private val binding: ViewholderShoppingMethodItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<ShoppingMethodItemUiModel>(binding.root) {

    override fun onBindData(data: ShoppingMethodItemUiModel) {
        binding.run {
            model = data
            listener = onClick
            executePendingBindings()
        }
    }
}
