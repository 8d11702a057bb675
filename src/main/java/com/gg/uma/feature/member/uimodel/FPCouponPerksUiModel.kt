/*
 * Holds the perk deals for the subscribed user's perks coupon layout. The list has no default and
 * must be passed in.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

data class FPCouponPerksUiModel(
    val perksList: List<DealUiModel>,
    override var uiType: Int = R.layout.layout_fp_subscribed_user_perks_coupons
) : BaseUiModel
