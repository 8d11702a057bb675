package com.gg.uma.feature.shoppinglist.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal
import compose.PDSTheme

/**
 * linkTitle is required even when showAddItemLink is false and the link is hidden.
 */
@Composable
fun EmptyShoppingListContextualCard(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String? = null,
    subTitleColor: TextToken.Color = TextToken.Color.NeutralMedium,
    showAddItemLink: Boolean = false,
    linkTitle: String,
    showItemsAndDealsLink: Boolean? = false,
    onViewItemsAndDealsLinkClicked: () -> Unit = {},
    onShowAddItemClicked: () -> Unit,
    onClick: () -> Unit
) {
    // Modifier order matters: clickable comes before background, border and padding, so the whole
    // card, padding included, is the tap target for onClick.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .clickable(
                    onClickLabel = "Open",
                    role = Role.Button,
                    onClick = onClick
                )
                .background(color = PDSTheme.colorBackgroundBaseline)
                .border(
                    width = 1.dp,
                    color = PDSTheme.colorOutlineNeutralLow,
                    shape = RoundedCornerShape(PDSGlobal.space200)
                )
                .padding(horizontal = PDSGlobal.space300, vertical = PDSGlobal.space400),
        contentAlignment = Alignment.TopStart
    ) {
        // Text Section
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PDSHeading(title, size = HeadingToken.Size.Small)
            // A null or empty subtitle renders nothing; the "" fallback below only satisfies the
            // non-null parameter.
            if (isNotNullOrEmpty(subTitle)) {
                PDSText(
                    subTitle ?: "",
                    color = subTitleColor,
                    size = TextToken.Size.Medium,
                    weight = TextToken.Weight.Regular
                )
            }

            // The link needs both the feature flag and an explicit true; a null
            // showItemsAndDealsLink counts as false.
            if(MyListFeatureFlagUtils.isCustomListV1Enabled() && showItemsAndDealsLink == true){
                ViewItemsAndDealsNewLink { onViewItemsAndDealsLinkClicked() }
            }
        }

        // Right Side Link aligned to top-end
        if (showAddItemLink) {
            // Drawn after the Column inside the same Box, so it sits above the text at the top end
            // and its own onClick takes taps there instead of the card's.
            PDSLink(
                linkTitle,
                modifier = Modifier
                    .align(Alignment.TopEnd),
                onClick = onShowAddItemClicked
            )
        }
    }
}
