/*
 * Renders the pickup check-in step that asks the customer to park by the pickup sign. It shows a
 * title, a description with the store address, an illustration, a primary button and, in some
 * cases, a "cannot find a spot" link. The view model supplies the title, image and button
 * resources and handles both taps. A one-time snackbar can confirm that location permission was
 * granted. The composable assumes its context is an Activity, and an AppCompatActivity for the map
 * action.
 */
package com.dornerel.fulfillment.compose.ui

import android.app.Activity
import android.text.SpannableStringBuilder
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescriptionWithAddress
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.DugTextButton
import com.dornerel.fulfillment.compose.common.openMapDirectionOptions
import com.dornerel.fulfillment.compose.viewmodel.ParkByPickSignViewModel
import compose.PDSGlobal

@Composable
fun ParkByPickSignScreen(
    showLocationPermissionToast: Boolean = false,
    viewModel: ParkByPickSignViewModel,
) {
    val context = LocalContext.current
    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recomposition. A later change to showLocationPermissionToast will not show the snackbar
    // again.
    LaunchedEffect(Unit) {
        if (showLocationPermissionToast) {
            // The context is cast to Activity so the snackbar can attach to the root content view.
            // make may return null, which is why show is called with a safe call.
            CustomSnackbar.make(
                (context as Activity).findViewById(android.R.id.content),
                SpannableStringBuilder(context.getString(R.string.toast_location_permission_granted)),
                CustomSnackbar.Type.CHECK,
                icon = com.dornerel.coreui.R.drawable.ic_close_without_circle_outline,
                maxWidth = context.resources.getDimensionPixelSize(R.dimen.dimen_125_dp),
                iconPadding = context.resources.getDimensionPixelOffset(R.dimen.margin_8)
            )?.show()
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bottom_sheet_bg_color))
            .padding(bottom = PDSGlobal.space800),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DugScreenTitle(stringResource(viewModel.getTitleTextResourceId()))
        // With no store, the address shown and the address passed to the map directions action
        // both fall back to an empty string.
        DugScreenDescriptionWithAddress(
            text = stringResource(R.string.park_by_pickup_sign_desc),
            addressLine = viewModel.dugCheckInUiModel.store?.addressLine1 ?: "",
            openMapDirectionOptions = {
                (context as AppCompatActivity).openMapDirectionOptions(
                    viewModel.dugCheckInUiModel.store?.addressLine1 ?: ""
                )
            }
        )
        // weight(1f) gives the image all the vertical space left over, which pushes the buttons to
        // the bottom. A null description marks the image as decorative.
        Image(
            imageVector = ImageVector.vectorResource(viewModel.getImageResourceId()),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
        DugPrimaryButton(
            text = stringResource(viewModel.getButtonTextResourceId()),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space1200, vertical = PDSGlobal.space400),
            onClick = {
                viewModel.onButtonClick()
            }
        )
        // The comparison with true means a null flag counts as disabled, so the link appears when
        // the flag is null or false.
        if (viewModel.dugCheckInUiModel.duglightArrivalEnabled != true) {
            DugTextButton(
                text = stringResource(R.string.cannot_find_a_spot),
            ) {
                viewModel.onCannotFindSpotClick()
            }
        }
    }
}
