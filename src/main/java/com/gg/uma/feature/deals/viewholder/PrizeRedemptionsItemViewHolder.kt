/*
 * Binds one prize transaction row through data binding. It sets the transaction, the caller's
 * click listener and the bind-time position, then flushes them.
 */
package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.episodicgames.model.PrizeTransaction
import com.dornerel.mcommerce.android.databinding.ViewholderGamesPrizeRedemptionsItemBinding

/**
 * ViewHolder for prize redemption items
 */
class PrizeRedemptionsItemViewHolder(
    private val viewBinding: ViewholderGamesPrizeRedemptionsItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<PrizeTransaction>(viewBinding.root) {

    override fun onBindData(data: PrizeTransaction) {
        viewBinding.prizeTransaction = data
        // The caller's listener is bound directly, so row clicks skip this holder.
        viewBinding.listener = onClick
        viewBinding.position = absoluteAdapterPosition

        viewBinding.executePendingBindings()
    }
}
