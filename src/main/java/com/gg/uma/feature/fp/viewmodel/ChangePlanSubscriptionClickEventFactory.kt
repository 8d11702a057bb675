package com.gg.uma.feature.fp.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/** Factory for creating a [SingleLiveEvent] for change plan subscription click events. */
internal val ChangePlanSubscriptionClickEventFactory: () -> SingleLiveEvent<Any?> = { SingleLiveEvent() }
