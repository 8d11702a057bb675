/*
 * Shows a full-size, vertically centered column with a centered message above an image, for
 * screens with nothing to display. The message comes from the caller's state when it holds text
 * and otherwise from a fixed string resource. The image is chosen by the caller as a drawable
 * resource id.
 */
package com.gg.uma.feature.personalization.commons.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

@Composable
fun UIEmptyState(drawable: Int, errorMessage: MutableState<String?>? = mutableStateOf(null)) {
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(top = PDSGlobal.space300, bottom = PDSGlobal.space300),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Falls back to the string resource when either the state object or its value is null.
        // Reading the value here makes a later change to the state redraw this text.
        PDSText(
            text = errorMessage?.value ?: stringResource(id = R.string.empty_state_bia_txt),
            Modifier
                .padding(
                    start = PDSGlobal.space800,
                    top = PDSGlobal.space300,
                    end = PDSGlobal.space800
                ),
            color = TextToken.Color.Primary,
            size = TextToken.Size.Medium,
            textAlign = TextAlign.Center,
            4
        )
        // Together with the image's top padding, this gives a gap of two space300 units between
        // text and image.
        Spacer(modifier = Modifier.height(PDSGlobal.space300))
        Image(
            painter = painterResource(drawable),
            modifier = Modifier.padding(top = PDSGlobal.space300),
            contentDescription = null
        )
    }
}


/**
 * Design-time preview only; it passes no message, so it shows the fallback string.
 */
@Preview(showBackground = true)
@Composable
fun PreviewUIEmptyState() {
    UIEmptyState(R.drawable.bia_empty_state)
}
