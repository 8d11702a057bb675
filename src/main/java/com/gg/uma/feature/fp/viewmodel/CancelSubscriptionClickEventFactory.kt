package com.gg.uma.feature.fp.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Factory for creating the cancel-subscription tap SingleLiveEvent.
 */
internal val CancelSubscriptionClickEventFactory: () -> SingleLiveEvent<Any?> = { SingleLiveEvent() }
