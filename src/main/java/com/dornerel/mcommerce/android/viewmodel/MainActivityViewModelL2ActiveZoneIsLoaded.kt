/*
 * Each invocation of this factory builds a fresh, empty Boolean SingleLiveEvent.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal val L2ActiveZoneIsLoaded: () -> SingleLiveEvent<Boolean> = { SingleLiveEvent() }
