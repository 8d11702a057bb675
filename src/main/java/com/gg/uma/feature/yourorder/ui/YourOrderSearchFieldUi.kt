/*
 * A tappable search field drawn as a rounded, bordered pill with a search icon and hint text. It
 * holds no text input or state, and reports taps only through onClick. A preview renders it with a
 * no-op click.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

@Composable
fun YourOrderSearchFieldUi(onClick: () -> Unit) {

    val hintText = stringResource(R.string.your_order_search_field_hint)

    // Modifier order matters: the first padding is the margin outside the border, and the second
    // is the inset inside it. Because clickable comes after the inset, its hit area and ripple
    // cover only the inset region.
    Box(
        modifier = Modifier
            .padding(horizontal = PDSGlobal.space400, vertical = 10.dp)
            .fillMaxWidth()
            .border(
                PDSGlobal.borderWidth100,
                Color(0xFFF1F0EE),
                RoundedCornerShape(100.dp)
            )
            .padding(PDSGlobal.space400)
            .clickable { onClick() }
            // The whole field is announced as its hint text
            .clearAndSetSemantics {
                // Clearing the semantics also drops the child Text's own semantics, so the hint is
                // read once, not twice.
                contentDescription = hintText
            }
    ) {

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, so it has no description of its own.
            Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_search_uma_new), contentDescription = null)
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = hintText,
                style = YourOrderStyleSearchFieldHint()
            )
        }
    }
}

@Preview
@Composable
fun YourOrderSearchFieldUiPreview() {
    // The no-op lambda lets the field render without any navigation wiring.
    YourOrderSearchFieldUi(onClick = {})
}
