/*
 * Carries an optional offer name for a list item whose uiType defaults to the campaign banner view
 * holder layout.
 */
package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

data class FPOnePlanCampaignBannerUiModel(
    var offerName: String? = null,
    override var uiType: Int = R.layout.viewholder_fp_oneplan_campaign_banner
): BaseUiModel
