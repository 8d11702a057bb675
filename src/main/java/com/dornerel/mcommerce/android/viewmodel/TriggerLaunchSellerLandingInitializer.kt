package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Communicates that navigation should land on the seller experience.
 */
internal val triggerLaunchSellerLanding = SingleLiveEvent<Any>()
