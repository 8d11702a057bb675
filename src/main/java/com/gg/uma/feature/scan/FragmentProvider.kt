package com.gg.uma.feature.scan

import androidx.fragment.app.Fragment

/**
 * Provider for Fragment as a function.
 */
internal class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Always returns the fragment given at construction.
     */
    override fun invoke(): Fragment = fragment
}
