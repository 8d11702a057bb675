/*
 * Binds a NewMemberUiModel to its layout, then tints the item image transparent white when the
 * model asks for a tint and primary color otherwise.
 */
package com.gg.uma.feature.newmember.adapter.viewholder

import androidx.core.content.ContextCompat
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.model.NewMemberUiModel
import com.dornerel.mcommerce.android.databinding.ItemNewMemberBinding
import com.dornerel.pharmacy.R

class NewMemberViewHolder(val bindings: ItemNewMemberBinding, private val onClick: OnClick<BaseUiModel>):
    BaseViewHolder<NewMemberUiModel>(bindings.root) {
    override fun onBindData(data: NewMemberUiModel) {
        bindings.apply {
            uiModel = data
            listener = onClick
            executePendingBindings()
        }
        // A filter is set in both branches, so a recycled view never keeps the color from an
        // earlier item.
        if (data.shouldApplyTint) {
            bindings.ivItem.setColorFilter(
                ContextCompat.getColor(
                    bindings.ivItem.context,
                    R.color.transparent_white
                )
            )
        } else {
            bindings.ivItem.setColorFilter(
                ContextCompat.getColor(
                    bindings.ivItem.context,
                    com.obdaria.menu.R.color.uma_primary_1
                )
            )
        }
    }
}
