package com.gg.uma.feature.ism.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.gg.uma.feature.ism.viewmodel.IsmViewModel
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal

private val size_127 = 127.dp
@Composable
fun WelcomeUi(model: IsmViewModel = viewModel()) {
    // observeAsState starts as null, so nothing is drawn until the LiveData holds a value.
    val welcomeUiData = model.welcomeUiData.observeAsState().value ?: return

    // Colour is ARGB, and alpha 0xCE (about 81%) leaves what lies behind partly visible.
    Column(
        // Consumes clicks with no action and no ripple
        modifier = Modifier.fillMaxWidth().background(Color(0xCE2A2928)).clickable(
            interactionSource = MutableInteractionSource(),
            indication = null
        ) { },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // The two weighted spacers split the leftover height 1:3, so the content sits in the upper
        // part. With 400dp left over, 100dp goes above and 300dp below.
        Spacer(modifier = Modifier.weight(0.25f))

        // A null title still draws an empty heading, keeping the spacing unchanged.
        val headerTitle = welcomeUiData.headerTitle
        PDSHeading(
            text = headerTitle ?: "",
            modifier = Modifier.padding(
                horizontal = PDSGlobal.sizeWidthMinW600
            ),
            color = HeadingToken.Color.NeutralHighInverse,
            size = HeadingToken.Size.Medium,
            alignment = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(PDSGlobal.space600))

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = com.dornerel.andztp.R.drawable.ism_store_mode_icon),
            contentDescription = null,
            modifier = Modifier.size(size_127)
        )

        Spacer(modifier = Modifier.height(PDSGlobal.space600))

        PDSText(
            alignment = TextAlign.Center,
            text = welcomeUiData.subTitle ?: "",
            modifier = Modifier.padding(
                horizontal = PDSGlobal.sizeWidthMinW600
            ),
            color = TextToken.Color.NeutralHighInverse,
            size = TextToken.Size.Large,
        )

        Spacer(modifier = Modifier.weight(0.75f))
    }

}
