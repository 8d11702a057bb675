/*
 * Supplies creation extras for a nav-graph-scoped view model: an optional producer's non-null
 * result wins, and a null producer or null result falls back to the back stack entry's defaults.
 */
package com.gg.uma.feature.checkout

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class NavGraphCreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val backStackEntry: Lazy<NavBackStackEntry>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProducer = this.extrasProducer
        return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
    }
}
