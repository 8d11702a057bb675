/*
 * Renders the nutrition insights card with the given text, the fragment view model's accessibility
 * state and a tap action that calls launchPharmacyApp(true) to open the nutrition deep link.
 */
package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.gg.uma.feature.checkout.compose.orderconfirmation.SHNutritionInfoComponent

internal class NewOrderConfirmationFragmentUpdateSHNutritionInfoComposeUi1(
    private val shNutritionInfo: String,
    private val fragment: NewOrderConfirmationFragment
) {
    @Composable
    fun invoke() {
        SHNutritionInfoComponent(
            shNutritionInfo,
            fragment.viewModel.isADAEnabledState.collectAsState(),
            { fragment.launchPharmacyApp(true) }
        )
    }
}
