/*
 * Mutable banner row model with text, an image id, a click tag and an accessibility description,
 * shown by default with the rewards banner layout.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class RewardsBannerUiModel(
    var passedText: String?,
    var imageId: Int?,
    var clickTagConstant: String?,
    var contentDescription: String?,
    override var uiType: Int = R.layout.viewholder_rewards_banner
) : BaseUiModel
