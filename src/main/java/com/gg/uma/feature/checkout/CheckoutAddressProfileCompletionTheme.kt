package com.gg.uma.feature.checkout

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** Wraps the profile completion progress bar in the default material theme. */
@Composable
internal fun CheckoutAddressProfileCompletionTheme(progress: Int) {
    // Supplies material colors and typography to the nested progress bar.
    MaterialTheme {
        CheckoutAddressProgressIndicator(progress)
    }
}
