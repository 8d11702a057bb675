/*
 * Supplies a new MainActivityViewModel.Factory every time it is invoked, as a
 * ViewModelProvider.Factory producer function.
 */
package com.gg.uma.feature.personalization.buyitagain.landing.ui

import androidx.lifecycle.ViewModelProvider
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

internal object BuyItAgainFragmentActivityViewModel2 : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = MainActivityViewModel.Factory()
}
