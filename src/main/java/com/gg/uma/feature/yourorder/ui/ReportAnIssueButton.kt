/*
 * Renders a small outlined button labelled "Report an issue" that hands each tap to the view
 * model. The button itself keeps no state.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.runtime.Composable
import com.gg.uma.feature.yourorder.viewmodel.YourOrderViewModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

@Composable
fun ReportAnIssueButton(viewModel: YourOrderViewModel) {
    PDSButton(
        onClick = { viewModel.onReportIssueClick() },
        variant = PDSButtonVariant.OUTLINED,
        size = PDSButtonSize.SMALL,
    ) {
        PDSText(text = "Report an issue", size = TextToken.Size.Small)
    }
}
