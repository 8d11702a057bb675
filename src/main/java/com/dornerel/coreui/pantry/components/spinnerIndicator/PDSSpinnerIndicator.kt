/*
 * Shows a looping Lottie spinner inside a Box that holds the accessibility description and can
 * take focus. The raw spinner resource is loaded as a composition, and its progress is animated
 * endlessly and passed to LottieAnimation. A background color other than the transparent token
 * turns the Box into a fixed-size filled circle; otherwise the Box wraps the animation. The
 * caller's modifier applies to the animation, not to the outer Box.
 */
package com.dornerel.coreui.pantry.components.spinnerIndicator

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerel.coreui.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Pantry Spinner Indicator
 *
 * @param modifier the modifier to affect the spinner
 * @param backgroundColor the background color of the spinner
 * @param contentDescription the content description of the spinner
 */
@Composable
fun PDSSpinnerIndicator(
    modifier: Modifier = Modifier.padding(PDSGlobal.space500),
    backgroundColor: Color = PDSTheme.colorBackgroundTransparent,
    contentDescription: String,
) {
    // The delegated composition is null while the raw resource is still loading.
    val spinner by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.spinner),
    )

    // IterateForever keeps cycling progress from 0 to 1 with no end.
    val progress by animateLottieCompositionAsState(
        spinner,
        iterations = LottieConstants.IterateForever,
    )

    // Only the transparent token counts as no background; any other color, even another fully
    // transparent one, produces the circle.
    val spinnerModifier =
        if (backgroundColor != PDSTheme.colorBackgroundTransparent) {
            Modifier.size(PDSGlobal.sizeHeight1200).padding(horizontal = 0.dp, vertical = 0.dp)
                .background(color = backgroundColor, shape = CircleShape)
        } else {
            Modifier.wrapContentSize()
        }

    // The description and focus sit on the Box, so accessibility services reach the spinner as one
    // element.
    Box(
        modifier = spinnerModifier.semantics { this.contentDescription = contentDescription }
            .focusable(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The lambda reads progress when the animation draws rather than during composition.
        LottieAnimation(
            composition = spinner,
            progress = { progress },
            modifier = modifier,
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewPDSSpinnerIndicator() {
    PDSSpinnerIndicator(contentDescription = "")
}
