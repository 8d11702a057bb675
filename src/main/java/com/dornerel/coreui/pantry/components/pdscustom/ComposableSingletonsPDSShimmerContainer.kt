/*
 * Keeps the shimmer container sample as one reusable, parameterless composable lambda.
 */
package com.dornerel.coreui.pantry.components.pdscustom

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = {
    PDSShimmerContainerSample()
}
