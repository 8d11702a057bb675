package com.dornerel.pharmacy.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent
import java.util.WeakHashMap

private val toggleProgressEvents = WeakHashMap<UnifiedConfirmationViewModel, SingleLiveEvent<Boolean>>()

/**
 * Each view model keeps one event instance, shared by every read.
 */
val UnifiedConfirmationViewModel.toggleProgressEvent: SingleLiveEvent<Boolean>
    get() = synchronized(toggleProgressEvents) {
        toggleProgressEvents.getOrPut(this) { SingleLiveEvent() }
    }
