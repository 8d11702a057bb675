/*
 * Returns the same fragment passed at construction on every call.
 */
package com.gg.uma.feature.cartv2.ui

import androidx.fragment.app.Fragment

class CartMarketPlaceFragmentViewModelsProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
