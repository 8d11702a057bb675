/*
 * Creates a new SingleLiveEvent of nullable NativeCustomFormatAd on each invocation, so no two
 * calls share an instance.
 */
package com.gg.uma.feature.search

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object SearchResultsViewModelGoogleAdViewedInitializer : () -> SingleLiveEvent<NativeCustomFormatAd?> {
    override fun invoke(): SingleLiveEvent<NativeCustomFormatAd?> = SingleLiveEvent()
}
