/*
 * Function0 form of the activity factory lookup, returning the host activity's default ViewModel
 * factory.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider2(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        val requireActivity = fragment.requireActivity()
        return requireActivity.defaultViewModelProviderFactory
    }
}
