/*
 * Draws a sheet as one centered column: a handle graphic, a full-width illustration, a title, a
 * description and an OK button. The column takes only the height its content needs, and its
 * spacing comes from PDSGlobal tokens. No state is held here, and the button hands each tap to the
 * caller's callback.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle

import compose.PDSGlobal

@Composable
fun SpeedUpYourNextPickupScreen(onCTAClick: () -> Unit) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Both images pass a null contentDescription, so accessibility services treat them as
        // decorative and skip them.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_handle_dug_v2),
            contentDescription = null,
            modifier = Modifier.padding(top = PDSGlobal.space200)
        )
        // FillBounds stretches the vector to the full width without keeping its aspect ratio, so
        // the illustration can look distorted on wider screens.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_speed_up_next_pickup),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().padding(top = PDSGlobal.space600),
            contentScale = ContentScale.FillBounds
        )
        DugScreenTitle(stringResource(id = com.dornerel.fulfillment.R.string.speed_up_your_next_pickup))
        DugScreenDescription(stringResource(id = com.dornerel.fulfillment.R.string.speed_up_your_next_pickup_desc))

        // The two padding calls add up after fillMaxWidth, so the button sits inset by the
        // horizontal spacing on each side, with extra space above and below it.
        DugPrimaryButton(
            text = stringResource(com.dornerel.fulfillment.R.string.ok_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = PDSGlobal.space1200)
                .padding(top = PDSGlobal.space800, bottom = PDSGlobal.space400),
            onClick = onCTAClick
        )
    }
}
