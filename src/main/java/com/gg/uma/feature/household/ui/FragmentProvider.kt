/*
 * Wraps a fixed fragment as a function that returns it on every call.
 */
package com.gg.uma.feature.household.ui

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
