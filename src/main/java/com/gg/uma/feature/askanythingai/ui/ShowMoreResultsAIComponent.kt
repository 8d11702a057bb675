package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.mcommerce.android.R

/**
 * Displays a button to show more AI results.
 *
 * @param modifier [Modifier] for styling and layout of the button.
 * @param onClick Callback function to be invoked when the button is clicked.
 */
@Composable
fun ShowMoreResultsAIComponent(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    // fillMaxWidth comes after the caller's modifier, so the button always spans the available
    // width. With a null onClick the button still renders and takes taps but does nothing.
    PDSButton(
        modifier = modifier.fillMaxWidth(),
        text = stringResource(id = R.string.show_more_results_ai),
        size = PDSButtonSize.SMALL,
        color = PDSButtonColor.PRIMARY,
        variant = PDSButtonVariant.FILLED,
        onClick = {
            onClick?.invoke()
        }
    )
}

@Preview
@Composable
fun showMoreResultsAIComponentPreview() {
    // Previewed without a callback.
    ShowMoreResultsAIComponent()
}
