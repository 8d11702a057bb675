/*
 * Carries nullable display strings for one subscription plan row, plus suspension and
 * change-button flags; uiType defaults to the plan data view holder layout.
 */
package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class FPPlanDataUiModel(
    val subscriptionPlanType: String?,
    val subscriptionPlanAmount: String?,
    val subscriptionPlanTaxType: String?,
    val subscriptionPlanDate: String?,
    val subscriptionPlanId: String?,
    val changeBtnContentDesc: String?,
    val isUserSuspended: Boolean? = false,
    val isChangeBtnEnabled: Boolean = true,
    override var uiType: Int = R.layout.viewholder_fp_plan_data
) : BaseUiModel
