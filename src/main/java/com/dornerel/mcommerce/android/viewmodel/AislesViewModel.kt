/*
 * Decides whether the deals-toggle tooltip should appear and records through the repository once
 * it has been shown.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.repository.MiscRepository
import com.dornerel.mcommerce.android.util.AdobeTargetUtils

class AislesViewModel : BaseObservableViewModel() {

    private var repository = MiscRepository()

    fun isDealsToggleTooltipEnabled(): Boolean {
        // The remote visibility value must equal 0. Because && short-circuits, the repository is
        // queried only in that case.
        return AdobeTargetUtils.getDealsToggleTutorialVisibility() == 0 && repository.isDealsToggleEnabled()
    }

    fun setDealsToggleTooltipShown(isShown: Boolean) {
        repository.setDealsToggleTooltipShown(isShown)
    }
}
