/*
 * Binds one redeemed reward tile. The model, listener and adapter position go into layout
 * variables. The image and the whole tile are then resized to fixed dimension resources, and the
 * expiry line is built in code with a styled font. The pending bindings run only after these
 * manual view changes.
 */
package com.gg.uma.feature.wallet.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.RewardTextStyles
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.util.Util
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.databinding.ViewholderRedeemedRewardItemBinding
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil

class RedeemedRewardViewHolder(
    private val viewBinding: ViewholderRedeemedRewardItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<RewardsItemUiData>(viewBinding.root) {

    override fun onBindData(data: RewardsItemUiData) {
        viewBinding.model = data
        viewBinding.listener = onClick
        // The position is read once per bind. The layout does not see a new position if the item
        // moves without being rebound.
        viewBinding.position = absoluteAdapterPosition

        // getDimension returns pixels as a float, and toInt truncates any fraction. The image is
        // made a square of width_80 by height_80.
        Util.setRewardOfferViewSize(viewBinding.ivRedeemedRewardImage, Settings.GetSingltone().getAppContext().resources.getDimension(R.dimen.width_80).toInt()
                , Settings.GetSingltone().getAppContext().resources.getDimension(com.dornerel.pharmacy.R.dimen.height_80).toInt())
        // The tile is pinned to the deals carousel cell width and height_290, whatever the parent
        // offers.
        Util.setRewardOfferViewSize(viewBinding.rootViewRedeemedReward, Settings.GetSingltone().getAppContext().resources.getDimension(com.dornerel.mcommerce.android.R.dimen.deals_carousel_cell_width).toInt()
                , Settings.GetSingltone().getAppContext().resources.getDimension(com.dornerel.mcommerce.android.R.dimen.height_290).toInt())
        // The end date is reformatted from a four-digit to a two-digit year and inserted into the
        // clipped_enjoy_by format string. A null end date is passed as an empty string.
        viewBinding.tvRedeemedRewardExpiry.text = data.applyTextStyle(String.format(Settings.GetSingltone().appContext.getString(com.dornerel.mcommerce.android.R.string.clipped_enjoy_by), TimeUtil.getFormattedDate(data.getEndDate() ?: "", "MM/dd/yyyy", "MM/dd/yy")), RewardTextStyles.NUNITO_SANS_SEMI_BOLD)
        viewBinding.executePendingBindings()
    }

    companion object {
        private const val TAG = "RedeemedRewardViewHolder"
    }
}
