package com.dornerel.pharmacy.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent
import java.util.WeakHashMap

private val shopperInfoScreenEvents = WeakHashMap<UnifiedConfirmationViewModel, SingleLiveEvent<Any>>()

/**
 * Each read returns the same event instance for a given view model.
 */
val UnifiedConfirmationViewModel.navigateToShopperInfoScreenEvent: SingleLiveEvent<Any>
    get() = synchronized(shopperInfoScreenEvents) { shopperInfoScreenEvents.getOrPut(this) { SingleLiveEvent() } }
