package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable
import com.dornerel.coreui.components.pdsProgressIndicator.CustomLinearProgressIndicator

/** Linear progress bar shown while the profile completion flow runs. */
@Composable
internal fun CheckoutAddressProgressIndicator(progress: Int) {
    // Progress is passed through unchanged; any range limits belong to the callee.
    CustomLinearProgressIndicator(progress = progress)
}
