/*
 * Adapts the fragment's back-icon handler into a plain no-argument function value.
 */
package com.gg.uma.common.container

internal class SearchContainerFragmentBackIconCallback(private val fragment: SearchContainerFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBackIconCallback()
    }
}
