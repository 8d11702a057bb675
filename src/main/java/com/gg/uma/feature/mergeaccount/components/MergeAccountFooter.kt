/*
 * Renders a full-width footer for the merge-account screens, with a large filled primary button on
 * top and, when asked for, a link below it. Both labels fall back to string resources when the
 * caller passes none, and each tap is passed to its own callback, so the footer holds no state.
 */
package com.gg.uma.feature.mergeaccount.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

/**
 * Default labels are read with stringResource during composition, so they follow the current
 * resources; linkText has no effect unless shouldDisplaySecondaryLink is true.
 */
@Composable
fun MergeAccountFooter(
    buttonText: String = stringResource(id = com.dornerel.andztp.R.string.continue_text),
    linkText: String = stringResource(id = R.string.ma_back_to_shopping),
    shouldDisplaySecondaryLink: Boolean = false,
    onButtonClick: () -> Unit,
    onLinkClick: () -> Unit
) {
    // The same space400 token pads all sides and spaces the children, so a hidden link leaves no
    // extra gap below the button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = PDSGlobal.space400,
                vertical = PDSGlobal.space400
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400, Alignment.Top)
    ) {
        PDSButton(
            onClick = { onButtonClick() },
            modifier = Modifier.fillMaxWidth(),
            false,
            text = buttonText,
            color = PDSButtonColor.PRIMARY,
            size = PDSButtonSize.LARGE,
            variant = PDSButtonVariant.FILLED
        )

        // Off by default, so a caller that omits the flag gets only the button and onLinkClick is
        // never called.
        if (shouldDisplaySecondaryLink) {
            PDSLink(
                text = linkText,
                color = LinkToken.Color.Primary,
                size = LinkToken.Size.Medium,
                onClick = { onLinkClick() }
            )
        }
    }
}

/**
 * Stacks two variants: one with all defaults and only the button, and one with a support label and
 * the link shown.
 */
@Preview
@Composable
private fun PreviewMergeAccountFooter() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        MergeAccountFooter(
            onButtonClick = { },
            onLinkClick = { }
        )
        MergeAccountFooter(
            buttonText = stringResource(id = R.string.ma_contact_support),
            onButtonClick = { },
            onLinkClick = { },
            shouldDisplaySecondaryLink = true
        )
    }
}
