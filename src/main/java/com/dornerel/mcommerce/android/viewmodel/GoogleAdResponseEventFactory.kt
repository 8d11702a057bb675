/*
 * Creates a new, empty SingleLiveEvent for native custom format ad responses on each call; its
 * nullable type lets a null ad be posted.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object GoogleAdResponseEventFactory :
    () -> SingleLiveEvent<NativeCustomFormatAd?> {
    override fun invoke(): SingleLiveEvent<NativeCustomFormatAd?> =
        SingleLiveEvent()
}
