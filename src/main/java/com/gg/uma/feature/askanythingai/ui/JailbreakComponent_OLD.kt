/*
 * Renders a row of two small, equal-width buttons: an outlined close and a filled restart. A tap
 * on either one reports which was pressed through one optional callback, passing the matching
 * JailbreakConstants value. Each button's label comes from that value's string resource. The
 * preview shows the row with no callback.
 */
package com.gg.uma.feature.askanythingai.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant

import compose.PDSGlobal

@Composable
fun JailbreakComponent_OLD(
    modifier: Modifier = Modifier,
    onClick: ((JailbreakConstants) -> Unit)? = null
) {
    // The padding is applied in two chained calls, so the start/end inset and the top inset are
    // added on top of any padding already on the caller's modifier.
    Row(
        modifier = modifier
            .padding(start = PDSGlobal.space1000, end = PDSGlobal.space400)
            .padding(top = PDSGlobal.space400),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // If onClick is null, a tap does nothing. Weight 1f on both buttons splits the width left
        // after the spacer evenly between them.
        PDSButton(
            onClick = { onClick?.invoke(JailbreakConstants.CLOSE) },
            text = stringResource(id = JailbreakConstants.CLOSE.buttonTextRes),
            variant = PDSButtonVariant.OUTLINED,
            size = PDSButtonSize.SMALL,
            modifier = Modifier.weight(1f)
        )
        // A fixed-size Spacer sets the gap between the two buttons.
        Spacer(modifier = Modifier.size(PDSGlobal.sizeWidth50))
        PDSButton(
            onClick = { onClick?.invoke(JailbreakConstants.RESTART) },
            text = stringResource(id = JailbreakConstants.RESTART.buttonTextRes),
            variant = PDSButtonVariant.FILLED,
            size = PDSButtonSize.SMALL,
            modifier = Modifier.weight(1f)
        )
    }
}

@Preview
@Composable
fun PreviewJailbreakComponent_OLD() {
    // No onClick is passed, so the buttons in the preview do nothing when tapped.
    JailbreakComponent_OLD(modifier = Modifier)
}
