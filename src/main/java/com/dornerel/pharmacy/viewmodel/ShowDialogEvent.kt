package com.dornerel.pharmacy.viewmodel

import com.dornerel.pharmacy.model.MarketingOfferDialogPayload
import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Each read builds a new event instance, which holds no dialog payload yet.
 */
val UnifiedConfirmationViewModel.showDialogEvent: SingleLiveEvent<MarketingOfferDialogPayload>
    get() = SingleLiveEvent()
