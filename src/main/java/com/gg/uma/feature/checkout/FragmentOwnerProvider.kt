/*
 * Returns the same fragment it was given, on every invocation.
 */
package com.gg.uma.feature.checkout

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {
    override fun invoke(): Fragment =
        fragment
}
