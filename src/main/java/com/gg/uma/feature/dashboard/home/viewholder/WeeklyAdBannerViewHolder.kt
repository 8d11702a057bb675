/*
 * Binds a weekly ad banner by passing the layout its model, the shared click listener and the
 * holder's current adapter position, then applying the binding at once.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadBannerBinding

class WeeklyAdBannerViewHolder(
    private val binding: ViewholderWeeklyadBannerBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<WeeklyAdUiBannerData>(binding.root) {

    companion object {
        private const val TAG = "WeeklyAdViewHolder"
    }

    override fun onBindData(data: WeeklyAdUiBannerData) {
        binding.run {
            model = data
            listener = onClick
            // The position is read once per bind, so the layout keeps this index until the holder
            // is bound again, even if items above it move.
            position = absoluteAdapterPosition
            executePendingBindings()
        }
    }
}
