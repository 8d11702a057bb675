package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefreshIndicatorTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import androidx.compose.runtime.LaunchedEffect

@Composable
fun GoogleAdsView(googleAdResponse: () -> AEMZoneUiModel?, onCLick: OnClick<BaseUiModel>,
                  checkGoogleAdImpression: () -> Unit) {
    if (googleAdResponse() != null) {
        // The lambda is read again into a local so the null check can smart-cast it for the code
        // below.
        val adModel = googleAdResponse()
        if (adModel != null) {
            // Keyed on adModel, so the impression check runs once per distinct ad model rather
            // than on every recomposition, and runs again when a different model arrives.
            LaunchedEffect(adModel) {
                checkGoogleAdImpression()
            }
            // The factory builds the banner only once. The update block re-applies the current
            // model and listener on later recompositions so the existing view shows the latest ad.
            AndroidView(
                factory = { context ->
                    GoogleAdBannerView(context, aemZoneUiModel = adModel, onClick = onCLick)
                },
                modifier = Modifier.fillMaxWidth().offset(y = (-16).dp),
                update = { adBanner ->
                    adBanner.binding?.apply {
                        model = adModel
                        listener = onCLick
                    }
                },
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomPullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    scale: Boolean = false,
) {
    // Moves the indicator with the pull distance, and scales it too when scale is true.
    Box(
        modifier
            .size(30.dp)
            .pullRefreshIndicatorTransform(state, scale)
            .background(
                color = Color.Transparent,
                shape = CircleShape
            )
    ) {
        val infiniteTransition = rememberInfiniteTransition(label = "Refreshing")
        // When not refreshing, the target equals the initial value, so rotation stays at 0. When
        // refreshing, it turns 0→360 degrees every 1000 ms at constant speed, and restarting at 0
        // looks seamless because 360 and 0 are the same angle.
        val rotation by infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = if (refreshing) 360f else 0f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "Refreshing",
        )

        // Switching the refreshing state fades between the two states over 200 ms instead of
        // snapping.
        Crossfade(targetState = refreshing, animationSpec = tween(200), label = "Refreshing") {
           Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                   Image(
                       painter = painterResource(id = R.drawable.ic_uma_spinner),
                       contentDescription = "Refreshing",
                       modifier = Modifier
                           .size(30.dp)
                           .graphicsLayer(rotationZ = rotation).align(Alignment.Center)
                   )

           }
        }
    }
}
