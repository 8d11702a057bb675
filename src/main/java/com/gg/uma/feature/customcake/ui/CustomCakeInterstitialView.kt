/*
 * Shows a centred progress indicator above the redirect message, then calls onRedirect once,
 * delayMillis after the view enters composition. LaunchedEffect(Unit) starts once per entry into
 * composition and is cancelled when the view leaves it, so leaving before the delay ends means no
 * redirect.
 */
package com.gg.uma.feature.customcake.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.dornerel.coreui.pantry.components.text.PDSText
import compose.PDSGlobal
import kotlinx.coroutines.delay

/**
 * The custom cake interstitial: a progress indicator over the AEM redirect message, then, after
 * delayMillis, onRedirect opens the custom cake site.
 */
@Composable
fun CustomCakeInterstitialView(
    onRedirect: () -> Unit,
    redirectMessage: String,
    delayMillis: Int
) {
    // Lets the running effect call the latest onRedirect passed on recomposition without
    // restarting the wait.
    val currentOnRedirect by rememberUpdatedState(onRedirect)
    // A new delayMillis on recomposition does not restart the wait; the value read when the effect
    // started is used.
    LaunchedEffect(Unit) {
        delay(delayMillis.toLong())
        currentOnRedirect()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(PDSGlobal.space400),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        PDSText(
            text = redirectMessage,
            modifier = Modifier.padding(top = PDSGlobal.space400),
            textAlign = TextAlign.Center
        )
    }
}
