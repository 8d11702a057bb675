/*
 * Binds one reward item in a list. The model, position and click listener go to the data binding,
 * and the image and the card then get fixed sizes read from dimension resources. The bindings are
 * flushed at once at the end.
 */
package com.gg.uma.feature.reward.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.util.Util
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsItemBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.fixTextSelection

class RewardsItemViewHolder(private val viewBinding: ViewholderRewardsItemBinding, private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<RewardsItemUiData>(viewBinding.root) {
    companion object {
        private const val TAG = "RewardsItemViewHolder"
    }

    override fun onBindData(data: RewardsItemUiData) {
        viewBinding.model = data
        viewBinding.position = absoluteAdapterPosition
        viewBinding.listener = onClick
        viewBinding.tvRewardName.fixTextSelection()
        viewBinding.tvRewardDesc.fixTextSelection()
        // Dimensions are read through the Settings singleton's app context. getDimension returns
        // pixels as a float and toInt drops the fraction, so 80.75 px becomes 80.
        Util.setRewardOfferViewSize(viewBinding.ivRewardsImage, Settings.GetSingltone().getAppContext()
            .resources.getDimension(R.dimen.width_80).toInt(),
            Settings.GetSingltone().getAppContext().resources.getDimension(com.dornerel.pharmacy.R.dimen.height_80)
                .toInt())
        // The card's width and height are set again on every bind, not only when the holder is
        // created.
        Util.setRewardOfferViewSize(
            viewBinding.rewardsCardview, Settings.GetSingltone().getAppContext()
                .resources.getDimension(com.dornerel.mcommerce.android.R.dimen.deals_carousel_cell_width).toInt(),
            Settings.GetSingltone().getAppContext().resources.getDimension(com.dornerel.mcommerce.android.R.dimen.height_290).toInt()
        )
        viewBinding.executePendingBindings()
    }
}
