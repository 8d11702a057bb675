/*
 * Binds one preferences row by setting the model and the adapter's shared click listener on the
 * generated binding. It then executes pending bindings right away, so the row shows this model's
 * values before it is drawn or recycled.
 */
package com.gg.uma.feature.myaccount.adapter.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.myaccount.model.PreferencesMyAccountUiModel
import com.dornerel.mcommerce.android.databinding.ItemMyAccountPreferencesBinding

class MyAccountPreferencesViewHolder(
    val bindings: ItemMyAccountPreferencesBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<PreferencesMyAccountUiModel>(
    bindings.root
) {
    override fun onBindData(data: PreferencesMyAccountUiModel) {
        bindings.uiModel = data
        bindings.listener = onClick
        bindings.executePendingBindings()
    }
}
