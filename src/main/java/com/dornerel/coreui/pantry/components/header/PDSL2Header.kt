package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading

/**
 * L2 Header: a back button, a title with an optional subtitle under it, and optional trailing
 * actions.
 *
 * @param title: Accessible text. Color: NeutralHigh
 * @param onBackAction: Triggers on the back button's click
 * @param modifier: A UI decorator for this composable
 * @param subtitle: Optional second line. Color: NeutralMedium
 * @param trailingContent: Optional content shown at the end, such as search and cart buttons.
 */
@Composable
fun PDSL2Header(
    title: AnnotatedString,
    onBackAction: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {
    PDSHeader(
        modifier = modifier,
        backgroundColor = Color.Transparent,
        navigation = {
            PDSIconButton(
                iconId = R.drawable.arrow_left_outlined_24,
                contentDescription = stringResource(id = R.string.uma_coreui_back_button),
                onClick = onBackAction,
            )
        },
        content = {
            Column {
                PDSHeading(
                    modifier = Modifier
                        .focusable(true)
                        .fillMaxWidth(),
                    text = title,
                    color = HeadingToken.Color.NeutralHigh,
                    size = HeadingToken.Size.XSmall,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                )
                subtitle?.let {
                    PDSHeading(
                        modifier = Modifier.fillMaxWidth(),
                        text = it,
                        color = HeadingToken.Color.NeutralMedium,
                        size = HeadingToken.Size.XSmall,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )
                }
            }
        },
        actions = trailingContent,
    )
}

@Composable
fun PDSL2Header(
    title: String,
    onBackAction: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {
    PDSL2Header(
        title = buildAnnotatedString { append(title) },
        onBackAction = onBackAction,
        modifier = modifier,
        subtitle = subtitle?.let { buildAnnotatedString { append(it) } },
        trailingContent = trailingContent,
    )
}
