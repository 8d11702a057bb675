/*
 * Renders a full-width bottom action area with a large filled primary button and, optionally, a
 * centered text link beneath it, stacked with fixed spacing. Its vertical padding follows a
 * keyboard-visibility state, so the footer shrinks when that state is true.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.link.PDSLink

import compose.PDSGlobal

/**
 * The primary button starts disabled by default, so callers must pass isContinueButtonDisable =
 * false to enable it. Button clicks go to onButtonClick and link clicks go to
 * onDoItLaterButtonClick.
 */
@Composable
fun SincerelyHealthFooter(
    modifier: Modifier = Modifier,
    buttonText: String,
    otherButtonText: String = "",
    onButtonClick: () -> Unit = {},
    isContinueButtonDisable: Boolean = true,
    showOtherButton: Boolean = false,
    onDoItLaterButtonClick: () -> Unit = {}
) {
    // Reading the state through delegation makes the footer recompose each time it changes, which
    // re-evaluates the padding below.
    val isKeyboardOpen by keyboardAsState()
    // Bottom padding is dropped while the soft keyboard is shown
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PDSGlobal.space400, vertical = if(isKeyboardOpen) PDSGlobal.space0 else PDSGlobal.space400),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400, Alignment.Top)
    ) {
        PDSButton(
            onClick = { onButtonClick() },
            modifier = Modifier.fillMaxWidth(),
            disabled = isContinueButtonDisable,
            text = buttonText,
            color = PDSButtonColor.PRIMARY,
            size = PDSButtonSize.LARGE,
            variant = PDSButtonVariant.FILLED
        )
        // otherButtonText only appears when this flag is true, so setting the text alone shows
        // nothing.
        if (showOtherButton) {
            PDSLink(
                text = otherButtonText,
                onClick = { onDoItLaterButtonClick() },
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
fun SincerelyHealthFooterPreview() {
    // Both previewed footers show a disabled button, because neither overrides
    // isContinueButtonDisable.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SincerelyHealthFooter(
            buttonText = "Continue"
        )
        SincerelyHealthFooter(
            buttonText = "Continue",
            otherButtonText = "Skip",
            showOtherButton = true
        )
    }
}
