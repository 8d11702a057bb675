package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.components.DefaultContextualCardIcon
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import compose.PDSGlobal
import compose.PDSTheme

// Clipped deals dwell banner: a tappable card row with an icon, a heading, a badge and a chevron.

/**
 * Renders the clipped deals dwell banner, which calls [onclickAction] when tapped.
 */
@Composable
fun ShoppingListClippedDealsDwellBannerView(onclickAction: () -> Unit) {
    // clickable comes before background, border and padding, so the whole card, padding included,
    // is the touch target. Role.Button and the "Open" label set what accessibility services
    // announce for a tap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onclickAction,
                role = Role.Button,
                onClickLabel = "Open"
            )
            .background(
                color = PDSTheme.colorBackgroundBaseline,
                shape = RoundedCornerShape(
                    size = PDSGlobal.space200
                )
            )
            .border(
                width = 1.dp,
                color = PDSTheme.colorOutlineNeutralLow,
                shape = RoundedCornerShape(
                    size = PDSGlobal.space200
                )
            )
            .padding(
                horizontal = PDSGlobal.space300,
                vertical = PDSGlobal.space400
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
        ) {
        // SpaceBetween in the outer row pushes this group to the start and the chevron to the end.
        // The 22.dp end padding keeps a gap before the chevron when the heading is long.
        Row(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 22.dp,
                    bottom = 0.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = PDSGlobal.space200
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DefaultContextualCardIcon(
                drawable = com.dornerel.andztp.R.drawable.deals_outlined_24
            )
            // The heading reuses the clipped deals tab string, so both show the same text.
            PDSHeading(
                text = stringResource(com.dornerel.mcommerce.android.R.string.tab_clipped_deals),
                size = HeadingToken.Size.XXSmall,
            )
            Box(
                modifier = Modifier.background(
                    color = PDSTheme.colorBackgroundPositiveInverse,
                    shape = RoundedCornerShape(
                        size = PDSGlobal.space50,
                    )
                )
            )
        }
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 8.dp,
                    bottom = 0.dp
                ),
        ) {
            // The chevron is tinted with the primary background colour and sized by height only.
            DefaultContextualCardIcon(
                drawable = com.dornerel.andztp.R.drawable.chevron_right_outlined_16,
                tint = PDSTheme.colorBackgroundPrimary,
                ySize = PDSGlobal.sizeHeightMinH200
            )
        }
    }
}
