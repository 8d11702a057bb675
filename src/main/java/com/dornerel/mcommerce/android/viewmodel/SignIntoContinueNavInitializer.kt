package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Signals navigation to the sign-in-to-continue flow.
 */
internal val signIntoContinueNav = SingleLiveEvent<Boolean>()
