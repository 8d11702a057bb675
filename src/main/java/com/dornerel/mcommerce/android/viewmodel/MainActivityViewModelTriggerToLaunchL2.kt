package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
     * Trigger to launch L2, initially false.
 */
internal val TriggerToLaunchL2: () -> SingleLiveEvent<Boolean> = { SingleLiveEvent<Boolean>().apply { value = false } }
