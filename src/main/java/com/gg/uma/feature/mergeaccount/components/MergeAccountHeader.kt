/*
 * Builds the top section of the merge-account sheet: a sheet header that always carries the close
 * action, an optional back arrow, and an optional four-step progress slider. The caller supplies
 * both click callbacks and the current step, so the composable keeps no flow state of its own. The
 * only remembered value is a focus requester, which only the slider uses. The preview function
 * renders three flag combinations side by side.
 */
package com.gg.uma.feature.mergeaccount.components

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dornerel.andztp.R
import com.dornerel.coreui.components.ProgressiveSlider
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSSheetHeader
import compose.PDSGlobal

@Composable
fun MergeAccountHeader(
    onCloseIconClicked : () -> Unit,
    onBackIconClicked: () -> Unit,
    showProgressiveSlider: Boolean = true,
    showBackButton: Boolean = true,
    currentStep: Int = 1
) {

    // remember keeps the same FocusRequester across recompositions, so the slider's focus target
    // is stable.
    val requester = remember { FocusRequester() }

    // Bottom padding is zero, so whatever follows the header sits directly under the slider or
    // sheet header.
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = PDSGlobal.space200,
            top = PDSGlobal.space200,
            end = PDSGlobal.space200,
            bottom = 0.dp
        )
    ) {
        PDSSheetHeader(
            closeOnClick = onCloseIconClicked,
            navigation = {
                if (showBackButton) {
                    PDSIconButton(
                        icon = R.drawable.arrow_left_outlined_24,
                        contentDescription = stringResource(R.string.uma_coreui_back_button),
                        onClick = onBackIconClicked
                    )
                }
            }
        )

        if (showProgressiveSlider) {
            // totalStep is fixed at 4, and currentStep (default 1) is passed through without
            // clamping, so a value of 2 shows the second of four steps.
            ProgressiveSlider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = PDSGlobal.space600, vertical = PDSGlobal.space200)
                    .focusRequester(requester)
                    .focusable(),
                totalStep = 4,
                currentStep = currentStep
            )
        }
    }
}

@Composable
fun PreviewMergeAccountHeaderComponent() {
    // The three headers show, in order: step 2 with back arrow, default step 1 without back arrow,
    // and back arrow with the slider hidden.
    Column(
        Modifier
            .background(Color.White)
            .padding(PDSGlobal.space200),
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400),
        horizontalAlignment = Alignment.Start,
    ) {
        MergeAccountHeader(
            currentStep = 2,
            onCloseIconClicked = {},
            onBackIconClicked = {}
        )

        MergeAccountHeader(
            onCloseIconClicked = {},
            onBackIconClicked = {},
            showBackButton = false
        )

        MergeAccountHeader(
            currentStep = 2,
            onCloseIconClicked = {},
            onBackIconClicked = {},
            showProgressiveSlider = false,
            showBackButton = true
        )
    }
}
