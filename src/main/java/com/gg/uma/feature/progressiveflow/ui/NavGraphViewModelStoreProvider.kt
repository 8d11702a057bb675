package com.gg.uma.feature.progressiveflow.ui

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry

/**
 * A provider class to supply the [ViewModelStore] for a given [NavBackStackEntry].
 *
 * The back stack entry is resolved lazily, so the [ViewModelStore] is scoped
 * to a specific navigation graph.
 *
 * @property backStackEntry A lazy reference to the [NavBackStackEntry] that owns the
 * [ViewModelStore].
 */
internal class NavGraphViewModelStoreProvider(
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading value resolves the lazy entry on first use. The store therefore belongs to
        // whichever graph entry that lookup returns.
        return backStackEntry.value.viewModelStore
    }
}
