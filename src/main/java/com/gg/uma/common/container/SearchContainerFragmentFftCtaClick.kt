/*
 * Adapts the fragment's handleFFTCtaViewClick into a plain no-argument function value.
 */
package com.gg.uma.common.container

internal class SearchContainerFragmentFftCtaClick(private val fragment: SearchContainerFragment) : () -> Unit {
    override fun invoke() {
        fragment.handleFFTCtaViewClick()
    }
}
