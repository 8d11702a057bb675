/*
 * Returns the host activity's default ViewModelProvider.Factory, so a ViewModel requested through
 * it is built by the activity's factory, not the fragment's.
 */
package com.gg.uma.feature.newmember.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = fragment.requireActivity()
            .defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }

}
