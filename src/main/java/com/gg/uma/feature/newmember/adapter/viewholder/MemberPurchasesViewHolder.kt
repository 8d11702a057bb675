/*
 * Binds a MemberPurchasesUiModel and the shared click listener to the layout's data-binding
 * variables.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.model.MemberPurchasesUiModel
import com.dornerel.mcommerce.android.databinding.ItemMemberPurchasesBinding

class MemberPurchasesViewHolder(val bindings: ItemMemberPurchasesBinding, private val onClick: OnClick<BaseUiModel>):
    BaseViewHolder<MemberPurchasesUiModel>(bindings.root) {
    override fun onBindData(data: MemberPurchasesUiModel) {
        bindings.apply {
            uiModel = data
            listener = onClick
            // Applies the new variables at once, so a recycled row does not keep showing the
            // previous item's values.
            executePendingBindings()
        }
    }
}
