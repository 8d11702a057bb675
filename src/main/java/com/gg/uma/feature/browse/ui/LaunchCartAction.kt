/*
 * Wraps the fragment's cart launch as a no-argument callback.
 */
package com.gg.uma.feature.browse.ui

class LaunchCartAction(
    private val fragment: BrowseFragmentV2
) : () -> Unit {
    override fun invoke() {
        fragment.launchCartFragment()
    }
}
