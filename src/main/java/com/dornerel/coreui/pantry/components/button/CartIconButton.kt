package com.dornerel.coreui.pantry.components.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout

import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Displays a cart icon button with an optional badge.
 * The badge displays the number of items in the cart.
 *
 * @param contentDescription is used for accessibility.
 * @param modifier will be used to provide custom changes to the CartIconButton.
 * @param badgeText is used for the badge's value, in case it needs to be greater 99, please use 99+
 * @param showBadge shows the badge even when badgeText is not a positive number; no badge is shown while badgeText is null.
 * @param onClick is the function when the button is clicked.
 * @param cartIconTint defines the color for the cart icon.
 * @param badgeBackgroundColor defines the color for the badge`s background.
 * @param badgeTextColor defines the color for the text of the badge.
 * @param badgeTextWeight defines the weight for the text of the badge.
 */
@Composable
fun CartIconButton(
    contentDescription: String,
    modifier: Modifier = Modifier,
    badgeText: String? = null,
    showBadge: Boolean = false,
    onClick: () -> Unit,
    cartIconTint: androidx.compose.ui.graphics.Color = PDSTheme.colorForegroundPrimary,
    badgeBackgroundColor: androidx.compose.ui.graphics.Color = PDSTheme.colorForegroundPrimary,
    badgeTextColor: TextToken.Color = TextToken.Color.OnPrimary,
    badgeTextWeight: TextToken.Weight = TextToken.Weight.SemiBold,
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        val (cartIcon, badge) = createRefs()
        val actionDescription = stringResource(R.string.navigate_to_cart_screen)
        PDSIconButton(
            iconId = R.drawable.cart_outlined_24,
            modifier = Modifier
                .constrainAs(cartIcon) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
                .semantics(mergeDescendants = false) {
                    // This only sets the label announced for the click action. The click itself is
                    // handled by PDSIconButton's onClick.
                    onClick(
                        label = actionDescription,
                        action = null,
                    )
                },
            tint = cartIconTint,
            contentDescription = contentDescription,
            onClick = onClick,
        )

        // badgeText must be non-null, and then either it parses to a positive number or showBadge
        // is set. "+" is stripped so "99+" parses as 99. "0" shows only with showBadge. Text that
        // is not an integer after stripping, including "", shows only with showBadge.
        if (badgeText != null && ((badgeText.replace("+", "").toIntOrNull() ?: 0) > 0 || showBadge)) {
            val size = TextToken.Size.Small
            PDSText(
                text = badgeText,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // The badge is hidden from accessibility services, so contentDescription
                        // has to convey the count.
                        invisibleToUser()
                        SemanticsProperties.Disabled
                    }
                    .constrainAs(badge) {
                        // The margins push the badge past the icon's start and bottom, so it
                        // overlaps the icon's upper end corner.
                        start.linkTo(cartIcon.start, margin = PDSGlobal.space600)
                        bottom.linkTo(cartIcon.bottom, margin = PDSGlobal.space600)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .padding(
                        PDSGlobal.space50,
                    )
                    .drawBehind {
                        drawCircle(
                            color = badgeBackgroundColor,
                            radius = this.size.maxDimension / if (badgeText.contains("+")) {
                                // "99+" makes a wider box, so it gets a larger divisor. With
                                // maxDimension 30, 30 / 1.9 ≈ 15.8.
                                1.9f
                            } else {
                                1.5f
                            },
                        )
                    },
                color = badgeTextColor,
                size = size,
                weight = badgeTextWeight,
            )
        }
    }
}

@Preview(
    name = "Default Preview",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
private fun PreviewCartIconButton() {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CartIconButton(contentDescription = "", badgeText = "10", onClick = {})
        // An empty badgeText without showBadge shows no badge.
        CartIconButton(contentDescription = "", badgeText = "", onClick = {})
        CartIconButton(contentDescription = "", badgeText = "", showBadge = true, onClick = {})
        CartIconButton(contentDescription = "", badgeText = "99+", showBadge = true, onClick = {})
        // With badgeText null, showBadge still shows nothing.
        CartIconButton(contentDescription = "", showBadge = true, onClick = {})
        CartIconButton(contentDescription = "", badgeText = "99+", onClick = {})
        CartIconButton(contentDescription = "", onClick = {})
    }
}
