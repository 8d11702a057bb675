package com.dornerel.coreui.pantry.components.spinnerIndicator.v2

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerel.coreui.R

/**
 * Pantry spinner of a fixed [size], playing the same animation as the spinner indicator for as
 * long as it is shown.
 *
 * @param modifier the modifier to affect the spinner
 * @param size the size of the spinner
 * @param contentDescription read by accessibility services; null leaves the spinner unannounced
 */
@Composable
fun PDSSpinner(
    modifier: Modifier = Modifier,
    size: PDSSpinnerSize = PDSSpinnerSize.MEDIUM,
    contentDescription: String? = null,
) {
    val spinner by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.spinner),
    )
    val progress by animateLottieCompositionAsState(
        spinner,
        iterations = LottieConstants.IterateForever,
    )
    LottieAnimation(
        composition = spinner,
        progress = { progress },
        modifier = modifier
            .size(size.size)
            .let { spinnerModifier ->
                contentDescription?.let { description ->
                    spinnerModifier.semantics { this.contentDescription = description }
                } ?: spinnerModifier
            },
    )
}
