/*
 * Binds one game-center entry to its card. The layout receives the model, the shared click
 * listener and the row's absolute adapter position, and the bindings are flushed immediately so
 * the card shows current data before the list lays it out.
 */
package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.episodicgames.model.GameCenterUIModel
import com.dornerel.mcommerce.android.databinding.ViewholderGamesCardItemBinding

class GamesItemViewHolder(
    private val viewBinding: ViewholderGamesCardItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<GameCenterUIModel>(viewBinding.root) {

    override fun onBindData(data: GameCenterUIModel) {
        viewBinding.gamemodel = data
        viewBinding.listener = onClick
        viewBinding.position = absoluteAdapterPosition
        viewBinding.executePendingBindings()
    }
}
