package com.gg.uma.feature.progressiveflow.ui

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry

/**
 * A provider class to supply the [CreationExtras] for a ViewModel.
 *
 * This class decides between using a custom [CreationExtras] producer or the
 * default [CreationExtras] from the [NavBackStackEntry].
 *
 * @property extrasProducer An optional function that provides a custom
 * [CreationExtras]. If null, or if it returns null, the default extras from the
 * [backStackEntry] will be used.
 * @property backStackEntry A lazy reference to the [NavBackStackEntry] that
 * can provide default ViewModel creation extras.
 */
internal class NavGraphCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val backStackEntry: Lazy<NavBackStackEntry>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null both fall back to the entry's
        // defaults. The back stack entry is resolved only in that fallback case.
        return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
    }
}
