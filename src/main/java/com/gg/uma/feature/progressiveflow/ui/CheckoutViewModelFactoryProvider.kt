/*
 * Builds the checkout view model's factory on demand: the object is itself a function returning a
 * ViewModelProvider.Factory, so it can be passed wherever such a producer is expected, and each
 * call wires new repositories and preferences to the application context held by Settings.
 */
package com.gg.uma.feature.progressiveflow.ui

import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.checkout.repository.CheckoutRepository
import com.gg.uma.feature.checkout.viewmodel.CheckoutViewModel
import com.gg.uma.feature.fp.repository.FPRepository
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.AccountRepository
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings

/**
 * A singleton provider that creates and returns a [ViewModelProvider.Factory]
 * for the [CheckoutViewModel] together with its dependencies.
 */
internal object CheckoutViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    /**
     * Nothing is cached, so two calls give two separate factories, each with its own repository
     * instances.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // Arguments are positional, so their order must match the Factory constructor; the app
        // context is read once per context-taking dependency.
        return CheckoutViewModel.Factory(
            Settings.GetSingltone().appContext,
            AccountRepository(),
            CheckoutRepository(),
            OrderRepository(),
            CartRepository(),
            FPRepository(),
            BannerDisclaimerPreferences(Settings.GetSingltone().appContext),
            FeaturesFlagRetriever(Settings.GetSingltone().appContext),
            DeliveryTypePreferences(Settings.GetSingltone().appContext)
        )
    }
}
