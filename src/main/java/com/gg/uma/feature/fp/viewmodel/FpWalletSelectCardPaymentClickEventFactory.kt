package com.gg.uma.feature.fp.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Factory for creating the select-card payment SingleLiveEvent instance in FPBaseViewModel.
 */
internal val FpWalletSelectCardPaymentClickEventFactory: () -> SingleLiveEvent<Any?> = { SingleLiveEvent() }
