/*
 * Yields the host activity's default view-model factory, so view models are created as the
 * activity would create them.
 */
package com.gg.uma.feature.aemlandingpage.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@Suppress("FunctionName")
internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
