package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.dornerel.coreui.components.DefaultContextualCardIcon
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Divider followed by the "view items and deals" row with a chevron icon.
 * [onclickAction] gets triggered on click.
 */

@Composable
internal fun ViewItemsAndDealsNewLink(
    onclickAction: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier.padding(top = PDSGlobal.space200),
            color = PDSTheme.colorOutlineNeutralLow,
            thickness = PDSGlobal.borderWidth100
        )

        // clearAndSetSemantics with an empty block drops the semantics of this row and of
        // everything inside it, so accessibility services do not read the label or icon
        // separately.
        Row(
            modifier = Modifier
                .padding(top = PDSGlobal.space200)
                .fillMaxWidth()
                .clickable { onclickAction() }
                .clearAndSetSemantics { },
            horizontalArrangement = Arrangement.Absolute.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all width the fixed-size chevron box leaves over, so long
            // text wraps instead of pushing the icon out of the row.
            PDSText(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .weight(1f),
                text = stringResource(
                    id = if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
                        // The flag is read while composing, so the label follows whatever the flag
                        // returns at each recomposition.
                        com.dornerel.mcommerce.android.R.string.view_items_and_deals_together
                    } else {
                        com.dornerel.mcommerce.android.R.string.view_items_and_deals
                    }
                ),
                color = TextToken.Color.NeutralHigh,
                weight = TextToken.Weight.SemiBold
            )
            // The square box matches the icon size passed below, keeping the chevron's footprint
            // fixed.
            Box(
                modifier = Modifier.size(PDSGlobal.sizeHeightMinH400, PDSGlobal.sizeHeightMinH400),
                contentAlignment = Alignment.TopStart,
            ) {
                DefaultContextualCardIcon(
                    com.dornerel.andztp.R.drawable.chevron_right_outlined_24,
                    PDSTheme.colorForegroundNeutralHigh,
                    PDSGlobal.sizeHeightMinH400
                )
            }
        }
    }
}
