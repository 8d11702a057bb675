/*
 * Binds an offer card for a user who is not subscribed. The generated binding receives the shared
 * click listener, the offer model and the row's adapter position, and pending expressions are then
 * run immediately.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPUnSubscriberOfferUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFpUnSubscriberOfferCardBinding

class FPChoosePlanOfferViewHolder(
    private val viewBinding: ViewholderFpUnSubscriberOfferCardBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<FPUnSubscriberOfferUiModel>(viewBinding.root) {
    override fun onBindData(data: FPUnSubscriberOfferUiModel) {
        with(viewBinding) {
            listener = onClick
            model = data
            // The position goes into the layout so a click handler there can report which row was
            // tapped along with the model.
            position = bindingAdapterPosition
            executePendingBindings()
        }
    }
}
