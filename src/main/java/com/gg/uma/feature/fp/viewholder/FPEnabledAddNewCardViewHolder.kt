/*
 * Binds the add-new-card row for an enabled plan. It sets the listener, the model and the
 * position, then calls requestVoiceOver on the payment layout with a localized description, and
 * flushes the bindings.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.android.safeway.andwallet.util.requestVoiceOver
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderFpEnabledAddNewCardBinding
import com.dornerel.mcommerce.android.util.Settings

class FPEnabledAddNewCardViewHolder(
    private val viewBinding: ViewholderFpEnabledAddNewCardBinding,
    private val onClick: OnClick<BaseUiModel>
) :
    BaseViewHolder<FPAddNewCardDataUiModel>(viewBinding.root) {
    override fun onBindData(data: FPAddNewCardDataUiModel) {
        with(viewBinding) {
            listener = onClick
            model = data
            position = bindingAdapterPosition
            // The description string is fetched through the application context held by the
            // Settings singleton, not the item view's context, and it is passed with a true flag
            // on every bind.
            paymentLayout.requestVoiceOver(Settings.GetSingltone().appContext.getString(R.string.fp_add_payment_method_content_desc), true)
            executePendingBindings()
        }
    }
}
