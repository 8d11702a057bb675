/*
 * Banner row model whose imageId and hideBanner are strings rather than Int or Boolean. Both fuel
 * flags default to false, and uiType defaults to the v2 banner layout.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class RewardsBannerUiModelV2(
    var title: String?,
    var imageId: String?,
    var subtitle: String?,
    var pushSection: String?,
    var hideBanner: String?,
    var isFuelUnSupported: Boolean = false,
    var checkFuelBanners: Boolean = false,
    override var uiType: Int = R.layout.viewholder_rewards_banner_v2
) : BaseUiModel
