/*
 * Gets the graph's back stack entry from the fragment's nav controller; the lookup throws when
 * that id is not on the stack.
 */
package com.gg.uma.feature.checkout

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class NavGraphBackStackEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int,
) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry =
        fragment.findNavController().getBackStackEntry(navGraphId)
}
