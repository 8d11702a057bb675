/*
 * Returns a Lazy owner's view model store, forcing the owner if it is not resolved yet.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FragmentViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        owner.value.viewModelStore
}
