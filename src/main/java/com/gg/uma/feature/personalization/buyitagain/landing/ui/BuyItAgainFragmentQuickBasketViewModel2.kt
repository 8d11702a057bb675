/*
 * Supplies a new QuickBasketViewModelFactory every time it is invoked, as a
 * ViewModelProvider.Factory producer function.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.personalization.buyitagain.viewmodel.QuickBasketViewModelFactory

internal object BuyItAgainFragmentQuickBasketViewModel2 : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = QuickBasketViewModelFactory()
}
