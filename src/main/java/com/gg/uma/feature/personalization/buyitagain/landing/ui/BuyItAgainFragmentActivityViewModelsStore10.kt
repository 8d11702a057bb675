/*
 * Each call returns the host activity's ViewModelStore, as the other store producer does. It
 * throws through requireActivity when the fragment is detached.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class BuyItAgainFragmentActivityViewModelsStore10(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = fragment.requireActivity()
        return owner.viewModelStore
    }
}
