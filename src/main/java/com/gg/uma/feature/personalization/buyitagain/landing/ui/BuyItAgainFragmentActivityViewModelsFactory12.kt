/*
 * Returns the hosting activity's default view model factory, looked up on each call.
 * requireActivity throws when the fragment has no activity.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class BuyItAgainFragmentActivityViewModelsFactory12(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = fragment.requireActivity()
        return owner.defaultViewModelProviderFactory
    }
}
