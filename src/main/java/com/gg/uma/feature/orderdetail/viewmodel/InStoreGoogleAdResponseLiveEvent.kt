/*
 * Each invocation returns a new, independent SingleLiveEvent for nullable zone models; callers
 * never share one.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent

private object InStoreGoogleAdResponseLiveEvent : () -> SingleLiveEvent<AEMZoneUiModel?> {
    override fun invoke() = SingleLiveEvent<AEMZoneUiModel?>()
}
