/*
 * Builds a new CartPreferences on ProductCardItemWrapper's app context each time it is invoked.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.preferences.CartPreferences

internal object ProductCardItemWrapperCartPreferences : Function0<CartPreferences> {
    override fun invoke(): CartPreferences = CartPreferences(ProductCardItemWrapper.appContext)
}
