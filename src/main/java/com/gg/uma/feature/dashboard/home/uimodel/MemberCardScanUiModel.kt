package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * data class MemberCardScanUiModel : BaseUiModel
 */
data class MemberCardScanUiModel(
    var isFirstTimeStoreMapUser: Boolean = false,
    var isFirstTimeDeliPickupUser: Boolean = false,
    override var uiType: Int = R.layout.scancodes_item,
) : BaseUiModel
