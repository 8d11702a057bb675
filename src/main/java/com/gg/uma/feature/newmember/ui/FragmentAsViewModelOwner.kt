package com.gg.uma.feature.newmember.ui

import androidx.fragment.app.Fragment

/** Supplies the fragment itself as the owner these helpers scope the ViewModel to. */
private class FragmentAsViewModelOwner(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Returns the same fragment on every call, so the ViewModel lives in the fragment's own store.
     */
    override fun invoke(): Fragment {
        return fragment
    }

}
