/*
 * Draws a rounded, full-width banner that shows an icon next to a semibold text label, with both
 * taken from resource IDs. The outer box can take focus and merges its children's semantics, so
 * accessibility services treat the banner as one element. A caller-supplied boolean state can hide
 * the icon from accessibility, leaving only the text. The preview function stacks three configured
 * banners to show how the parameters change colors, icon, size and alignment.
 */
package com.gg.uma.feature.checkout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

import com.dornerel.mcommerce.android.R

/**
 * Only textToDisplay is required. Without a passed state, isAdaEnabledState is a new state holding
 * false, so the icon stays visible to accessibility services.
 */
@Composable
fun BannerLayout(
    textToDisplay: Int,
    fontSize: TextToken.Size = TextToken.Size.Medium,
    rootBackgroundColor: Color = PDSTheme.colorBackgroundPrimaryLow,
    iconSource: Int = R.drawable.order_confirmation_byob_banner_bag_icon,
    iconContentDescription: Int = R.string.byob_bag_icon_content_description,
    iconColor: Color = PDSTheme.colorBackgroundPrimary,
    contentAlignment: Alignment = Alignment.TopStart,
    isAdaEnabledState: State<Boolean> = mutableStateOf(false),
) {
    // Modifier order matters here: clipping before background keeps the color inside the 10dp
    // rounded corners, and padding after background puts the 3dp inset inside the colored area.
    // Focusable plus merged semantics gives the whole banner one focus stop.
    Box(
        modifier =
            Modifier.clip(RoundedCornerShape(10.dp))
                .background(color = rootBackgroundColor)
                .fillMaxWidth(1.0f)
                .padding(3.dp)
                .focusable()
                .semantics(mergeDescendants = true) {},
        contentAlignment = contentAlignment,
    ) {
        // Vertical centering lines the icon up with the middle of the text, even when the text
        // wraps or uses a different font size.
        Row(
            modifier =
                Modifier.padding(
                    vertical = PDSGlobal.space200,
                    horizontal = PDSGlobal.space400,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Icon(
                painter = painterResource(iconSource),
                contentDescription = stringResource(iconContentDescription),
                modifier =
                    Modifier.semantics(mergeDescendants = false) {
                        // The state is read inside the semantics block, so the icon's
                        // accessibility visibility follows the current value. When the value is
                        // true, the icon's content description drops out of the merged banner
                        // description.
                        if (isAdaEnabledState.value)
                            invisibleToUser()
                    },
                tint = iconColor,
            )
            // The 12dp start padding is the only gap between the icon and the text.
            PDSText(
                text = stringResource(textToDisplay),
                modifier = Modifier.padding(start = 12.dp),
                color = TextToken.Color.NeutralHigh,
                size = fontSize,
                weight = TextToken.Weight.SemiBold,
            )
        }
    }
}

/**
 * Lays out three banners evenly in a column, using shared horizontal and vertical spacing.
 */
@Composable
fun PreviewBannerLayout() {
    Column(
        modifier =
            Modifier.padding(
                horizontal = PDSGlobal.space200,
                vertical = PDSGlobal.space200,
            ),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start,
    ) {
        // Uses every default: medium text, the primary low background and the bag icon.
        BannerLayout(
            textToDisplay = R.string.byob_banner_title,
        )

        // Keeps the default icon but uses smaller text, the accent background and a neutral icon
        // tint.
        BannerLayout(
            textToDisplay = R.string.pickup_free_message_banner_title,
            fontSize = TextToken.Size.Small,
            rootBackgroundColor = PDSTheme.colorBackgroundAccent,
            iconColor = PDSTheme.colorForegroundNeutralHigh,
        )

        // Swaps in a different icon and description, and centers the content in the box instead of
        // pinning it to the top start.
        BannerLayout(
            textToDisplay = R.string.delivery_fp_free_message_banner_title,
            fontSize = TextToken.Size.Small,
            rootBackgroundColor = PDSTheme.colorBackgroundBaseline,
            iconSource = R.drawable.fresh_pass_icon,
            iconContentDescription = R.string.delivery_fp_icon_content_description,
            iconColor = Color.Unspecified, // Color.Unspecified to have the actual color of the resource
            contentAlignment = Alignment.Center,
        )
    }
}
