package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.runtime.MutableState
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel

/** Returns the current value of the Google ad response state. */
internal class GoogleAdResponseProvider(
    private val googleAdResponse: MutableState<AEMZoneUiModel?>,
) : Function0<AEMZoneUiModel?> {
    /**
     * Reads the state at call time, so callers get the latest value, possibly null.
     */
    override fun invoke(): AEMZoneUiModel? = googleAdResponse.value
}
