package com.dornerel.pharmacy.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent
import java.util.WeakHashMap

/**
 * Each view model keeps one event instance, shared by every read.
 */
private val storeLocationEvents = WeakHashMap<UnifiedConfirmationViewModel, SingleLiveEvent<Any>>()

val UnifiedConfirmationViewModel.navigateToStoreLocationScreenEvent: SingleLiveEvent<Any>
    get() = synchronized(storeLocationEvents) { storeLocationEvents.getOrPut(this) { SingleLiveEvent() } }
