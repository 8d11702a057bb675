package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading

/**
 * A header composable for a sheet containing a close button and an optional title.
 *
 * @param closeOnClick The action to be performed when the close button is clicked.
 * @param modifier The modifier for this composable.
 * @param title The optional [AnnotatedString] to be displayed as the header title.
 * @param navigation The optional composable for navigation, such as a back button.
 * @param trailingContent Optional actions shown before the close button.
 */
@Composable
fun PDSSheetHeader(
    closeOnClick: () -> Unit,
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    navigation: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {

    // The close button always goes in actions, so it is shown whether or not a title or
    // navigation is given.
    PDSHeader(
        modifier = modifier,
        navigation = navigation,
        content = {
            // Conditionally render the title if it's not null.
            title?.let {
                // When title is null the content slot is still passed but draws nothing.
                // focusable(true) lets the title take focus, and maxLines = 1 keeps a long title
                // to a single centered line.
                PDSHeading(
                    modifier = Modifier
                        .focusable(true)
                        .fillMaxWidth(),
                    text = title,
                    color = HeadingToken.Color.NeutralHigh,
                    size = HeadingToken.Size.XSmall,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        },
        actions = {
            trailingContent?.invoke(this)
            PDSIconButton(
                iconId = R.drawable.close_outlined_24,
                contentDescription = stringResource(id = R.string.uma_coreui_close_button),
                onClick = closeOnClick,
            )
        },
        centerContent = true,
    )
}

@Preview
@Composable
private fun PreviewPDSSheetHeader() {
    // An empty navigation lambda is non-null, so the navigation slot is supplied even though it
    // draws nothing.
    PDSSheetHeader(
        closeOnClick = {},
        title = buildAnnotatedString { append("Default") },
        navigation = {},
    )
}
