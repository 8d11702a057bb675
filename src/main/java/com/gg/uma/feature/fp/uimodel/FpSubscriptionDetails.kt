/*
 * Wraps an optional DataWrapper of subscription details as a BaseUiModel, with uiType defaulting
 * to 0 rather than a layout.
 */
package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.repository.DataWrapper

data class FpSubscriptionDetails(
    val fPSubscriptionDetails: DataWrapper<SubscriptionsDetails>? = null,
    override var uiType: Int = 0
) : BaseUiModel
