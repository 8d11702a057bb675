/*
 * Shows merge progress as a rounded card on the sunken background, holding a centered column with
 * an optional small message above a linear progress bar whose own percentage text is turned off.
 * The message and the spacer after it are drawn only when the message is non-empty, so an empty
 * string leaves just the bar.
 */
package com.gg.uma.feature.mergeaccount.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.components.pdsProgressIndicator.CustomLinearProgressIndicator
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun MergeProgressBar (modifier: Modifier = Modifier, progress: Int = 0, progressMessage : String = "") {

    // The caller's modifier comes first and fillMaxWidth is added to it, so the card always spans
    // the full width.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(PDSGlobal.borderRadius200),
        backgroundColor = PDSTheme.colorBackgroundSunken
    ) {

        Column(
            modifier = Modifier
                .padding(PDSGlobal.space400),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {

            if(progressMessage.isNotEmpty()) {
                PDSText(
                    text = progressMessage,
                    modifier = Modifier.padding(horizontal = PDSGlobal.space100, vertical = 0.dp),
                    size = TextToken.Size.Small
                )
                // A spacer with padding on all sides adds a gap of space100 on each side between
                // the message and the bar.
                Spacer(modifier = Modifier.padding(PDSGlobal.space100))
            }

            CustomLinearProgressIndicator(modifier = Modifier, progress = progress, showProgressText = false)

        }
    }
}

@Preview
@Composable
private fun MergeProgressBarPreview() {
    MergeProgressBar(progress = 80, progressMessage = "Merging your accounts. You can continue to shop or exit the app during this process.")
}
