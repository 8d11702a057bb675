package com.gg.uma.feature.wallet.viewholder

import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wallet.model.WalletCardsModel
import com.dornerel.mcommerce.android.databinding.ItemWalletCardsBinding

/**
 * Binds a wallet cards model and an optional pay card listener into the layout. Data binding
 * handles all rendering.
 */
class WalletCardsViewHolder(
    private val binding: ItemWalletCardsBinding,
    val clickListener: PayCardClickListener?) :
	BaseViewHolder<WalletCardsModel>(binding.root){

	override fun onBindData(data: WalletCardsModel) {
		binding.uiModel = data
		binding.listener = clickListener
		// Pushes the bound values into the views at once, so the card shows current data before it
		// is drawn.
		binding.executePendingBindings()
	}
}
