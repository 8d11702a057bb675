package com.gg.uma.feature.celebrations

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal
import compose.PDSTheme

/**
 * A button with tap support, an optional leading slot, a label, and an optional
 * trailing slot. Has two visual variants: [ClipButtonVariant.DASHED] (with a dashed border) and
 * [ClipButtonVariant.TRANSPARENT] (no border).
 *
 * [interactive] set `true` views announces the element as a button, `false` for static display-only
 * views
 *
 * @param onClick Called when the button is tapped.
 * @param modifier Applied to the outer [Row].
 * @param label Optional text label at the center of the button.
 * @param variant Visual style — [ClipButtonVariant.DASHED] (dashed border) or
 *   [ClipButtonVariant.TRANSPARENT] (no border).
 * @param customContentDescription Optional content-description.
 * @param textColor Color token for the label. Defaults to [TextToken.Color.Primary].
 * @param interactive When `true` sets a [Role.Button] role for accessibility.
 * @param leading Optional composable placed to the left of the label.
 * @param trailing Optional composable placed to the right of the label.
 */
@Composable
fun ClipButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    variant: ClipButtonVariant = ClipButtonVariant.TRANSPARENT,
    customContentDescription: String? = null,
    textColor: TextToken.Color = TextToken.Color.Primary,
    interactive: Boolean = false,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null
) {
    // The dashed border goes on the caller's modifier before the padding, so the padding sits
    // inside the border.
    val buttonModifier = if (variant == ClipButtonVariant.DASHED) {
        modifier.dashedBorder(
            color = PDSTheme.colorForegroundPrimary,
            shape = RoundedCornerShape(14.dp)
        )
    } else {
        modifier
    }
    // The padding comes before clickable, so the tap and ripple area is the inner content box and
    // excludes the padding ring.
    Row(
        modifier = buttonModifier
            .padding(horizontal = PDSGlobal.space300, vertical = PDSGlobal.space100)
            .clickable(onClick = onClick)
            .focusable(true)
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of every child, so the label and icons
                // are never read out. customContentDescription is spoken, or the label when it is
                // null.
                (customContentDescription ?: label)?.let {
                    contentDescription = it
                }
                // Without interactive, no button role is added, although the Row still handles
                // taps.
                if (interactive) {
                    role = Role.Button
                }
            },
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        leading?.let {
            it()
            // The spacer is added only when a leading slot exists, so a label with no leading slot
            // starts flush.
            Spacer(modifier = Modifier.width(PDSGlobal.space100))
        }

        if (label != null) {
            PDSText(
                text = label,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    // Hides the visible label from accessibility so it cannot add a second
                    // announcement next to the Row's own description.
                    invisibleToUser()
                },
                color = textColor,
                size = TextToken.Size.Medium,
                weight = TextToken.Weight.SemiBold
            )
        }
        trailing?.let {
            // Mirrors the leading gap, and is likewise left out when there is no trailing slot.
            Spacer(modifier = Modifier.width(PDSGlobal.space100))
            it()
        }
    }
}

@Composable
private fun ClipButtonPreview() {
    Column(
        modifier = Modifier
            .background(androidx.compose.ui.graphics.Color.White)
            .padding(PDSGlobal.space200),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The dashed, interactive variant with a trailing chevron.
        ClipButton(
            onClick = {},
            label = stringResource(R.string.clip),
            variant = ClipButtonVariant.DASHED,
            interactive = true,
            trailing = {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    tint = PDSTheme.colorForegroundPrimary
                )
            }
        )
        androidx.compose.foundation.layout.Spacer(
            modifier = Modifier.height(PDSGlobal.space400)
        )
        // The transparent, static variant with a leading icon and positive text colour.
        ClipButton(
            onClick = {},
            label = stringResource(com.dornerel.andztp.R.string.clipped),
            textColor = TextToken.Color.Positive,
            interactive = false,
            leading = {
                Icon(
                    painter = painterResource(R.drawable.ic_clipcoupon_filled),
                    contentDescription = null
                )
            }
        )
    }
}
