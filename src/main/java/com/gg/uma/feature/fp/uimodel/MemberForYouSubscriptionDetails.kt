/*
 * Wraps an optional subscription-details result as a list item, with uiType choosing its row
 * layout.
 */
package com.gg.uma.feature.fp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.repository.DataWrapper

data class MemberForYouSubscriptionDetails(
    val fPSubscriptionDetails: DataWrapper<SubscriptionsDetails>? = null,
    override var uiType: Int = 0,
) : BaseUiModel
