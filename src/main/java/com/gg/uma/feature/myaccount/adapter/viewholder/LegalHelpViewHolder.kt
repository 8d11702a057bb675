/*
 * Binds one legal/help row by setting the model and the adapter's shared click listener on the
 * generated binding. It then executes pending bindings right away, so the row shows this model's
 * values before it is drawn or recycled.
 */
package com.gg.uma.feature.myaccount.adapter.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel
import com.dornerel.mcommerce.android.databinding.ItemMyAccountLegalHelpBinding

class LegalHelpViewHolder(
    val bindings: ItemMyAccountLegalHelpBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<LegalHelpMyAccountUiModel>(
    bindings.root
) {
    override fun onBindData(data: LegalHelpMyAccountUiModel) {
        bindings.uiModel = data
        bindings.listener = onClick
        bindings.executePendingBindings()
    }
}
