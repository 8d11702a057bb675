package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.MarketingOfferDialogPayload
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import java.util.WeakHashMap

private val showDialogEvents = WeakHashMap<UnifiedConfirmationViewModel, SingleLiveEvent<MarketingOfferDialogPayload>>()

/**
 * Each view model keeps one event instance, shared by every read.
 */
val UnifiedConfirmationViewModel.showDialogEvent: SingleLiveEvent<MarketingOfferDialogPayload>
    get() = synchronized(showDialogEvents) { showDialogEvents.getOrPut(this) { SingleLiveEvent() } }
