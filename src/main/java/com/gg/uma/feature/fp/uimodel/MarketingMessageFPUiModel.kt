package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The marketing message at the top of the plan screens (viewholder_fp_marketing_message):
 * a title, a sub text and the flags the screens set on it.
 */
data class MarketingMessageFPUiModel(
    val marketingText: String,
    val marketingSubText: String,
    val hideMarketingImage: Boolean = false,
    val headerColor: Int? = null,
    val isManagePlanFlow: Boolean? = null,
    val isFpManagePlan: Boolean = false,
    val hasAnyBackGround: Boolean = false,
    val hasBottomBorder: Boolean = false,
    val isUpdatePaymentVisible: Boolean = false,
    val isPaymentViewVisible: Boolean = false,
    val isCancelPlanViewVisible: Boolean = false,
    val isVerifiedSnapUser: Boolean = false,
    override var uiType: Int = R.layout.viewholder_fp_marketing_message
) : BaseUiModel
