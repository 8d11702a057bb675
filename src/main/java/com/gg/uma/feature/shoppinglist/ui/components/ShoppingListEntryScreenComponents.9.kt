package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.dornerel.andztp.R as CoreUiR
import com.dornerel.coreui.components.DefaultContextualCardIcon
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

// Tappable row with the localized "view items and deals" text and a chevron icon.
@Composable
fun ViewAllItemsDealsLink(onclickAction: () -> Unit) {
    // IntrinsicSize.Min sets the Box height to the Row's minimum intrinsic height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = PDSGlobal.space400),
    ) {
        // Only this centered Row is clickable, so taps on the Box's padding or its empty width do
        // nothing. The empty clearAndSetSemantics block drops the text and the click action from
        // the accessibility tree, so screen readers neither announce nor activate this link.
        Row(
            Modifier
                .clickable(
                    onClick = onclickAction,
                )
                .align(Alignment.Center)
                .clearAndSetSemantics {},
            horizontalArrangement = Arrangement.spacedBy(
                PDSGlobal.space50,
                Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // spacedBy keeps PDSGlobal.space50 between the text and the chevron.
            PDSText(
                text = stringResource(id = R.string.view_items_and_deals),
                color = TextToken.Color.Primary,
                weight = TextToken.Weight.SemiBold,
            )
            DefaultContextualCardIcon(
                CoreUiR.drawable.chevron_right_outlined_16,
                PDSTheme.colorForegroundPrimary,
                PDSGlobal.sizeHeightMinH200,
            )
        }
    }
}
