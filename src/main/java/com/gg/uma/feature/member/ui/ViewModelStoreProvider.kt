/*
 * Returns the view model store of the lazily held owner, resolving that owner on the first call.
 */
package com.gg.uma.feature.member.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke() = (ownerDelegate.value).viewModelStore
}
