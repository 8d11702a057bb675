/*
 * Creates a new SingleLiveEvent of nullable AEMZoneUiModel on each invocation, so no two calls
 * share an instance.
 */
package com.gg.uma.feature.search

import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal object SearchResultsViewModelGoogleAdResponseReceivedInitializer : () -> SingleLiveEvent<AEMZoneUiModel?> {
    override fun invoke(): SingleLiveEvent<AEMZoneUiModel?> = SingleLiveEvent()
}
