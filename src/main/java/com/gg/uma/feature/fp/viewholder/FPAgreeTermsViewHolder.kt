/*
 * Binds the agree-to-terms row: it sets the optional click listener and the model, copies the
 * model's check state onto the checkbox, records the adapter position and flushes the bindings.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPAgreeTermsDataUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFpIAgreeTermsBinding

class FPAgreeTermsViewHolder(
    private val viewBinding: ViewholderFpIAgreeTermsBinding,
    private val onClick: OnClick<BaseUiModel>?
) :
    BaseViewHolder<FPAgreeTermsDataUiModel>(viewBinding.root) {
    override fun onBindData(data: FPAgreeTermsDataUiModel) {
        with(viewBinding) {
            listener = onClick
            model = data
            // The checkbox state is set in code on every bind, so a recycled holder takes the
            // current item's isCheckEnabled value and not the last item's tick.
            viewBinding.checkbox.isChecked = data.isCheckEnabled
            position = bindingAdapterPosition
            executePendingBindings()
        }
    }
}
