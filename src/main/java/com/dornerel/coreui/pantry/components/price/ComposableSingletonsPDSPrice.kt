/*
 * Keeps the price digit measurements preview as one reusable, parameterless composable lambda.
 */
package com.dornerel.coreui.pantry.components.price

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = {
    PriceDigitMeasurementsPreview()
}
