/*
 * Relays navigation and drag requests from a scheduling flow as one-shot events that observers
 * receive once. Each method fires its matching event, and disableBottomSheetDrag also carries a
 * flag that defaults to true.
 */
package com.gg.uma.feature.scheduleorder.ui.viewmodel

import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent

class ScheduleOrderFlowViewModel : BaseViewModel() {
    /**
     * The events are created lazily on first access, either by a caller or by an observer.
     */
    val onBackPressed: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    val onClosePressed: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    val exitProgressiveFlow: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    val disableBottomSheetDrag: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    fun onBackPressed() {
        onBackPressed.call()
    }

    fun onClosePressed() {
        onClosePressed.call()
    }

    fun exitProgressiveFlow() {
        exitProgressiveFlow.call()
    }

    fun disableBottomSheetDrag(disable: Boolean = true) {
        disableBottomSheetDrag.value = disable
    }
}
