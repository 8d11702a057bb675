/*
 * Yields the host activity's default view model factory; requireActivity throws if the fragment is
 * not attached when invoked.
 */
package com.gg.uma.feature.itemdetails.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
