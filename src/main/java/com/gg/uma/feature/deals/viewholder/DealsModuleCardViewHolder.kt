/*
 * Binds a deal module card without flushing pending bindings.
 */
package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.databinding.DealsModuleCardBinding

class DealsModuleCardViewHolder(
    private val binding: DealsModuleCardBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {
    override fun onBindData(data: BaseUiModel) {
        // The holder accepts any BaseUiModel; the safe cast sets the model to null for items that
        // are not DealUiModel.
        binding.model = data as? DealUiModel
        binding.listener = onClick
    }

}
