package com.dornerel.mcommerce.android.util

/** Told how a prefetch of the A/B test content ended. */
interface AbTestingPrefetchCallBack {
    fun callPrefetchData(status: PrefetchCallStatus?)
}
