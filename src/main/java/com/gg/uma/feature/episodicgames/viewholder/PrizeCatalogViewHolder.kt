package com.gg.uma.feature.episodicgames.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.episodicgames.model.PrizesUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderPrizesGamesItemBinding

/**
 * A prize of the game's prize catalog: the binding shows the prize and passes taps, with the row's
 * position, to onClick.
 */
class PrizeCatalogViewHolder(
    private val viewBinding: ViewholderPrizesGamesItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<PrizesUiModel>(viewBinding.root) {

    override fun onBindData(data: PrizesUiModel) {
        viewBinding.model = data
        viewBinding.listener = onClick
        // Read at bind time, as the prize redemption rows do.
        viewBinding.position = absoluteAdapterPosition
        viewBinding.executePendingBindings()
    }
}
