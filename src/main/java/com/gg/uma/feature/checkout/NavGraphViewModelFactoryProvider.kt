/*
 * Returns the default view model factory of the nav-graph back stack entry, resolving the Lazy
 * entry on use.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class NavGraphViewModelFactoryProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        backStackEntry.value.defaultViewModelProviderFactory
}
