package com.dornerel.pharmacy.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Each read builds a new event instance, which carries no emitted value yet.
 */
val UnifiedConfirmationViewModel.navigateToNextScreenEvent: SingleLiveEvent<Any>
    get() = SingleLiveEvent()
