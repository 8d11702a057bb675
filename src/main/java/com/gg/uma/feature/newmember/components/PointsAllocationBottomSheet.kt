/*
 * Builds a Compose bottom sheet for points allocation: a rounded-top panel with a close icon above
 * a centered block of image, heading, subtitle and a full-width action button.
 * PointsAllocationBottomSheetUI supplies the frame and close icon, then delegates the body to
 * PointsAllocationBottomSheetContent, passing through the model and the save callback. All
 * displayed text and the image come from PointsAllocationBottomSheetUiModel. The two callbacks are
 * the only way user actions leave the sheet.
 */
package com.gg.uma.feature.newmember.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.feature.newmember.model.PointsAllocationBottomSheetUiModel
import com.dornerel.andztp.R as AndztpR
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal
import compose.PDSTheme

/**
 * The modifier parameter is applied to the close icon inside the sheet, not to the outer column,
 * so caller sizing or padding affects only that icon.
 */
@Composable
fun PointsAllocationBottomSheetUI(
    modifier: Modifier = Modifier,
    sheetColor: Color = PDSTheme.colorBackgroundRaised,
    model: PointsAllocationBottomSheetUiModel = PointsAllocationBottomSheetUiModel(),
    closeButtonAction: () -> Unit,
    saveButtonAction: () -> Unit,
) {
    // Only the top two corners are rounded by the background shape, which suits a panel anchored
    // to the bottom edge.
    Column(
        modifier = Modifier
            .background(
                color = sheetColor,
                shape =
                    RoundedCornerShape(topStart = PDSGlobal.sizeHeight400, topEnd = PDSGlobal.sizeHeight400),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close icon sits in a column whose default alignment is Start; align(Alignment.End)
        // overrides that for this child only, pushing the icon to the right edge.
        PDSImageContainer(
            modifier =
                modifier
                    .padding(PDSGlobal.space300)
                    .size(PDSGlobal.sizeWidthMinW300)
                    .clickable { closeButtonAction() }
                    .align(Alignment.End),
            source = R.drawable.ic_close_black,
            contentDescription = stringResource(AndztpR.string.close),
        )
        // The save callback is wrapped in a new lambda rather than passed directly, so the content
        // sees the same behaviour through a separate function instance.
        PointsAllocationBottomSheetContent(model = model, saveButtonAction = { saveButtonAction() })
    }
}

@Composable
fun PointsAllocationBottomSheetContent(
    backgroundColor: Color = PDSTheme.colorBackgroundRaised,
    model: PointsAllocationBottomSheetUiModel = PointsAllocationBottomSheetUiModel(),
    saveButtonAction: () -> Unit,
) {
    // This column's background repeats the sheet color by default, so the content blends into the
    // rounded panel unless a different backgroundColor is given.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(PDSGlobal.sizeHeight400, PDSGlobal.sizeHeight50, PDSGlobal.sizeHeight400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is marked decorative with an empty description, so accessibility services skip
        // it.
        PDSImageContainer(
            modifier =
                Modifier
                    .size(PDSGlobal.sizeWidthMinW1300),
            model = model.image,
            contentDescription = "",
            isDecorative = true,
        )
        PDSHeading(
            modifier = Modifier.padding(top = PDSGlobal.sizeHeight200, bottom = PDSGlobal.sizeHeight200),
            text = model.title,
            size = HeadingToken.Size.Small,
            alignment = TextAlign.Center,
        )
        PDSText(
            modifier = Modifier.padding(bottom = PDSGlobal.sizeHeight200),
            size = TextToken.Size.Large,
            text = model.subTitle,
            alignment = TextAlign.Center,
            weight = TextToken.Weight.Regular,
        )
        // The button spans the full content width and triggers the save callback on each click.
        PDSButton(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = PDSGlobal.sizeHeight100),
            variant = PDSButtonVariant.FILLED,
            text = model.buttonText,
            color = PDSButtonColor.PRIMARY,
            size = PDSButtonSize.LARGE,
            onClick = { saveButtonAction.invoke() },
        )
    }
}

/**
 * Renders the sheet in light and night modes at one fixed device size, with no-op callbacks.
 */
@Preview(device = "spec:width=411dp,height=891dp", showBackground = true)
@Preview(device = "spec:width=411dp,height=891dp,night=true", showBackground = true)
@Composable
fun ShowBottomSheet() {
    PointsAllocationBottomSheetUI(
        model =
            PointsAllocationBottomSheetUiModel(
                "Title",
                "SubTitle",
                image = R.drawable.ic_bs_rewards_celebration_icon_icon,
                buttonText = "Save"
            ),
        closeButtonAction = {},
        saveButtonAction = {},
    )
}
