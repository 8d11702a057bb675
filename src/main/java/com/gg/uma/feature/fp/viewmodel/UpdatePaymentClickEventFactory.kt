package com.gg.uma.feature.fp.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/** Factory for creating the update-payment SingleLiveEvent instance in FPBaseViewModel. */
internal val UpdatePaymentClickEventFactory: () -> SingleLiveEvent<Any?> = { SingleLiveEvent() }
