package com.gg.uma.feature.fp.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Factory for creating a [SingleLiveEvent] for Shop Now click events.
 */
internal val ShopNowOnClickEventFactory: () -> SingleLiveEvent<Any?> = { SingleLiveEvent() }
