/*
 * Shows a screen where the user chooses one of two pickup options, curbside or in store, and then
 * presses a continue button. PickUpTypeSelectionScreen holds one saveable boolean and passes it to
 * two PickUpTypeCard calls, one with the value and one with its negation, so exactly one card
 * shows as selected. Each card reports taps through its onClick lambda, which writes that boolean,
 * and Compose then redraws both cards with the new selection. The cards draw their own border,
 * background, click handling and accessibility text, while the screen supplies strings, images and
 * positions.
 */
package com.dornerel.fulfillment.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.coreui.util.conditional
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugPrimaryButton
import com.dornerel.fulfillment.compose.common.DugScreenDescription
import com.dornerel.fulfillment.compose.common.DugScreenTitle

import compose.PDSGlobal

@Composable
fun PickUpTypeSelectionScreen() {
    val context = LocalContext.current
    // rememberSaveable keeps the choice across recomposition and configuration changes such as
    // rotation, and the initial true means curbside is selected when the screen first appears.
    var isCurbside by rememberSaveable { mutableStateOf(true) }
    // Box stacks its children in order, so the background image is drawn first and the column of
    // text, cards and button sits on top of it.
    Box(
        Modifier.fillMaxSize()
    ) {
        // A null contentDescription keeps this decorative image out of accessibility, and
        // FillBounds stretches the vector to the measured width and wrapped height without keeping
        // its aspect ratio.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.pick_up_type_selection_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = PDSGlobal.space800, top = PDSGlobal.space2100),
            contentScale = ContentScale.FillBounds
        )
        Column(Modifier.fillMaxSize()) {
            DugScreenTitle(text = stringResource(id = R.string.pick_up_type_selection_title))
            DugScreenDescription(stringResource(id = R.string.pick_up_type_selection_subtitle))
            // The weighted Spacer takes all leftover height in the column, pushing the cards and
            // button to the bottom while the title and description stay at the top.
            Spacer(modifier = Modifier.weight(1f))
            // position 1 feeds the spoken "x of 2" text built inside the card, and the second card
            // passes 2.
            PickUpTypeCard(
                modifier = Modifier.padding(horizontal = PDSGlobal.space600),
                image = R.drawable.pick_up_type_curbside,
                title = stringResource(id = R.string.curbside),
                description = stringResource(id = R.string.curbside_description),
                position = 1,
                isSelected = isCurbside,
                onClick = { isCurbside = true }
            )
            PickUpTypeCard(
                modifier = Modifier
                    .padding(horizontal = PDSGlobal.space600)
                    .padding(top = PDSGlobal.space600),
                image = R.drawable.pick_up_type_in_store,
                title = stringResource(id = R.string.pick_up_in_store),
                description = stringResource(id = R.string.in_store_description),
                position = 2,
                isSelected = !isCurbside,
                onClick = { isCurbside = false }
            )
            DugPrimaryButton(
                text = stringResource(id = R.string.continue_text),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = PDSGlobal.space1200)
                    .padding(top = PDSGlobal.space1000, bottom = PDSGlobal.space800),
                onClick = {

                }
            )
        }
    }
}

/**
 * Draws one option as a rounded row with an image, a title and a description. It keeps no state of
 * its own, shows whatever isSelected it receives and reports taps only through onClick.
 */
@Composable
fun PickUpTypeCard(
    modifier: Modifier = Modifier,
    image: Int,
    title: String,
    description: String,
    position: Int,
    isSelected: Boolean = false,
    onClick: () -> Unit
) {
    val selectaccessibilitymessage = stringResource(R.string.select)
    // Formats the string resource with position, so position 1 gives the spoken text such as "1 of
    // 2".
    val positionaccessibilityDescription = stringResource(R.string.x_of_2,position)

    // Modifier order matters here: the border and background cover the whole row, click handling
    // and semantics apply to that same area, and the last padding insets only the content, so the
    // padded margin is still part of the tap target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(PDSGlobal.borderWidth150,
                if(isSelected)PDSGlobal.colorBrandGoldenGate60 else PDSGlobal.colorBrandBaker30, RoundedCornerShape(PDSGlobal.borderRadius200))
            .background(PDSGlobal.colorGeneralWhiteA100, RoundedCornerShape(PDSGlobal.borderRadius200))
            .conditional(!isSelected) {
                // This block is handed to conditional together with !isSelected, so whether the
                // card takes clicks depends on it not being selected already; onClickLabel gives
                // accessibility services the select string as the action name.
                this.clickable(
                    onClickLabel = selectaccessibilitymessage,
                    onClick = onClick,
                )
            }
            .clearAndSetSemantics {
                // Every card reads title, description and its position, such as "1 of 2",
                // selected or not. clearAndSetSemantics drops the
                // semantics of the inner image and texts, so only this text is announced.
                this.contentDescription = "$title $description $positionaccessibilityDescription"
                 // selected lets accessibility services report the selection state along with the
                 // description set above.
                 this.selected = isSelected


            }
            .padding(horizontal = PDSGlobal.space400, vertical = PDSGlobal.space600),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = image),
            contentDescription = "",
            modifier = Modifier
                .width(PDSGlobal.sizeWidth1200)
                .height(PDSGlobal.sizeHeight1200)
        )
        Column(Modifier.padding(start = 18.dp)) {
            // The title uses the larger size and Medium weight, and the description below uses the
            // medium size and Regular weight. Both are fixed to black rather than taken from a
            // theme.
            Text(
                text = title,
                color = Color.Black,
                fontSize = TextToken.Size.Large.size(),
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.poppins
            )
            Text(
                text = description,
                modifier = Modifier.padding(top = PDSGlobal.space100),
                color = Color.Black,
                fontSize = TextToken.Size.Medium.size(),
                fontWeight = TextToken.Weight.Regular.weight,
                fontFamily = FontFamily.nunitoSans
            )
        }
    }
}
