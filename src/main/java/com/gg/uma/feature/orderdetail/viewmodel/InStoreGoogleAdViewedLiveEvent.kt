/*
 * Each invocation returns a new, independent SingleLiveEvent for a nullable native custom-format
 * ad.
 */
package com.gg.uma.feature.orderdetail.viewmodel

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.util.SingleLiveEvent

private object InStoreGoogleAdViewedLiveEvent : () -> SingleLiveEvent<NativeCustomFormatAd?> {
    override fun invoke() = SingleLiveEvent<NativeCustomFormatAd?>()
}
