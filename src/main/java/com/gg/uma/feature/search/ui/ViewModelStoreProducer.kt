package com.gg.uma.feature.search.ui

import androidx.lifecycle.ViewModelStoreOwner

/**
 * [ViewModelStoreOwner] producer that lazily evaluates the owner lambda.
 */
class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    /**
     * The owner lambda is evaluated on every call, and the result is never cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
