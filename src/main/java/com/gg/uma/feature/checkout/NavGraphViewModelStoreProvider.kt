/*
 * Returns the nav-graph back stack entry's view model store, so view models are scoped to that
 * graph.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        backStackEntry.value.viewModelStore
}
