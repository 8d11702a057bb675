/*
 * Returns the fragment's own ViewModelStore on each call, scoping view models to that fragment.
 */
package com.gg.uma.feature.cartv2.ui

import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val fragment: EditCartFragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.viewModelStore
}
