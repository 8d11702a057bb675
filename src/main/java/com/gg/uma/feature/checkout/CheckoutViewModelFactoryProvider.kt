/*
 * Supplies the factory that builds the checkout view model, passing it new repository objects plus
 * preference and feature-flag helpers. Each invocation builds a new factory and new dependency
 * objects, so nothing is reused between calls.
 */
package com.gg.uma.feature.checkout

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

internal object CheckoutViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    /**
     * The singleton's context is read again for each helper that takes one, so the settings
     * singleton must already hold a context before this runs.
     */
    override fun invoke(): ViewModelProvider.Factory = CheckoutViewModel.Factory(
        c = Settings.GetSingltone().appContext,
        arepo = AccountRepository(),
        repo = CheckoutRepository(),
        orepo = OrderRepository(),
        cartRepo = CartRepository(),
        fpRepo = FPRepository(),
        pref = BannerDisclaimerPreferences(Settings.GetSingltone().appContext),
        ffr = FeaturesFlagRetriever(Settings.GetSingltone().appContext),
        delTypePrefs = DeliveryTypePreferences(Settings.GetSingltone().appContext)
    )
}
