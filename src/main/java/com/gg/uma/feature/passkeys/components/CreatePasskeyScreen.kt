/*
 * Builds a Compose passkey creation screen: a Scaffold with a header on top, a line of text in the
 * body and a large full-width button pinned at the bottom. The header's back action and the
 * button's tap each forward to an optional callback from the caller. Both callbacks default to
 * null and are invoked with a safe call, so those taps do nothing unless the caller supplies them.
 * A second composable draws a given message as centered text.
 */
package com.gg.uma.feature.passkeys.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.header.PDSL2Header
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal

@Composable
fun CreatePasskeyScreen(
    onBackButtonClick: (() -> Unit)? = null,
    onCreatePasskeyClick: (() -> Unit)? = null,
) {
    // Placing the button in bottomBar keeps it anchored below the content slot.
    Scaffold(
        topBar = {
            PDSL2Header(
                title = buildAnnotatedString {
                    append(stringResource(R.string.passkeys))
                },
                onBackAction = {
                    onBackButtonClick?.invoke()
                },
            )
        },
        content = {
            PDSText(
                text = "You can now create a Passkey to sign in to your Example Market account,",
            )
        },
        bottomBar = {
            PDSButton(
                modifier = Modifier
                    .padding(PDSGlobal.space400)
                    .fillMaxWidth(),
                text = stringResource(R.string.create_passkey_button),
                childView = {
                    PDSText("Create a Passkey")
                },
                size = PDSButtonSize.LARGE,
                onClick = {
                    onCreatePasskeyClick?.invoke()
                },
            )
        },
    )
}

/**
 * Renders the given message with centered alignment.
 */
@Composable
fun ShowPasskeySubtitle(message: String) {
    PDSText(
        text = message,
        alignment = TextAlign.Center,
    )
}

/**
 * The preview passes no callbacks, so back and create taps do nothing here.
 */
@Preview
@Composable
private fun PreviewCreatePasskeyScreen() {
    CreatePasskeyScreen()
}
