package com.gg.uma.feature.fulfillment.ui

import android.os.Handler
import com.gg.uma.feature.deals.uimodel.DealUiModel

internal class PopBackToCartListener(
    private val handler: Handler,
    private val fragment: SelectServiceTypeFragV3,
) : (DealUiModel) -> Unit {

    /**
     * The view model updates are deferred to the handler's thread. The reset below runs
     * immediately, ahead of them.
     */
    override fun invoke(it: DealUiModel) {
        handler.post {
            // Falls back to an empty string when mainActivityViewModel is null.
            fragment.fulfillmentContainerViewModel.launchElevatedFlow.value = (it to (fragment.mainActivityViewModel?.elevatedUseMboxValue ?: ""))
            fragment.viewModel.setLoadingZipCodes(false)
        }
        fragment.resetMainActivityViewModelData()
    }
}
