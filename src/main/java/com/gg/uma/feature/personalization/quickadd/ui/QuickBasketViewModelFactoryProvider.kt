/*
 * Creates a new QuickBasketViewModelFactory on every invocation, so no factory instance is shared
 * between calls.
 */
package com.gg.uma.feature.personalization.quickadd.ui

import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.personalization.buyitagain.viewmodel.QuickBasketViewModelFactory

private object QuickBasketViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return QuickBasketViewModelFactory()
    }
}
