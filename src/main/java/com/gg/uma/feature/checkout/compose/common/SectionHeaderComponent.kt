/*
 * Builds a checkout section header row with a large title at the start and, at the end, an
 * optional "edit" label plus an arrow icon. SectionHeaderUi lays out the row and passes the edit
 * flag, icon, accessibility text and click callback straight to EditArrowUi, which sizes the icon
 * through getTargetIconSize. The redesign flag changes only the outer start, top and end padding,
 * and the bottom padding is always zero.
 */
package com.gg.uma.feature.checkout.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.isNull
import compose.PDSGlobal

/**
 * Section header with a title and an optional edit CTA / arrow icon.
 */
@Composable
fun SectionHeaderUi(
    headerText: String,
    isEditArrowCTAEnabled: Boolean,
    arrowIconRes: Int?,
    modifier: Modifier = Modifier,
    isComposeRedesignEnabled: Boolean = false,
    fontWeight: TextToken.Weight = TextToken.Weight.SemiBold,
    isEditModeAltBehavior: Boolean = false,
    iconADAText: String = "",
    iconClick: (() -> Unit)? = null
) {

    // With the redesign flag on, all three paddings become space0, so any spacing comes from the
    // caller's modifier; otherwise each of these sides gets space400.
    val startPadding = if (isComposeRedesignEnabled) PDSGlobal.space0 else PDSGlobal.space400
    val topPadding = if (isComposeRedesignEnabled) PDSGlobal.space0 else PDSGlobal.space400
    val endPadding = if (isComposeRedesignEnabled) PDSGlobal.space0 else PDSGlobal.space400

    // SpaceBetween pushes the title to the start and the edit/arrow group to the end, and
    // IntrinsicSize.Min keeps the row only as tall as its tallest child.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = startPadding,
                top = topPadding,
                end = endPadding,
                bottom = 0.dp
            )
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PDSText(
            text = headerText,
            size = TextToken.Size.Large,
            weight = fontWeight
        )

        EditArrowUi(
            isEditArrowCTAEnabled = isEditArrowCTAEnabled,
            arrowIconRes = arrowIconRes,
            isEditModeAltBehavior = isEditModeAltBehavior,
            iconADAText = iconADAText,
            iconClick = iconClick
        )
    }
}

/** Edit text + arrow icon (arrow on the right) */
@Composable
fun EditArrowUi(
    isEditArrowCTAEnabled: Boolean,
    arrowIconRes: Int?,
    isEditModeAltBehavior: Boolean = false,
    iconADAText: String = "",
    iconClick: (() -> Unit)? = null
) {

    //to call the navigate to edit method when click on the header
    val clickModifier = when (isNull(value = iconClick)) {
        false -> Modifier.clickable {
            iconClick?.invoke()
        }
        else -> Modifier
    }

    Row(
        modifier = Modifier
            .padding(horizontal = PDSGlobal.space200)
            .semantics(mergeDescendants = isEditModeAltBehavior) {
                contentDescription = iconADAText
                // An index of 1f places this group after siblings left at the default traversal
                // index of 0.
                traversalIndex = 1f
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The "edit" label shows only when isEditArrowCTAEnabled is true, and the icon below is
        // decided on its own, so either, both or neither can appear.
        if (isEditArrowCTAEnabled) {
            PDSText(
                text = stringResource(id = R.string.underlay_button_edit),
                color = TextToken.Color.Primary,
                size = TextToken.Size.Medium,
                weight = TextToken.Weight.SemiBold
            )
        }

        // A null arrowIconRes draws no icon at all, and the image's own description is empty
        // because the enclosing row carries iconADAText.
        arrowIconRes?.let {
            // Size is applied before padding, so the space200 start padding is taken from inside
            // the target size and shrinks the drawn image.
            PDSImageContainer(
                modifier = Modifier
                    .size(size = getTargetIconSize(arrowIconRes = it))
                    .padding(start = PDSGlobal.space200),
                placeholder = it,
                contentDescription = ""
            )
        }
    }
}

/**
 * Only ic_uma_right_arrow_primary_2 gets the smaller sizeHeightMinH200, and every other resource
 * id gets sizeHeightMinH500.
 */
fun getTargetIconSize(@DrawableRes arrowIconRes: Int): Dp {
    return if (arrowIconRes == R.drawable.ic_uma_right_arrow_primary_2) {
        PDSGlobal.sizeHeightMinH200
    } else {
        PDSGlobal.sizeHeightMinH500
    }
}

/** Preview Component */
@Preview
@Composable
fun SectionHeaderUiPreview() {
    // The preview shows the edit label with the small arrow, the default space400 padding, and no
    // click callback.
    SectionHeaderUi(
        headerText = "Pay with",
        isEditArrowCTAEnabled = true,
        arrowIconRes = R.drawable.ic_uma_right_arrow_primary_2
    )
}
