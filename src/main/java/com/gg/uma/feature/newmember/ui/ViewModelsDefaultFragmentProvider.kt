/*
 * Returns the same stored fragment on every call, as a producer function.
 */
package com.gg.uma.feature.newmember.ui

import androidx.fragment.app.Fragment

class ViewModelsDefaultFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
