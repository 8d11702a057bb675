/*
 * Binds a pet card model and an optional click handler into the card layout. The layout
 * expressions do all the drawing.
 */
package com.gg.uma.feature.wallet.viewholder

import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wallet.model.PetCardMemberUiModel
import com.dornerel.mcommerce.android.databinding.LayoutMemberPetCardBinding

class PetCardViewHolder(val binding: LayoutMemberPetCardBinding,
                        var click: OnClick<Any>?) : BaseViewHolder<PetCardMemberUiModel>(binding.getRoot()) {
    override fun onBindData(data: PetCardMemberUiModel) {
        binding.model = data
        // No executePendingBindings call follows, so data binding applies these values on its next
        // scheduled pass.
        binding.onClick = click
    }

}
