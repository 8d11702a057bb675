/*
 * Binds the row for the selected payment card. The listener, the model and the position go into
 * the binding, and the card layout receives requestVoiceOver using the model's own content
 * description before the bindings are flushed.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.android.safeway.andwallet.util.requestVoiceOver
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFpEnabledSelectedCardBinding

class FPEnabledSelectedCardViewHolder(
    private val viewBinding: ViewholderFpEnabledSelectedCardBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<FPSelectedCardUiModel>(viewBinding.root) {
    override fun onBindData(data: FPSelectedCardUiModel) {
        with(viewBinding) {
            listener = onClick
            model = data
            position = bindingAdapterPosition
            // The text comes from the model, so each card's description follows the data bound to
            // it. It is called again whenever the holder is rebound.
            clLayoutNew.requestVoiceOver(data.contentDescription, true)
            executePendingBindings()
        }
    }
}
