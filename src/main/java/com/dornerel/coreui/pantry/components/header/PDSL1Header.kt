package com.dornerel.coreui.pantry.components.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.CartIconButton
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading

/**
 * L1 Header.
 *
 * @param title: Accessible text. Color: NeutralHigh
 * @param cartContentDescription: Accessibility text
 * @param cartBadge: Accessible Value
 * @param cartOnClick: Triggers on User's click
 * @param titleOnClick: Triggers on User's click
 * @param navigation: A back-button specific.
 * @param actions: Optional content shown before the cart button.
 * @param subtitle: Optional line under the title. Color: NeutralMedium
 * @param onBackAction: When given and no navigation is, a back button triggers it.
 * @param modifier: A UI decorator for this composable
 *
 * @sample [PreviewPDSL1Header]
 */
@Composable
fun PDSL1Header(
    title: AnnotatedString,
    cartContentDescription: String = "",
    cartOnClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    cartBadge: String? = null,
    titleOnClick: (() -> Unit)? = null,
    navigation: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    subtitle: String? = null,
    onBackAction: (() -> Unit)? = null,
) {
    // The container is transparent, so whatever is behind the header shows through. Caller actions
    // are invoked first, so they sit before the cart button, which is always shown even when
    // actions is null.
    PDSHeader(
        modifier = modifier,
        backgroundColor = Color.Transparent,
        navigation = navigation ?: onBackAction?.let { onBack ->
            {
                PDSIconButton(
                    iconId = R.drawable.arrow_left_outlined_24,
                    contentDescription = stringResource(id = R.string.uma_coreui_back_button),
                    onClick = onBack,
                )
            }
        },
        content = {
            val titleMod = titleOnClick?.let {
                // The ripple and click handling are added only when titleOnClick is given, so a
                // title without a handler does not respond to clicks. Focusability is chained on
                // in both cases, so the heading can take focus either way.
                Modifier
                    .clickable(
                        indication = ripple(),
                        interactionSource = MutableInteractionSource(),
                        onClick = it
                    )
            } ?: Modifier
            Column {
                PDSHeading(
                    modifier = titleMod
                        .focusable(true)
                        .fillMaxWidth(),
                    color = HeadingToken.Color.NeutralHigh,
                    size = HeadingToken.Size.Medium,
                    textAlign = TextAlign.Start,
                    text = title
                )
                // An empty subtitle draws no line.
                subtitle?.takeIf { it.isNotEmpty() }?.let {
                    PDSHeading(
                        modifier = Modifier.fillMaxWidth(),
                        text = buildAnnotatedString { append(it) },
                        color = HeadingToken.Color.NeutralMedium,
                        size = HeadingToken.Size.XSmall,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )
                }
            }
        },
        actions = {
            actions?.invoke(this)
            CartIconButton(
                badgeText = cartBadge,
                showBadge = cartBadge != null,
                onClick = cartOnClick,
                contentDescription = cartContentDescription
            )
        }
    )
}

@ComponentPreviews
@Composable
private fun PreviewPDSL1Header() {
    // The navigation and actions slots get empty lambdas, so the preview renders with every
    // optional slot set.
    PDSL1Header(
        title = buildAnnotatedString { append("Title") },
        cartBadge = "19",
        cartContentDescription = "cart 19 items",
        cartOnClick = {},
        navigation = {},
        actions = {}
    )
}
