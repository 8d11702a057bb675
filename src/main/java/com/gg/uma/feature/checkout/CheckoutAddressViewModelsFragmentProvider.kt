/*
 * Producer that returns the fragment it was built with, unchanged, on every call.
 */
package com.gg.uma.feature.checkout

import androidx.fragment.app.Fragment

class CheckoutAddressViewModelsFragmentProvider(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
