/*
 * Binds one reward on the see-all screen the same way as the reward list item. The model, position
 * and listener go to the binding, the image and card get sizes from dimension resources, and the
 * bindings run at once.
 */
package com.gg.uma.feature.reward.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.util.Util
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllRewardItemBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.fixTextSelection

class SeeAllRewardsItemViewHolder(private val viewBinding: ViewholderSeeAllRewardItemBinding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<RewardsItemUiData>(viewBinding.root) {
    companion object {
        private const val TAG = "SeeAllRewardsItemViewHolder"
    }
    override fun onBindData(data: RewardsItemUiData) {
        viewBinding.model = data
        // The position is read when the row is bound, so it can lag behind item moves until the
        // next bind.
        viewBinding.position = absoluteAdapterPosition
        viewBinding.listener = onClick
        viewBinding.tvRewardName.fixTextSelection()
        viewBinding.tvRewardDesc.fixTextSelection()
        Util.setRewardOfferViewSize(viewBinding.ivRewardsImage, Settings.GetSingltone().getAppContext()
            .resources.getDimension(R.dimen.width_80).toInt(),
            Settings.GetSingltone().getAppContext().resources.getDimension(com.dornerel.pharmacy.R.dimen.height_80)
                .toInt())
        // The card gets the deals carousel cell width and the height_290 dimension, each truncated
        // to whole pixels on every bind.
        Util.setRewardOfferViewSize(
            viewBinding.rewardsCardview, Settings.GetSingltone().getAppContext()
                .resources.getDimension(com.dornerel.mcommerce.android.R.dimen.deals_carousel_cell_width).toInt(),
            Settings.GetSingltone().getAppContext().resources.getDimension(com.dornerel.mcommerce.android.R.dimen.height_290).toInt()
        )
        viewBinding.executePendingBindings()
    }

}
