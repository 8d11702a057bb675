package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.InstabugHelper

/**
 * Delegates the Instabug network tracing to the helper.
 */
suspend fun traceInstabugNetworkAttributes() {
    // This adds no logic; any failure from the helper reaches the caller.
    InstabugHelper.traceNetworkAttributes()
}
