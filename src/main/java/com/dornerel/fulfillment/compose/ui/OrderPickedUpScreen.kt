/*
 * Shows the final confirmation after the order is picked up: a title, a thank-you description and
 * an illustration. It is static, with no view model, button or side effect, and uses the same
 * column layout and background as the in-store pickup screen.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import compose.PDSGlobal

@Composable
fun OrderPickedUpScreen() {
    // Background is applied before padding, so the bottom padding keeps the sheet color.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.bottom_sheet_bg_color))
            .padding(bottom = PDSGlobal.space800),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DugScreenTitle(stringResource(R.string.order_picked_up_text))
        DugScreenDescription(stringResource(R.string.thank_you_for_shopping))
        // weight(1f) lets the illustration take all the vertical space below the text.
        // ContentScale.FillBounds stretches the drawable to that area without keeping its aspect
        // ratio.
        Image(
            painterResource(R.drawable.ic_tell_us_how_we_did),
            null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .fillMaxWidth()
        )
    }
}
