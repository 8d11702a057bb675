/*
 * Holds the credit deals for the subscribed user's credit coupon layout. The list defaults to
 * empty.
 */
package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.dornerel.mcommerce.android.R

data class FPCouponCreditsUiModel(
    val creditList: List<DealUiModel> = listOf(),
    override var uiType: Int = R.layout.layout_fp_subscribed_user_credit_coupons
) : BaseUiModel
