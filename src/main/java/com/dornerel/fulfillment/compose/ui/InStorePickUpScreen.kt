/*
 * Renders the in-store pickup step as a full-screen column: a title, a description with the
 * store's first address line from the view model, an illustration that stretches to fill the free
 * space, and a primary button. The screen keeps no state of its own and reads and reports
 * everything through the view model. Tapping the button calls updateInstoreEventStatus. On the
 * first composition, setDugStartTime runs once.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescriptionWithAddress
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.viewmodel.InStorePickUpViewModel
import compose.PDSGlobal

@Composable
fun InStorePickUpScreen(viewModel: InStorePickUpViewModel) {
    // Background comes before padding in the chain, so the bottom padding area is also painted
    // with the sheet color.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bottom_sheet_bg_color))
            .padding(bottom = PDSGlobal.space800),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DugScreenTitle(stringResource(R.string.parking_spot_come_inside_title_text))
        val title = stringResource(R.string.park_by_pickup_sign_desc)
        // If the UI model, the store or addressLine1 is null, this falls back to an empty string
        // instead of throwing.
        val storeDetails = viewModel.dugCheckInUiModel?.store?.addressLine1 ?: ""
        DugScreenDescriptionWithAddress(Modifier, title, storeDetails) {}
        // weight(1f) gives the image all the height left after the title, description and button,
        // which keeps the button at the bottom. A null content description leaves the image
        // unlabeled for accessibility services.
        Image(
            painterResource(id = R.drawable.instore_park),
            null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight()
        )
        DugPrimaryButton(
            text = stringResource(R.string.parking_spot_come_inside_cta_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = PDSGlobal.space1200,
                    vertical = PDSGlobal.space400
                ),
            {
                viewModel.updateInstoreEventStatus()
            }
        )
        // Because the key is Unit, the effect runs once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            viewModel.setDugStartTime()
        }
    }
}
