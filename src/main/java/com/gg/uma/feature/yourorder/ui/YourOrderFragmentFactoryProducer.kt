/*
 * Supplies the hosting activity's default view model factory; requireActivity throws if the
 * fragment is not attached.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class YourOrderFragmentFactoryProducer(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
