/*
 * Holds the lifetime savings and reward count texts, both nullable, for the launchpad row.
 */
package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

class AllDealsLaunchPadUiModel (
    var lifetimeSavings: String? = null,
    var rewardCount: String? = null,
    override var uiType: Int = R.layout.viewholder_all_deals_launchpad
): BaseUiModel
