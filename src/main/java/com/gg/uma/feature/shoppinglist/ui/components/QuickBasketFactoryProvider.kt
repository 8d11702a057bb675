/*
 * A singleton zero-argument function that returns a new QuickBasketViewModelFactory on each call,
 * for places that expect a ViewModel factory producer.
 */
package com.gg.uma.feature.shoppinglist.ui.components

import androidx.lifecycle.ViewModelProvider
import com.gg.uma.feature.personalization.buyitagain.viewmodel.QuickBasketViewModelFactory
import kotlin.jvm.internal.Lambda

private object QuickBasketFactoryProvider : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return QuickBasketViewModelFactory()
    }
}
