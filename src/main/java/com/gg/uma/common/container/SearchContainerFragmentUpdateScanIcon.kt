/*
 * Adapts the fragment's scan-icon update, fixed to the ic_scan drawable, into a no-argument
 * function value.
 */
package com.gg.uma.common.container

internal class SearchContainerFragmentUpdateScanIcon(private val fragment: SearchContainerFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateScanIcon(com.dornerel.andztp.R.drawable.ic_scan)
    }
}
