/*
 * Handles the result of loading the building map: an error switches the fragment to its error UI,
 * while null starts view model observation and clears the loading and error states.
 */
package com.gg.uma.feature.wayfinder

import android.view.View
import com.dornerel.mcommerce.android.DeliveryAndroidApp
import com.dornerel.ui.map.abwayfinder.utils.AppError
import kotlinx.coroutines.flow.FlowCollector

class FetchBuildingErrorCollector(private val fragment: WayFinderFragment) : FlowCollector<AppError?> {
    override suspend fun emit(value: AppError?) {
        // The map-loading tracking job is cancelled whatever the result.
        fragment.trackStoreMapLoadingJob?.cancel()

        value?.let { fragment.updateErrorUI(it.recoveryCode) } ?: run {
            fragment.observeViewModel()
            fragment.initViewModelHighlightRegion()
            fragment.binding?.setIsError(false)
            fragment.binding?.setIsLoading(false)

            // The sticky bottom sheet appears only when the app-wide flag allows it and the screen
            // was not opened from a map link, my-list or deals.
            if (!fragment.fromMapLink && DeliveryAndroidApp.showStickyBottomSheet
                && !fragment.isFromMyList && !fragment.isFromDealsScreen
            ) {
                fragment.binding?.stickyBottomSheetLayout?.visibility = View.VISIBLE
                fragment.stickyBottomSheetContent()
            }
        }
    }
}
