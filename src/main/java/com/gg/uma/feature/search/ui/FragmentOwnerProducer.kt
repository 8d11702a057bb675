/*
 * Returns the same fragment it was built with on every call.
 */
package com.gg.uma.feature.search.ui

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
