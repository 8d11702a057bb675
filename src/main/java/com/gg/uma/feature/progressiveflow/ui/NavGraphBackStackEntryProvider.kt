package com.gg.uma.feature.progressiveflow.ui

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

/**
 * A provider class to supply the [NavBackStackEntry] for a specific
 * navigation graph.
 *
 * This class abstracts the logic of finding and retrieving a [NavBackStackEntry]
 * from the navigation controller.
 *
 * @property ownerFragment The fragment that owns the navigation controller.
 * @property navGraphId The ID of the navigation graph for which to get the
 * [NavBackStackEntry].
 */
internal class NavGraphBackStackEntryProvider(
    private val ownerFragment: Fragment,
    @IdRes private val navGraphId: Int
) : () -> NavBackStackEntry {
    override fun invoke(): NavBackStackEntry {
        // This is looked up on every call, so call it only while navGraphId is on the back stack.
        // Otherwise the navigation library throws IllegalArgumentException.
        return ownerFragment.findNavController().getBackStackEntry(navGraphId)
    }
}
