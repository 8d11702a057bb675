/*
 * Shows the literal text "Min height" at the small PDS text size.
 */
package com.dornerel.coreui.pantry.components.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

@Composable
private fun MinHeightTextLambda() {

        PDSText(
            text = buildAnnotatedString { append("Min height") },
            size = TextToken.Size.Small
        )

}
