package com.gg.uma.feature.progressiveflow.ui

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * A provider class to supply the default [ViewModelProvider.Factory] for a given
 * [NavBackStackEntry].
 *
 * The back stack entry is resolved lazily, so ViewModels created with this
 * factory are scoped to a specific navigation graph.
 *
 * @property backStackEntry A lazy reference to the [NavBackStackEntry] that
 * can provide the default [ViewModelProvider.Factory].
 */
internal class NavGraphViewModelFactoryProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The lazy entry is resolved here on first use, not when the provider is constructed. So
        // construction is allowed before the graph is on the back stack.
        return backStackEntry.value.defaultViewModelProviderFactory
    }
}
