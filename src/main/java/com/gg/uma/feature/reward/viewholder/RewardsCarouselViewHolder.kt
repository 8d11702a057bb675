/*
 * Binds a carousel row: model, listener and position go to the data binding, and the rewards list
 * is handed to the cvRewards view to build or refresh its nested carousel with the same OnClick
 * before bindings are flushed.
 */
package com.gg.uma.feature.reward.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsCarouselBinding

class RewardsCarouselViewHolder(
    private val viewBinding: ViewholderRewardsCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<RewardsCarouselUiModel>(viewBinding.root) {

    companion object {
        private const val REWARDS_CAROUSEL = "rewards_carousel"
        private val TAG = RewardsCarouselViewHolder::class.java.simpleName
    }

    override fun onBindData(data: RewardsCarouselUiModel) {
        viewBinding.listener = onClick
        viewBinding.uicarouselmodel = data
        viewBinding.position = absoluteAdapterPosition
        // The list is passed on every bind, so a recycled row's carousel is always refreshed from
        // the current model.
        val nestedRewardsCarouselAdapter = viewBinding.cvRewards

        // Every bind passes the same fixed id, so all rows of this type use one key for
        // their carousel.
        nestedRewardsCarouselAdapter.createOrUpdateRewardCarousel(
            id = REWARDS_CAROUSEL,
            uiModels = data.rewardsList,
            onClick = onClick
        )
        viewBinding.executePendingBindings()
    }
}
