/*
 * Builds the store-mode re-entry header: a full-width banner with a decorative image, a one-line
 * title and subtitle, and an icon button at the trailing edge. The caller supplies one click
 * listener through IsmEntryHeaderContent, which passes it down to ReEntryStoreModeButton. That
 * button wraps the listener in debouncedOnClickListener and always sends
 * IsmClickAction.NavigateToIsm. Repeated taps inside the debounce window are dropped before they
 * reach the caller.
 */
package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

@Suppress("LongMethod")
@Composable
fun IsmEntryHeaderContent(
    clickListener: (IsmClickAction) -> Unit = {}
) {
    Surface(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The primary background and vertical padding sit on this inner column, so the outer
            // Surface and Column only set the width and height.
            Column(
                modifier = Modifier
                    .background(PDSTheme.colorBackgroundPrimaryHigh)
                    .padding(
                        vertical = PDSGlobal.space300
                    ),
                content = {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = PDSGlobal.space400,
                            ),
                        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
                        verticalAlignment = Alignment.Top
                    ) {
                        // A null content description marks the image as decorative, so screen
                        // readers skip it.
                        Image(
                            painter = painterResource(R.drawable.ic_re_entry_storemode),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(
                                    top = PDSGlobal.space100
                                )
                        )
                        // weight(1f) gives the text column all the width left after the image and
                        // button, so the button stays at the trailing edge. isTraversalGroup makes
                        // screen readers read the title and subtitle together before moving to the
                        // button.
                        Column(
                            modifier = Modifier.weight(1f)
                                .semantics { isTraversalGroup = true },
                            content = {
                                StoreModeTitleLabel()
                                StoreModeSubTitleLabel()
                            })
                        // The default no-op listener means clicks do nothing when no listener is
                        // passed, as in the preview.
                        ReEntryStoreModeButton(onReEntryIsmButtonClick = clickListener)
                    }
                })
        }
    }

}

@Composable
fun StoreModeTitleLabel()
{
    val text = stringResource(R.string.re_entry_store_mode_title)
    Text(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .semantics {
                // The semantics description repeats the visible string, so a screen reader reads
                // the full title even when the line is cut off with an ellipsis.
                contentDescription = text
                // Marking the title as a heading lets screen-reader users jump to this banner by
                // heading.
                heading()
            },
        color = PDSTheme.colorForegroundOnPrimary,
        fontSize = PDSGlobal.fontSize300,
        fontWeight = FontWeight(PDSGlobal.fontWeight500),
        fontFamily = FontFamily.poppins,
        text = text,
        textAlign = TextAlign.Start,
        lineHeight = PDSGlobal.fontLineHeight100.em,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun StoreModeSubTitleLabel()
{
    val text = stringResource(R.string.re_entry_store_mode_sub_title)
    Text(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(
                top = PDSGlobal.space50
            )
            .semantics {
                // As with the title, the subtitle's full text is exposed to accessibility despite
                // maxLines = 1, but it is not marked as a heading.
                contentDescription = text
            },
        color = PDSTheme.colorForegroundOnPrimary,
        fontSize = PDSGlobal.fontSize200,
        fontWeight = FontWeight(PDSGlobal.fontWeight400),
        fontFamily = FontFamily.nunitoSans,
        text = text,
        textAlign = TextAlign.Start,
        lineHeight = PDSGlobal.fontLineHeight100.em,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun ReEntryStoreModeButton(onReEntryIsmButtonClick: (IsmClickAction) -> Unit = {}) {
    // The click passed to the button is the debounced wrapper, so NavigateToIsm is sent at most
    // once per second by default.
    PDSIconButton(
        modifier = Modifier
            .padding(
                top = PDSGlobal.space200
            )
            .size(PDSGlobal.space800),
        onClick = debouncedOnClickListener { onReEntryIsmButtonClick.invoke(IsmClickAction.NavigateToIsm) },
        color = PDSButtonColor.PRIMARY,
        variant = PDSButtonVariant.SUBTLE,
        icon = {}
    )
}

// Returns a click handler that ignores clicks arriving within delayMillis of the last accepted one.
@Composable
fun debouncedOnClickListener(
    delayMillis: Long = 1000L,
    onClick: () -> Unit
): () -> Unit {
    // rememberUpdatedState lets the lambda, which is created only once, still call the newest
    // onClick after recompositions.
    val currentOnClick by rememberUpdatedState(onClick)
    // Starting at 0 means the first click always passes, since the current epoch time minus 0 is
    // far beyond any delay.
    var lastClickTimestamp by remember { mutableLongStateOf(0L) }
    // remember has no keys, so the same lambda is returned on every recomposition and reads
    // delayMillis as it was captured at first composition.
    return remember {
        {
            val currentTime = System.currentTimeMillis()
            // Example with delay 1000: after a click accepted at 5000, a click at 5600 gives 600
            // and is ignored, while a click at 6000 gives 1000 and is accepted.
            if (currentTime - lastClickTimestamp >= delayMillis) {
                // Only accepted clicks move the timestamp, so ignored taps do not extend the
                // window.
                lastClickTimestamp = currentTime
                currentOnClick()
            }
        }
    }
}

/**
 * The preview uses the default no-op listener, so only the layout is shown.
 */
@Preview
@Composable
private fun MainContentPreview() {
    IsmEntryHeaderContent()
}
