/*
 * Each call builds a new SingleLiveEvent of Any through the constructor reference.
 */
package com.gg.uma.feature.checkout.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal val LaunchProgressiveFlowEventProvider: () -> SingleLiveEvent<Any> = ::SingleLiveEvent
