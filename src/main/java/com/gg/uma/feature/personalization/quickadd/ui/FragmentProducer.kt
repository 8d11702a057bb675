/*
 * Returns the fragment given at construction on every invocation.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import androidx.fragment.app.Fragment

private class FragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
