/*
 * Draws a full-screen "pickup order ready" page in Compose: a title, a description, an
 * illustration that takes up the leftover height, and a wide primary button. A saveable boolean
 * decides whether a location-access alert is shown through CoreUIUtils, and that alert's
 * positive-button callback sets the boolean back to false.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.dornerel.coreui.util.AlertDialogClickListener
import com.dornerel.coreui.util.CoreUIUtils
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle

import compose.PDSGlobal

@Composable
fun PickUpReadyScreen(
    navigateToAddAltPPScreen: () -> Unit = {},
) {
    // The context is read during composition because the alert helper is a plain call that needs
    // an Android Context, not a composable.
    val context = LocalContext.current
    // rememberSaveable keeps the flag across configuration changes; it starts false, so the screen
    // first appears with no alert.
    var showAlertDialog by rememberSaveable { mutableStateOf(false) }

    // Children stack from the top and are centred horizontally; the bottom padding keeps the
    // button clear of the screen edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bottom_sheet_bg_color))
            .padding(bottom = PDSGlobal.space800),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,

        ) {
        DugScreenTitle(
            stringResource(R.string.dug_arrival_v2_your_pick_up_order_is_ready),
        )

        DugScreenDescription(
            stringResource(R.string.tell_us_when_you_are_on_the_way),
        )

        // weight(1f) gives the image all the height left after the title, description and button,
        // which pushes the button to the bottom; FillWidth scales the image to the column width,
        // and a null contentDescription marks it as decorative.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_pick_up_order_ready),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        DugPrimaryButton(
            text = stringResource(R.string.dug_arrival_i_am_on_my_way),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space1200, vertical = PDSGlobal.space400),
            onClick = {},
        )
    }

    // The alert's title, message and dismiss label come from string resources, and the listener
    // supplies the positive-button action.
    if (showAlertDialog) {
        CoreUIUtils.showAlertDialog(context, stringResource(R.string.location_access_provider_dialog_title), stringResource(R.string.location_access_provider_dialog_description), stringResource(R.string.dismiss), "",
            object : AlertDialogClickListener {
                override fun onClickPositiveButton() {
                    // Setting the flag to false makes the if-check fail on the next recomposition,
                    // so the alert is not requested again.
                    showAlertDialog = false
                }
            }
        )
    }
}
