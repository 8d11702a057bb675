/*
 * Adapts the fragment's popBackStack into a plain no-argument function value.
 */
package com.gg.uma.common.container

internal class SearchContainerFragmentPopBackStack(private val fragment: SearchContainerFragment) : () -> Unit {
    override fun invoke() {
        fragment.popBackStack()
    }
}
