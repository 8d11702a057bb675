package com.gg.uma.feature.guestmode.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.guestmode.uimodel.SignInToContinueItemUiModel
import com.dornerel.mcommerce.android.databinding.ItemSignInToContinueBinding

/**
 * A card of the sign-in-to-continue list; the binding shows the card's model.
 */
class SignInToContinueItemViewHolder(
    private val binding: ItemSignInToContinueBinding
) : BaseViewHolder<SignInToContinueItemUiModel>(binding.root) {

    override fun onBindData(data: SignInToContinueItemUiModel) {
        binding.model = data
        binding.executePendingBindings()
    }
}
