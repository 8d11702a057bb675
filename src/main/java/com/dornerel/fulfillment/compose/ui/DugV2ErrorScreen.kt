/*
 * Shows a full-screen error layout for an expired link: a title, a description, an image filling
 * the leftover height, and a dismiss button. The only behavior is dismissFlow, handed to the
 * button; its default does nothing, so omitting it leaves the button without effect.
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
import androidx.compose.ui.unit.dp

import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle

import compose.PDSGlobal

@Composable
fun DugV2ErrorScreen(dismissFlow: () -> Unit = {}){
    // Content stacks from the top; only bottom padding is set, keeping the button off the lower
    // edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bottom_sheet_bg_color))
            .padding(0.dp, 0.dp, 0.dp, PDSGlobal.space800)
    ) {
        DugScreenTitle(stringResource(R.string.dug_arrival_2_link_expire))
        DugScreenDescription(stringResource(R.string.dug_arrival_order_no_longer_active_sub_title))
        // weight(1F) gives the image all height left after the other three children, which pushes
        // the button to the bottom; a null contentDescription marks it as decorative.
        Image(
            painter = painterResource(id = R.drawable.ic_dug_error_logo_v2),
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .weight(1F)
                .wrapContentHeight()
        )
        // dismissFlow is passed positionally after the modifier, so it binds by DugPrimaryButton's
        // parameter order.
        DugPrimaryButton(
            stringResource(id = R.string.dismiss),
            modifier = Modifier.fillMaxWidth().padding(
                horizontal = PDSGlobal.space1200,
                vertical = PDSGlobal.space400
            ),
            dismissFlow
        )
    }
}
