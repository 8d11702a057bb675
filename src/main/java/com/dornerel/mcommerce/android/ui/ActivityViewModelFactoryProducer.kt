/*
 * Returns the host activity's default view-model factory on each call, so a fragment can build
 * view models scoped to its activity.
 */
package com.dornerel.mcommerce.android.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory =
            fragment.requireActivity().defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
