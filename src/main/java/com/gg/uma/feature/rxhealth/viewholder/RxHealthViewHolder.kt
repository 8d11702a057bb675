package com.gg.uma.feature.rxhealth.viewholder

import androidx.core.content.ContextCompat
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.newmember.model.NewMemberUiModel
import com.dornerel.mcommerce.android.databinding.ItemNewMemberBinding
import com.dornerel.pharmacy.R

class RxHealthViewHolder(val bindings: ItemNewMemberBinding, private val onClick: OnClick<BaseUiModel>) : BaseViewHolder<NewMemberUiModel>(bindings.root){
    override fun onBindData(data: NewMemberUiModel) {
        bindings.uiModel = data
        bindings.listener = onClick
        // Applies the new data right away so a recycled row doesn't briefly show the previous
        // item.
        bindings.executePendingBindings()

        // A null shouldApplyTint counts as false. Both branches set a filter because a recycled
        // view keeps the last one it was given.
        if (data.shouldApplyTint == true) {
            bindings.ivItem.setColorFilter(ContextCompat.getColor(bindings.ivItem.context, R.color.transparent_white))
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
