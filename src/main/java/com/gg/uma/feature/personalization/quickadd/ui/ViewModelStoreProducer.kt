/*
 * Returns the view model store of the lazily produced owner, which is resolved on first invocation
 * and reused afterwards.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

private class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
