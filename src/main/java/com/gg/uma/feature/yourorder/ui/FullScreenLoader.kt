/*
 * Shows loading indicators in Compose that use one Lottie spinner from a raw resource.
 * FullScreenLoader fills its parent with a transparent box and centers a 72dp background image,
 * with a 32dp looping spinner drawn over it. CustomPullRefreshIndicator shows the same 32dp
 * spinner, but only while isRefreshing is true.
 */
package com.gg.uma.feature.yourorder.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerel.andztp.R

@Composable
fun FullScreenLoader() {
    // The composition stays null until the raw resource loads, and LottieAnimation draws nothing
    // until then; the by delegate recomposes once it arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.spinner))

    // Filling the parent with a transparent background centers the loader in the given space and
    // leaves the content beneath it visible.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        // Declared before the animation, so it draws underneath the spinner; the null description
        // keeps it out of accessibility.
        Image(
            modifier = Modifier
                .size(72.dp)
                .align(Alignment.Center),
            painter = painterResource(R.drawable.uma_ic_progress_circle_bg),
            contentDescription = null
        )
        // Centered by the Box's contentAlignment; Int.MAX_VALUE iterations equals
        // LottieConstants.IterateForever, so it loops until removed.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(32.dp),
            iterations = Int.MAX_VALUE
        )
    }
}

@Preview
@Composable
fun FullScreenLoaderPreview() {
    FullScreenLoader()
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomPullRefreshIndicator(
    isRefreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier
) {
    // Loaded before the isRefreshing check, so the composition is already in hand when a refresh
    // starts.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.spinner))
    if (isRefreshing) {
        // The 32dp size is added after the caller's modifier.
        LottieAnimation(
            composition = composition,
            modifier = modifier.size(32.dp),
            iterations = LottieConstants.IterateForever
        )
    }
}
