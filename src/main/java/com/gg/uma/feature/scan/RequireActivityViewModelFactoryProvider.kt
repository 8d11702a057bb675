package com.gg.uma.feature.scan

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Provider for Fragment's activity default ViewModelProvider.Factory as a function.
 */
internal class RequireActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * Resolved from the activity at call time; throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
