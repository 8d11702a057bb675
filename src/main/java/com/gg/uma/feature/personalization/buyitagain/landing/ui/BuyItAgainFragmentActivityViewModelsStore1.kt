/*
 * Returns the hosting activity's ViewModelStore, so view models kept there are shared with the
 * activity and its fragments.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BuyItAgainFragmentActivityViewModelsStore1(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = fragment.requireActivity()
        return owner.viewModelStore
    }
}
