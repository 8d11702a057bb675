package com.gg.uma.feature.cartv2.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * One shared instance, created lazily on first access.
 */
private val _sellerLandingLaunchedLiveEvent: SingleLiveEvent<Any> by lazy {
    SingleLiveEvent()
}
