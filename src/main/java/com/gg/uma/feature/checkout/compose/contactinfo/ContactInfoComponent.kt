/*
 * Renders the checkout contact-information section in Compose as a user icon beside a rounded,
 * bordered, clickable card showing the name, an optional email, the phone and an optional SMS
 * alert line. ContactInfoComponent places the icon and the card in a row. ContactInfoCardUi reads
 * the ContactInfoUiData flags to decide which lines appear and which color each line uses, and
 * hands the SMS line to SmsAlertUi. The isSectionHeaderEnabled flag picks one of two layouts: a
 * header with its own arrow on top, or a vertically centered edit arrow on the right. A click
 * anywhere on the card calls the single onClickCard callback.
 */
package com.gg.uma.feature.checkout.compose.contactinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.gg.uma.feature.checkout.compose.common.SectionHeaderUi
import com.gg.uma.feature.checkout.compose.common.EditArrowUi
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.ui.compose.updateClearSemanticsModifier

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Fixed square size for the SMS alert image drawn by SmsAlertUi.
 */
val SMS_CONTACT_INFO_ICON_SIZE: Dp = 14.dp

/**
 * Passes every argument straight to ContactInfoCardUi. The row only adds outer padding, which has
 * no bottom padding, and sets the icon-spacer-card order.
 */
@Composable
fun ContactInfoComponent(
    uiData: ContactInfoUiData,
    isSectionHeaderEnabled: Boolean = false,
    isAdaEnabledState: State<Boolean> = mutableStateOf(false),
    onClickCard: () -> Unit
) {
    Row(
        modifier = Modifier.padding(
            start = PDSGlobal.space400,
            top = PDSGlobal.space200,
            end = PDSGlobal.space400,
            bottom = PDSGlobal.space0
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ContactInfoIconUi()
        Spacer(modifier = Modifier.size(PDSGlobal.space400))
        ContactInfoCardUi(uiData, isSectionHeaderEnabled, isAdaEnabledState, onClickCard)
    }
}

@Composable
fun ContactInfoCardUi(
    uiData: ContactInfoUiData,
    isSectionHeaderEnabled: Boolean = false,
    isAdaEnabledState: State<Boolean>,
    onClickCard: () -> Unit
) {
    // Clip comes first so that the background and the click ripple stay inside the rounded shape.
    // The border is drawn with the same radius, so its outline matches the clipped edge.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(PDSGlobal.borderRadius200))
            .background(PDSTheme.colorBackgroundBaseline)
            .border(
                BorderStroke(
                    PDSGlobal.borderWidth100,
                    colorResource(id = com.dornerel.andztp.R.color.uma_coreui_default_border_color)
                ),
                RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onClickCard),
        contentAlignment = Alignment.TopStart
    ) {
        // Merging descendants lets accessibility services read the column's texts as one node.
        // Reading isAdaEnabledState.value here makes the card recompose when the flag changes, and
        // the new value goes to updateClearSemanticsModifier together with uiData.adaText.
        val modifier = Modifier
            .padding(start = PDSGlobal.space400, end = PDSGlobal.space400)
            .semantics(mergeDescendants = true) {}
            .updateClearSemanticsModifier(isAdaEnabledState.value, uiData.adaText)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In header mode the top gap comes before the header. Otherwise the matching spacer
            // inside the text column supplies it, so exactly one of the two top spacers is drawn.
            if (isSectionHeaderEnabled) {
                Spacer(modifier = Modifier.size(PDSGlobal.space400))
                SectionHeaderUi(
                    stringResource(R.string.contact_info),
                    true,
                    R.drawable.ic_uma_right_arrow_primary_2
                )
            }
            // IntrinsicSize.Min gives the row the height of its tallest child. This lets the arrow
            // Box below use fillMaxHeight and center the arrow against the text column's full
            // height.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min)
            ) {
                // Weight 1f gives the text column all the width the arrow does not use, so long
                // values wrap instead of pushing the arrow off the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (!isSectionHeaderEnabled) {
                        Spacer(modifier = Modifier.size(PDSGlobal.space400))
                    }
                    // An error flag swaps the color token: with nameHasError true the name uses
                    // Primary, otherwise NeutralHigh. Email and phone follow the same rule.
                    PDSText(
                        text = uiData.nameText,
                        color = if (uiData.nameHasError) TextToken.Color.Primary else TextToken.Color.NeutralHigh,
                        size = TextToken.Size.Large
                    )
                    // Only the email can be hidden; the name and phone lines are always composed.
                    if (uiData.emailIsVisible) {
                        PDSText(
                            text = uiData.emailText,
                            color = if (uiData.emailHasError) TextToken.Color.Primary else TextToken.Color.NeutralHigh,
                            size = TextToken.Size.Large
                        )
                    }
                    PDSText(
                        text = uiData.phoneText,
                        modifier = Modifier.padding(top = PDSGlobal.space100),
                        color = if (uiData.phoneHasError) TextToken.Color.Primary else TextToken.Color.NeutralHigh,
                        size = TextToken.Size.Large
                    )
                    SmsAlertUi(uiData = uiData)
                    Spacer(modifier = Modifier.size(PDSGlobal.space400))
                }
                // The arrow shows only without the header, because the header already draws the
                // same arrow drawable, so the card never shows two arrows.
                if (!isSectionHeaderEnabled) {
                    Box(
                        modifier = Modifier.fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        EditArrowUi(true, R.drawable.ic_uma_right_arrow_primary_2)
                    }
                }
            }
        }
    }
}

@Composable
fun SmsAlertUi(uiData: ContactInfoUiData) {
    // Two conditions must both hold. If smsAlertIsVisible is true but smsAlertDrawable is null,
    // the let block is skipped and the icon and the text are both omitted.
    if (uiData.smsAlertIsVisible) {
        uiData.smsAlertDrawable?.let {
            Row(
                modifier = Modifier
                    .padding(top = PDSGlobal.space100),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PDSImageContainer(
                    modifier = Modifier.size(SMS_CONTACT_INFO_ICON_SIZE),
                    drawable = it,
                    contentDescription = stringResource(id = R.string.emptyString)
                )
                Spacer(modifier = Modifier.size(PDSGlobal.space100))
                PDSText(text = uiData.smsAlertText, color = TextToken.Color.NeutralLow, size = TextToken.Size.Small)
            }
        }
    }
}

@Composable
fun ContactInfoIconUi() {
    Icon(
        modifier = Modifier.padding(start = PDSGlobal.space50, top = PDSGlobal.space500, end = PDSGlobal.space50),
        painter = painterResource(id = R.drawable.ic_user_uma),
        contentDescription = stringResource(id = R.string.emptyString)
    )
}

/**
 * ContactInfoUiData is built from positional arguments, so each value's meaning follows that
 * class's parameter order. isAdaEnabledState is left at its default, so the preview shows the
 * non-ADA path.
 */
@Preview
@Composable
fun ContactInfoPreview() {
    val model = ContactInfoUiData(
        "Contact Info",
        "Enter name",
        true,
        "jane.doe@example.com",
        false,
        true,
        "(555) 555-0100",
        false,
        "SMS Alert",
        true,
        null
    )
    ContactInfoComponent(
        uiData = model,
        isSectionHeaderEnabled = false,
        onClickCard = {}
    )
}
