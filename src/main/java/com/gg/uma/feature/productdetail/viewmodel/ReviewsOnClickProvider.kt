package com.gg.uma.feature.productdetail.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
 * Provider of a new SingleLiveEvent for review clicks
 */
internal object ReviewsOnClickProvider : () -> SingleLiveEvent<Any?> {
    /**
     * Each call makes a new event, so callers never share one instance.
     */
    override fun invoke(): SingleLiveEvent<Any?> {
        return SingleLiveEvent<Any?>()
    }
}
