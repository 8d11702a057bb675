package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
     * Trigger to find a substitution
 */
internal val OosFindSubstitution: () -> SingleLiveEvent<Boolean> = { SingleLiveEvent() }
