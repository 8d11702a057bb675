package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.R

/**
 * PDSImageHeader is a header component used on an image.
 *
 * CAUTION:
 * Be VERY careful using this component. It relies on there being a background image
 * loaded and behind it!!!
 * If there is no image, then there will just be a transparent gap.
 *
 *
 * @param backOnClick the action that takes place on back action
 */
@Composable
fun PDSImageHeader(
    backOnClick: () -> Unit,
    modifier: Modifier = Modifier,
    actions: (@Composable RowScope.() -> Unit)? = null
) {
    // Wraps header content so it stays visible over the image behind the header
    val background: @Composable (content: @Composable RowScope.() -> Unit) -> Unit = { content ->
        Row(modifier = Modifier.background(color = Color.White, shape = CircleShape)) {
            content()
        }
    }

    // The header background is transparent so the image behind it shows through. Each side gets
    // its own white circle instead.
    PDSHeader(
        modifier = modifier,
        backgroundColor = Color.Transparent,
        navigation = {
            background {
                PDSIconButton(
                    iconId = R.drawable.arrow_left_outlined_24,
                    contentDescription = stringResource(id = R.string.uma_coreui_back_button),
                    onClick = backOnClick
                )
            }
        },
        actions = {
            if (actions != null) {
                // With no actions the right side stays empty, so no white circle is drawn there.
                background(actions)
            }
        }
    )
}

@Preview
@Composable
private fun PreviewPDSImageHeader() {
    // The light gray surface sits behind the transparent header, since without something behind it
    // the preview would show only a gap.
    Surface(color = Color.LightGray) {
        PDSImageHeader(backOnClick = {})
    }
}
