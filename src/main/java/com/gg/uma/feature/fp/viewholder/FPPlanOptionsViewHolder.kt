/*
 * Binds a plan-option row by putting the shared click listener, the option model and the adapter
 * position into the generated binding, then flushing so the values show immediately.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPPlanOptionsUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderPlanOptionsBinding

class FPPlanOptionsViewHolder(
    private val viewBinding: ViewholderPlanOptionsBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<FPPlanOptionsUiModel>(viewBinding.root) {
    override fun onBindData(data: FPPlanOptionsUiModel) {
        with(viewBinding) {
            listener = onClick
            model = data
            // The position is read when the row is bound and is not updated if the item later
            // moves without a rebind.
            position = bindingAdapterPosition
            executePendingBindings()
        }
    }
}
