/*
 * Stateless singleton producer that returns a new DftaViewModel.Factory on each invocation.
 */
package com.gg.uma.feature.cartv2.ui

import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.personalization.dfta.viewmodel.DftaViewModel

internal object CartMarketPlaceFragmentDftaViewModelFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return DftaViewModel.Factory()
    }
}
