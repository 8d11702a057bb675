package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

@Composable
private fun MainContentPreview() {
    MainContent()
}

@Composable
fun StoreNavigationCTA(
    modifier: Modifier,
    title: String,
    iconResId: Int,
    contentDescription: String = title,
    onClick: () -> Unit
) {
    // Recreated only when onClick changes.
    val click = remember(onClick) {
        { onClick() }
    }
    // Debounced lambda used as the click listener
    val debouncedOnClick = rememberDebouncedOnClickListener(
        onClick = click
    )

    // Title and icon merge into one accessibility node, and the whole layout is the click target.
    ConstraintLayout(
        modifier = modifier
            .semantics(
                mergeDescendants = true,
                properties = {
                    this.contentDescription = "store_nav_cta"
                }
            )
            .clickable(onClick = debouncedOnClick)
    ) {
        val (storeNavImage, storeCtaTitle) = createRefs()

        PDSText(
            text = title,
            modifier = Modifier.constrainAs(storeCtaTitle) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom, PDSGlobal.space100)
                top.linkTo(parent.top)
            },
            color = TextToken.Color.NeutralHigh,
            size = TextToken.Size.Large,
            weight = TextToken.Weight.SemiBold
        )

        // The corner radius equals the side length, so the card is drawn as a circle; the image
        // has no description because the card carries it.
        Card(
            modifier = Modifier
                .constrainAs(storeNavImage) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Ties the icon's bottom to the title's top, stacking it above the title.
                    bottom.linkTo(storeCtaTitle.top)
                }
                .padding(bottom = PDSGlobal.space100)
                .size(PDSGlobal.sizeWidth1000)
                .semantics(
                    properties = {
                        this.contentDescription = contentDescription
                    }
                ),
            shape = RoundedCornerShape(PDSGlobal.sizeWidth1000),
            backgroundColor = PDSTheme.colorForegroundPrimary,
            content = {
                Image(
                    painter = painterResource(id = iconResId),
                    contentDescription = null
                )
            }
        )
    }
}

@Composable
fun rememberDebouncedOnClickListener(
    delayMillis: Long = 1000L,
    onClick: () -> Unit,
): () -> Unit {
    // Keeps the latest callback without recreating the listener
    val currentOnClick by rememberUpdatedState(onClick)
    // Starts at zero, so the first click always passes the elapsed-time check.
    var lastClickTimestamp by remember { mutableLongStateOf(value = 0L) }

    // Built once with no keys; the latest callback is read through the updated state on each
    // click.
    return remember {
        {
            val currentTime = System.currentTimeMillis()
            // Check if the time elapsed since the last click is greater
            // than or equal to the required delay.
            val timeElapsed = currentTime - lastClickTimestamp

            if (timeElapsed >= delayMillis) {
                // Only accepted clicks move the timestamp, so taps inside the window are dropped
                // without extending it; with the 1000 ms default, taps at 0, 400 and 1000 ms fire
                // at 0 and 1000.
                lastClickTimestamp = currentTime
                currentOnClick() // Use the latest callback
            }
        }
    }
}
