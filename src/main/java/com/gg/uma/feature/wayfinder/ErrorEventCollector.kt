/*
 * Reacts to error events by hiding the progress dialog and then showing the fragment's error
 * message for the event's error.
 */
package com.gg.uma.feature.wayfinder

import com.dornerel.core.component.data.Event
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.ui.map.abwayfinder.utils.AppError
import kotlinx.coroutines.flow.FlowCollector

class ErrorEventCollector(private val fragment: WayFinderFragment) : FlowCollector<Event<out AppError?>?> {
    override suspend fun emit(value: Event<out AppError?>?) {
        // The dialog is hidden on every emission, even a null one.
        CoreUIUtils.hideProgressDialog()
        value?.getIfPending()?.let { appError ->
            fragment.showErrorMessage(appError)
        }
    }
}
