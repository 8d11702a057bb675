/*
 * Lays out the alternate pickup check-in screen as a full-height column. It stacks a title filled
 * from the view model, a description, an illustration that takes the leftover height, a primary
 * button, and a text button that calls dismissFlow. The view model is only read for the title
 * text, and closing the flow is left entirely to the caller.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.common.DugTextButton
import com.dornerel.fulfillment.dugarrivalV2.viewmodel.AlternatePickupSignInViewModel
import compose.PDSGlobal

@Composable
fun AlternatePickupCheckInScreen(
    viewModel: AlternatePickupSignInViewModel,
    dismissFlow: () -> Unit = {}
) {
    // Only the bottom padding is nonzero, so the title and image run to the top and side edges
    // while space stays below the last button.
    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bottom_sheet_bg_color))
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = PDSGlobal.space800
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // getTitleText() fills the placeholder in the title string resource.
        DugScreenTitle(text = stringResource(id = R.string.alt_pickup_check_in_title, viewModel.getTitleText()))

        DugScreenDescription(
            text = stringResource(
                id = R.string.alt_pickup_check_in_desc,
            )
        )

        // weight(1f) gives the image all the height the other children leave unused, and FillWidth
        // scales it to the column width, which keeps both buttons pinned at the bottom. A null
        // contentDescription marks it as decorative, so accessibility services skip it.
        Image(
            painter = painterResource(id = R.drawable.ic_alternate_pickup_check_in),
            contentDescription = null,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        // The horizontal padding insets the full-width button from the screen edges, and the
        // vertical padding separates it from the image and the text button.
        DugPrimaryButton(
            text = stringResource(id = R.string.alt_pickup_check_in_btn),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = PDSGlobal.space1200,
                    vertical = PDSGlobal.space400
                ),
            onClick = {}
        )

        // Because dismissFlow defaults to a no-op, this button does nothing unless the caller
        // passes a handler.
        DugTextButton(
            text = stringResource(R.string.dug_arrival_not_now_uma),
            onClick = dismissFlow
        )
    }
}

/**
 * The preview builds the view model directly and keeps the default no-op dismissFlow.
 */
@Preview
@Composable
fun PreviewAlternatePickupCheckInScreen() {
    AlternatePickupCheckInScreen(AlternatePickupSignInViewModel())
}
