/*
 * Binds one cancel-plan list row: the data-binding layout gets the shared click listener, the
 * row's model and its adapter position, and the bindings are then flushed.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.CancelFPUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderCancelFpBinding

class CancelFPViewHolder(private val viewBinding: ViewholderCancelFpBinding, private val onClick: OnClick<BaseUiModel>) : BaseViewHolder<CancelFPUiModel>(viewBinding.root) {
    override fun onBindData(data: CancelFPUiModel) {
        with(viewBinding) {
            listener = onClick
            model = data
            position = bindingAdapterPosition
            // Flushing the bindings now applies the new model in the same pass, so a recycled row
            // never shows the previous item for a frame.
            executePendingBindings()
        }
    }
}
