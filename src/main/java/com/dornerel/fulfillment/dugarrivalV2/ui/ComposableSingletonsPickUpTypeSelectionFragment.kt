/*
 * Keeps one composable lambda, a continue button label, in a single object so the same instance is
 * shared rather than rebuilt.
 */
package com.dornerel.fulfillment.dugarrivalV2.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.fulfillment.R

/**
 * The label draws large semibold text in the on-primary colour.
 */
internal object `ComposableSingletons$PickUpTypeSelectionFragmentKt` {
  // Label of the continue button.
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    PDSText(text = stringResource(id = R.string.continue_text), color =
        TextToken.Color.OnPrimary, size = TextToken.Size.Large, weight = TextToken.Weight.SemiBold)
  }
}
