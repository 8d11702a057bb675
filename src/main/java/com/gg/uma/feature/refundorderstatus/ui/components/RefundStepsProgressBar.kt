package com.gg.uma.feature.refundorderstatus.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The refund progress bar: totalSteps equal segments in a row, the first currentStep of them in
 * activeColor and the rest in inActiveColor. A currentStep below 0 or above totalSteps is clamped,
 * and a totalSteps below 1 draws a single segment.
 */
@Composable
fun RefundStepsProgressBar(
    modifier: Modifier = Modifier,
    totalSteps: Int,
    currentStep: Int,
    activeColor: Color,
    inActiveColor: Color,
) {
    val steps = totalSteps.coerceAtLeast(1)
    val reached = currentStep.coerceIn(0, steps)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        repeat(steps) { index ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .background(
                        color = if (index < reached) activeColor else inActiveColor,
                        shape = RoundedCornerShape(2.dp),
                    ),
            )
        }
    }
}
