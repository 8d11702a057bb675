package com.dornerel.pharmacy.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent
import java.util.WeakHashMap

private val navigateToNextScreenEvents = WeakHashMap<UnifiedConfirmationViewModel, SingleLiveEvent<Any>>()

/**
 * Each view model keeps one event instance, shared by every read.
 */
val UnifiedConfirmationViewModel.navigateToNextScreenEvent: SingleLiveEvent<Any>
    get() = synchronized(navigateToNextScreenEvents) {
        navigateToNextScreenEvents.getOrPut(this) { SingleLiveEvent() }
    }
