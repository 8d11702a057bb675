/*
 * Holds one reusable composable lambda that draws the refine chip's filter icon, so the chip can
 * reuse a single instance instead of building a new lambda.
 */
package com.gg.uma.feature.personalization.commons.ui.refine

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

import com.dornerel.andztp.R

internal object `ComposableSingletons$RefinePDSChipKt` {
    // Filter icon shown in the refine chip
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        key = 1060350466,
        tracked = false,
        block = @Composable {
            // A null content description makes accessibility services treat the icon as
            // decoration.
            Icon(
                painter = painterResource(R.drawable.filter_outlined_16),
                contentDescription = null
            )
        }
    ) as @Composable () -> Unit
}
