/*
 * Shows the vehicle type and color saved in the view model's check-in model, and lets the user
 * confirm them or go change them. The type and color strings are turned into selection properties
 * once, when the screen is first composed. Those properties pick the car image, its tint and the
 * caption, all placed in a ConstraintLayout. Confirm passes the lowercased type and color text
 * back through updateSavedCarUserEvent, and the text button calls navigateToCarSelectionScreen
 * instead.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.DugTextButton
import com.dornerel.fulfillment.compose.common.createStyledDrawable
import com.dornerel.fulfillment.compose.viewmodel.SavedCarDetailsViewModel
import com.dornerel.fulfillment.dugarrivalV2.model.SelectionType
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionProperty
import com.dornerel.fulfillment.dugarrivalV2.model.VehicleSelectionType
import compose.PDSGlobal

@Composable
fun DugArrivalSavedCarScreen(
    viewModel: SavedCarDetailsViewModel
) {
    // The same context is used for the vehicle lookups, for building the styled car drawable, and
    // inside the confirm click handler to read string resources.
    val context = LocalContext.current
    // remember has no keys, so the lookup runs only on first composition and later changes to
    // selectedVehicle are not picked up. A null selectedVehicle is passed on as an empty string.
    // When getVehicleType returns null, vehicleProperty stays null, and the car image and the type
    // half of the caption drop out.
    val vehicleProperty = remember {
        VehicleSelectionType.getVehicleType(
            context,
            viewModel.dugCheckInUiModel.selectedVehicle.orEmpty()
        )?.let { VehicleSelectionProperty(it).property }
    }
    // Works like the type lookup, but the property is built with SelectionType.COLOR. A null
    // result removes the tint and the color half of the caption.
    val vehicleColorProperty = remember {
        VehicleSelectionType.getVehicleColor(
            context,
            viewModel.dugCheckInUiModel.selectedColor.orEmpty()
        )?.let { VehicleSelectionProperty(it, SelectionType.COLOR).property }
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bottom_sheet_bg_color))
    ) {
        // carImage is not part of the vertical chain. It is placed only by its link to the bottom
        // of the background image.
        val (
            carTitle, carTitleSubText, carBgImage,
            carImage, carectionText, skipBtn, actionBtn
        ) = createRefs()
        DugScreenTitle(
            text = stringResource(id = R.string.car_selection_title),
            modifier = Modifier.constrainAs(carTitle) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
        DugScreenDescription(
            text = stringResource(id = R.string.car_selection_sub_title),
            modifier = Modifier.constrainAs(carTitleSubText) {
                top.linkTo(carTitle.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
        // The packed chain keeps the background image and the caption together as one group. The
        // group sits between the subtitle above and the confirm button below.
        createVerticalChain(carBgImage,carectionText, chainStyle = ChainStyle.Packed)
        Image(
            painter = painterResource(id = R.drawable.ic_car_selection_bg),
            modifier = Modifier
                .constrainAs(carBgImage) {
                    top.linkTo(carTitleSubText.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(carectionText.top)
                }
                .semantics { invisibleToUser() }
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.FillBounds,
            contentDescription = null
        )
        // The Box's bottom is tied to the background image's bottom, so the car appears to stand
        // on the lower edge of the background.
        Box(
            modifier = Modifier
                .constrainAs(carImage) {
                    bottom.linkTo(carBgImage.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentAlignment = Alignment.Center,
        ) {
            // With no resolved color, WHITE is used to pick the image. With no resolved vehicle,
            // vehicleSelectionRes is null.
            val vehicleSelectionRes = vehicleProperty?.getVehicleImage(
                vehicleColorProperty ?: VehicleSelectionType.WHITE
            )
            // createStyledDrawable returns a nullable drawable. When it returns null, no car image
            // is drawn and only the shadow remains in the Box.
            createStyledDrawable(
                context,
                vehicleSelectionRes,
                vehicleColorProperty?.vehicleColor
            )?.let {
                // The drawable is turned into a bitmap for Image. The bottom padding raises the
                // car above the Box's bottom edge, where the shadow is aligned.
                Image(
                    bitmap = it.toBitmap().asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(bottom = PDSGlobal.space100)
                        .wrapContentWidth()
                        .wrapContentHeight()
                )
            }
            // The shadow is declared after the car, so it is drawn on top of it at the bottom
            // centre of the Box.
            Image(
                painter = painterResource(id = R.drawable.ic_car_selection_shadow_bg),
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .semantics { invisibleToUser() }
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentDescription = null
            )
        }
        // The caption is the color name, a space, then the type name. For example, a color shown
        // as "Red" and a type shown as "SUV" give "Red SUV". A missing part becomes an empty
        // string, so the caption can have a stray leading or trailing space, or be just a single
        // space.
        Text(
            text = "${vehicleColorProperty?.displayName?.let { stringResource(id = it) }.orEmpty()} ${vehicleProperty?.displayName?.let { stringResource(id = it) }.orEmpty()}",
            modifier = Modifier
                .constrainAs(carectionText) {
                    top.linkTo(carBgImage.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(actionBtn.top)
                }
                .padding(top = 30.dp)
                .wrapContentHeight()
                .wrapContentHeight(),
            fontSize = PDSGlobal.fontSize300,
            fontWeight = TextToken.Weight.Regular.weight,
            fontFamily = FontFamily.nunitoSans,
            lineHeight = PDSGlobal.fontSize550,
            textAlign = TextAlign.Center
        )

        // The button is tied to the top of the text button, which keeps the two stacked at the
        // bottom. On click it reads each property's text resource, not its displayName, and
        // lowercases it. It passes color first and then type, with an empty string for any value
        // that was not resolved.
        DugPrimaryButton(
            modifier = Modifier
                .constrainAs(actionBtn) {
                    bottom.linkTo(skipBtn.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .fillMaxWidth()
                .padding(
                    horizontal = PDSGlobal.space1200,
                    vertical = PDSGlobal.space400
                ),
            text = stringResource(id = R.string.confirm),
            onClick = {
                val vehicleType = vehicleProperty?.let { context.getString(it.text)?.lowercase() }
                    .orEmpty()
                val vehicleColor =
                    vehicleColorProperty?.let { context.getString(it.text)?.lowercase() }.orEmpty()
                viewModel.updateSavedCarUserEvent(vehicleColor, vehicleType)
            }
        )

        // This button is pinned to the bottom of the parent and anchors the bottom stack. Its
        // label comes from R.string.update, and it opens the car selection screen without saving
        // anything.
        DugTextButton(
            text = stringResource(id = R.string.update),
            modifier = Modifier
                .constrainAs(skipBtn) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(bottom = 30.dp),
            onClick = {
                viewModel.navigateToCarSelectionScreen()
            }
        )
    }
}
