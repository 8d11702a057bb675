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
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.components.DefaultContextualCardIcon
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagSize
import compose.PDSGlobal
import compose.PDSTheme

// Import-list dwell banner: a tappable bordered row with an icon, a heading, a tag and a chevron icon.
@Composable
fun ShoppingListImportListDwellBannerView(onclickAction: () -> Unit) {
    // Modifier order matters here. Clickable comes first, so the whole row, including its padding,
    // is the touch and ripple area. The background and border share the same rounded shape, and
    // padding comes last so the content sits inside the border. The "Open" click label is what
    // accessibility services announce for the action.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onclickAction, role = Role.Button, onClickLabel = "Open")
            .background(
                color = PDSTheme.colorBackgroundBaseline,
                shape = RoundedCornerShape(PDSGlobal.space200),
            )
            .border(
                width = 1.dp,
                color = PDSTheme.colorOutlineNeutralLow,
                shape = RoundedCornerShape(PDSGlobal.space200),
            )
            .padding(
                vertical = PDSGlobal.space400,
                horizontal = PDSGlobal.space300,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Leading Icon
        Row(
            modifier = Modifier.Companion
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 22.dp,
                    bottom = 0.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                PDSGlobal.space200,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon, heading and tag sit in one spaced group. Its 22dp end padding keeps a
            // minimum gap before the chevron, which SpaceBetween pushes to the far end.
            DefaultContextualCardIcon(com.dornerel.andztp.R.drawable.camera_outlined_24)
            PDSHeading(
                text = stringResource(com.dornerel.mcommerce.android.R.string.import_list),
                style = HeadingToken.Size.XXSmall,
            )
            // clearAndSetSemantics with an empty block removes the tag from the accessibility
            // tree, so screen readers read the heading without the tag text.
            PDSTag(
                modifier = Modifier.clearAndSetSemantics { },
                stringResource(id = com.dornerel.mcommerce.android.R.string.new_text),
                color = PDSTagColor.LIME_INVERSE,
                size = PDSTagSize.XSMALL,
            )
        }
        // Trailing Icon
        Box(
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            DefaultContextualCardIcon(com.dornerel.andztp.R.drawable.chevron_right_outlined_16, PDSTheme.colorBackgroundPrimary, PDSGlobal.sizeHeightMinH200)
        }
    }
}
