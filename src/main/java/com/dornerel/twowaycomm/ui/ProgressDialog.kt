/*
 * Shows a modal loading dialog made of a card holding a continuously spinning image above a
 * localized loading message. An infinite transition sweeps an angle from 0 to 360 degrees once per
 * second, and the image's graphics layer reads that angle as its Z rotation. Back press and taps
 * outside are both turned off as dismiss triggers, so the caller decides when to stop showing the
 * dialog. The dialog window's dimming is set to zero so the screen behind stays at full
 * brightness.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.dornerel.twowaycomm.R

@Composable
fun ChatProgressDialog(
    onDismissRequest: () -> Unit
) {
    // The transition is remembered in this function's composition, outside Dialog, so the
    // animation keeps its running state across recompositions of the caller.
    val infiniteTransition = rememberInfiniteTransition()
    // With linear easing and the default restart repeat, the jump from 360 back to 0 looks
    // identical, so the spin appears seamless; for example, at 250 ms the angle is 90.
    val angle by infiniteTransition.animateFloat(
        initialValue = 0F,
        targetValue = 360F,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing
            )
        )
    )

    // Both dismiss flags are false, so neither back press nor an outside tap closes the dialog
    // through these triggers.
    Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        val view = LocalView.current
        // Remove the dialog's background dimming
        val window = (view.parent as DialogWindowProvider).window
        // This runs on every recomposition of the dialog content, which simply reapplies the zero
        // dim amount.
        window?.setDimAmount(0f)
        Card(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = colorResource(id = R.color.color_faf9f8),
            elevation = 1.dp
        ) {
            Column(
                modifier = Modifier
                    .padding(start = 28.dp, top = 20.dp, end = 28.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A null content description leaves the spinner without a spoken label.
                Image(painterResource(id = R.drawable.ic_spinner_loading),null, modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .graphicsLayer {
                        // The angle is read inside the layer block, so each animation frame
                        // updates only the layer's rotation.
                        rotationZ = angle
                    })

                Text(
                    stringResource(id = R.string.loading_chat),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 14.dp)
                        .wrapContentWidth()
                        .wrapContentHeight()
                        .wrapContentSize(Alignment.Center),
                    style = TextStyle(
                        color = colorResource(id = R.color.black),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(
                            Font(
                                R.font.nunito_sans_regular
                            )
                        )
                    ),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
