package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.dornerel.coreui.pantry.components.button.PDSClipButton
import com.dornerel.coreui.pantry.components.button.PDSClipButtonModel
import compose.PDSGlobal

/**
 * A transparent clickable area that wraps its content.
 * The tap area itself does not respond visually and has a minimum size.
 *
 * @param modifier optional modifier style for additional configurations.
 * @param defaultWidth the minimum width of the tappable area.
 * @param defaultHeight the minimum height of the tappable area.
 * @param contentAlignment alignment of the content within the tappable area
 * @param content visible component within the tappable area
 */
@Composable
fun InvisibleTapAreaComponent(
    modifier: Modifier = Modifier,
    defaultWidth: MutableState<Dp> = mutableStateOf(PDSGlobal.sizeWidth1500),
    defaultHeight: Dp = PDSGlobal.space1100,
    contentAlignment: Alignment = Alignment.CenterEnd,
    content: @Composable () -> Unit
) {
    // defaultMinSize only sets a floor. Larger content still grows the box, and smaller content
    // sits at contentAlignment inside the bigger tap area. The empty onClick still consumes taps
    // inside the box, so they never reach a clickable parent.
    Box(
        modifier = modifier
            .defaultMinSize(
                minWidth = defaultWidth.value,
                minHeight = defaultHeight
            )
            .background(
                color = Color.Transparent,
                shape = RectangleShape
            )
            .clickable(
                onClick = {},
            ),
        contentAlignment = contentAlignment
    ) {
        // The content is hit-tested before the outer box, so its own click handlers still take
        // priority.
        content()
    }
}

@Preview(name = "InvisibleTapAreaComponent", showBackground = true)
@Composable
fun InvisibleTapAreaComponentPreview() {
    // Uses the default width and height to preview the minimum area around the button.
    InvisibleTapAreaComponent(modifier = Modifier, content = {
        // Sample content - PDS clip button
        PDSClipButton(uiModel = PDSClipButtonModel())
    })
}
