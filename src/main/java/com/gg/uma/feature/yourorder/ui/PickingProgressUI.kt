/*
 * Shows an order's picking status as a centered line of text and, when the model says to show
 * progress, a rounded horizontal bar beneath it. The bar's fill and colour come from the
 * PickingProgress model, and a fixed grey resource is the track. The fill animates toward the
 * model's value, so a new model eases the bar to its new level. A preview lays out four sample
 * states for visual checking.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.feature.yourorder.model.PickingProgress
import com.gg.uma.feature.yourorder.model.PickingStatus
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

@Composable
fun PickingProgressUI(progressModel: PickingProgress) {
    // Each new target from getProgressValue animates from the value currently shown rather than
    // jumping there.
    val animatedProgress = animateFloatAsState(targetValue = progressModel.getProgressValue(), label = "")

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
    ) {
        // Text centering is set on this child alone, overriding the Column's Start alignment.
        PDSText(
            text = progressModel.getStatusText(LocalContext.current),
            modifier = Modifier
                .align(
                    Alignment.CenterHorizontally,
                )
                .padding(bottom = 3.dp),
            size = TextToken.Size.Large,
        )

        // Returning from the Column lambda leaves the status text on screen and drops only the
        // bar, so a status with no progress shows text alone.
        if (!progressModel.showProgress()) return@Column

        // The lambda reads the animated state only when the indicator calls it. Keying remember on
        // the state object keeps the same lambda across recompositions while that object is
        // unchanged.
        val animatedProgressProvider = remember(animatedProgress) { { animatedProgress.value } }

        LinearProgressIndicator(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .clearAndSetSemantics {},
            progress = animatedProgressProvider,
            color = colorResource(progressModel.progressColor()),
            trackColor = colorResource(R.color.your_order_progress_grey),
            strokeCap = StrokeCap.Round,
        )
    }
}

/**
 * Covers a started order with nothing shopped, two in-progress orders at 30 and 75 percent with
 * different colour names, and a packed order.
 */
@Preview(showBackground = true)
@Composable
fun PickingProgressUIPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
    ) {
        PickingProgressUI(
            PickingProgress(
                pickingStatus = PickingStatus.STARTED,
                totalItems = 15,
                shoppedItems = 0,
                statusColor = "",
            ),
        )
        PickingProgressUI(
            PickingProgress(
                pickingStatus = PickingStatus.IN_PROGRESS,
                totalItems = 15,
                shoppedItems = 4,
                statusColor = "GREEN",
                progressBarPercentage = 30.0f,
            ),
        )
        PickingProgressUI(
            PickingProgress(
                pickingStatus = PickingStatus.IN_PROGRESS,
                totalItems = 15,
                shoppedItems = 12,
                statusColor = "YELLOW",
                progressBarPercentage = 75.0f,
            ),
        )
        PickingProgressUI(
            PickingProgress(
                pickingStatus = PickingStatus.PACKED,
                totalItems = 15,
                shoppedItems = 15,
                statusColor = "",
            ),
        )
    }
}
