/*
 * Shows a banner under the redeemed rewards list. A tap records an analytics action and then sends
 * the user to the My Items tab on the dashboard. The bound data is not read. Each bind only sets
 * the banner's click listener again.
 */
package com.gg.uma.feature.wallet.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.mylist.MyItemsFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderRedeemedRewardsListBannerBinding
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.HashMap

class RedeemedRewardsListBannerViewHolder(
    private val viewBinding: ViewholderRedeemedRewardsListBannerBinding
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        viewBinding?.listBannerRedeemedRewards?.setOnClickListener { navigateToMyList() }
    }

    private fun navigateToMyList(){
        val values = HashMap<DataKeys, Any>()
        // Both entries go into the tracked action as context keys alongside the action name.
        values[DataKeys.ACTION] = "screenLoad"
        values[DataKeys.MEDIAPLACEMENT] = "banner:my-list|did-you-know"
        AdobeAnalytics.trackAction("rewards_to_my_list_banner", values)
        // The static flag is set before the tab switch. If dashBoardFragment is null, the flag is
        // still set but no tab change happens.
        MyItemsFragment.openMyProductTab = true
        HomeFragment.dashBoardFragment?.setBottomNavigationViewTab(R.id.myItemsContainerFragment)
    }
}
