/*
 * Binds an FAQ and terms card by giving the generated binding the shared click listener, the card
 * model and the adapter position, then evaluating the pending expressions.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPFaqTncUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFpFaqTncCardBinding

class FPFaqTncViewHolder(private val viewBinding: ViewholderFpFaqTncCardBinding, private val onClick: OnClick<BaseUiModel>) : BaseViewHolder<FPFaqTncUiModel>(viewBinding.root) {
    override fun onBindData(data: FPFaqTncUiModel) {
        with(viewBinding) {
            listener = onClick
            model = data
            // The position is set together with the model so that layout click expressions can
            // pass both back through the listener.
            position = bindingAdapterPosition
            executePendingBindings()
        }
    }
}
