/*
 * Resolves the lazy owner on the first call, then returns that owner's ViewModelStore each time.
 */
package com.gg.uma.feature.newmember.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefaultStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
