/*
 * Draws a step progress indicator inside MaterialTheme: a ProgressiveSlider sized by the label
 * count, above a row of equal-width, centred labels.
 */
package com.gg.uma.feature.mergeaccount.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.dornerel.coreui.components.ProgressiveSlider
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal

/**
 * Merge account header progress: the step slider with one label under each step. The step count
 * is the number of labels, and [stepNumber] is the current step (1-based).
 */
@Composable
fun ProgressSelectorComposable(
    stepNumber: Int,
    stepLabels: List<String>,
    modifier: Modifier = Modifier
) {
    MaterialTheme {
        Column(modifier = modifier.fillMaxWidth()) {
            // totalStep comes from the labels, so the slider and the label row have the same step
            // count. For example, three labels and stepNumber 2 show the second of three steps.
            ProgressiveSlider(
                modifier = Modifier.fillMaxWidth(),
                totalStep = stepLabels.size,
                currentStep = stepNumber
            )
            // The top padding separates the labels from the slider. SpaceBetween adds no spacing
            // here, because the weighted labels fill the whole row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = PDSGlobal.space100),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Every label has weight 1, so the row is split evenly: four labels each get a
                // quarter of the width, with the text centred.
                stepLabels.forEach { label ->
                    PDSText(
                        modifier = Modifier.weight(1f),
                        text = label,
                        textAlignment = TextAlign.Center,
                        size = TextToken.Size.Small
                    )
                }
            }
        }
    }
}
