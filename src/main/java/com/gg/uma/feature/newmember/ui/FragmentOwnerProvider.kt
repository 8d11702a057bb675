/*
 * Returns the fragment it was built with, each time it is called.
 */
package com.gg.uma.feature.newmember.ui

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
