/*
 * Renders a bottom sheet that asks the user to confirm their contact details: a panel with rounded
 * top corners and a close button, then an image, a heading, one row each for email and phone with
 * an optional verified or unverified badge, a filled primary button and a secondary link. All
 * three taps go into a single clickListener as AccountInfoCheckAction values, so the hosting
 * screen decides what each one does. Text and verification flags come only from
 * AccountInfoCheckUiModel. InfoRow swaps a blank value for a placeholder and drops the badge in
 * that case, and StatusRow draws the badge while keeping it out of the accessibility tree.
 */
package com.gg.uma.feature.newmember.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.feature.newmember.model.AccountInfoCheckUiModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSIcons
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Outer sheet wrapper. The caller's modifier comes first in the chain, and the background is added
 * after it. Only the top two corners are rounded, so the bottom corners stay square.
 */
@Composable
fun AccountInfoCheckBottomSheetUi(
    modifier: Modifier = Modifier,
    sheetColor: Color = PDSTheme.colorBackgroundRaised,
    accountInfoCheckUiModel: AccountInfoCheckUiModel = AccountInfoCheckUiModel(),
    clickListener: (AccountInfoCheckAction) -> Unit,
) {
    Column(
        modifier =
            modifier
                .background(
                    color = sheetColor,
                    shape =
                        RoundedCornerShape(
                            topStart = PDSGlobal.sizeHeight400,
                            topEnd = PDSGlobal.sizeHeight400,
                        ),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close button is aligned to the end of the column. The focusable modifier lets
        // keyboard focus reach it.
        PDSIconButton(
            onClick = { clickListener(AccountInfoCheckAction.CloseSheet) },
            modifier =
            Modifier
                .focusable()
                .align(Alignment.End)
                .padding(all = PDSGlobal.space100),
            icon = { PDSIcons.Filled.CloseBig() },
            variant = PDSButtonVariant.TRANSPARENT,
        )
        // The content gets two plain lambdas instead of the listener, so it never refers to
        // AccountInfoCheckAction. Each lambda maps one tap to its own action.
        AccountInfoCheckBottomSheetContent(
            accountInfoCheckUiModel = accountInfoCheckUiModel,
            primaryButtonAction = { clickListener(AccountInfoCheckAction.PrimaryButtonClick) },
            secondaryLinkAction = { clickListener(AccountInfoCheckAction.SecondaryLinkClick) },
        )
    }
}

/**
 * The content column fills the width and paints its own background. With the default colours it
 * matches the wrapper's sheetColor.
 */
@Composable
fun AccountInfoCheckBottomSheetContent(
    backgroundColor: Color = PDSTheme.colorBackgroundRaised,
    accountInfoCheckUiModel: AccountInfoCheckUiModel = AccountInfoCheckUiModel(),
    primaryButtonAction: () -> Unit,
    secondaryLinkAction: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The image is centred horizontally and loaded from the model's image field.
        PDSImageContainer(
            modifier =
                Modifier
                    .size(PDSGlobal.sizeWidthMinW1300)
                    .align(Alignment.CenterHorizontally),
            data = accountInfoCheckUiModel.image,
            aspectRatio = "",
            isRoundedCornerOnly = true,
        )
        PDSHeading(
            modifier =
                Modifier
                    .padding(vertical = PDSGlobal.space400, horizontal = PDSGlobal.space600)
                    .align(Alignment.CenterHorizontally),
            text = accountInfoCheckUiModel.title,
            size = HeadingToken.Size.Small,
            textAlign = TextAlign.Center,
        )
        // Labels come from string resources, while values and flags come from the model. Each row
        // decides on its own whether to show a badge.
        InfoRow(
            label = stringResource(id = R.string.ma_email_label),
            value = accountInfoCheckUiModel.emailTextString,
            status = accountInfoCheckUiModel.isEmailFactorVerified,
        )
        InfoRow(
            label = stringResource(id = R.string.merge_account_phone_number),
            value = accountInfoCheckUiModel.phoneTextString,
            status = accountInfoCheckUiModel.isPhoneFactorVerified,
        )
        // The button has no bottom padding. The gap below it comes from the link's top padding.
        PDSButton(
            onClick = { primaryButtonAction() },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = PDSGlobal.space500,
                        top = PDSGlobal.space500,
                        end = PDSGlobal.space500,
                    ),
            text = accountInfoCheckUiModel.primaryButtonText,
            variant = PDSButtonVariant.FILLED,
            color = PDSButtonColor.PRIMARY,
            size = PDSButtonSize.LARGE,
        )

        // The link sits centred below the button, and its bottom padding closes off the sheet.
        PDSLink(
            text = accountInfoCheckUiModel.secondaryLinkText,
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = PDSGlobal.space500, bottom = PDSGlobal.space300),
            color = LinkToken.Color.Primary,
            size = LinkToken.Size.Medium,
            onClick = { secondaryLinkAction() },
        )
    }
}

/**
 * Builds one label-and-value row. The status is shown only when there is a real value to go with
 * it.
 */
@Composable
fun InfoRow(
    label: String,
    value: String?,
    status: Boolean? = null,
) {
    val displayValue: String =
        if (!value.isNullOrBlank()) value.trim() else stringResource(R.string.na_text)
    // The badge is suppressed by comparing the text with the placeholder string. A trimmed real
    // value that equals the localized placeholder text would therefore also lose its badge.
    val verifiedStatus: Boolean? =
        if (displayValue == stringResource(R.string.na_text)) null else status
    // For example, status true gives the verified_txt string, false gives unverified_txt, and null
    // gives an empty string.
    val verified =
        verifiedStatus?.let {
            if (it) {
                stringResource(R.string.verified_txt)
            } else {
                stringResource(R.string.unverified_txt)
            }
        } ?: ""
    // For example, label "Email", value null and status true produce the label, then the
    // placeholder, then a trailing space, because verified is empty.
    val contentDescription = "$label $displayValue $verified"

    // The whole row carries one content description, so a screen reader announces the label, value
    // and status together in a single stop.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier =
            Modifier.semantics {
                this.contentDescription = contentDescription
            },
    ) {
        // The weight of 1f lets the text take the leftover width. The badge then keeps its natural
        // size at the end, and maxLines of 1 keeps long values to a single line.
        PDSText(
            text = "$label $displayValue",
            modifier =
                Modifier
                    .padding(start = PDSGlobal.space600)
                    .weight(1f),
            size = TextToken.Size.Large,
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
        // Only show verified/unverified if status is not null and displayValue is not N/A
        if (verifiedStatus != null) {
            StatusRow(status = verifiedStatus)
        }
    }
}

/**
 * Shows a badge for a known status. True gives a 16-unit checkmark, the verified text and a
 * positive tint. False gives a 24-unit warning icon, the unverified text and a warning tint.
 */
@Composable
fun StatusRow(status: Boolean) {
    val icon =
        if (status) {
            com.dornerel.andztp.R.drawable.checkmark_outlined_16
        } else {
            com.dornerel.andztp.R.drawable.warning_outlined_24
        }
    val text =
        if (status) {
            stringResource(R.string.verified_txt)
        } else {
            stringResource(R.string.unverified_txt)
        }
    val iconTint =
        if (status) {
            PDSTheme.colorForegroundPositive
        } else {
            PDSTheme.colorForegroundWarning
        }
    Row(
        modifier =
            Modifier
                .padding(start = PDSGlobal.space300, end = PDSGlobal.space600)
                .semantics {
                    // The badge is hidden from accessibility services because the parent InfoRow's
                    // content description already includes the status word.
                    invisibleToUser()
                    SemanticsProperties.Disabled
                },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Both icons are drawn at the same sizeHeight100, whatever their resource size. The
        // description is null because the text beside the icon carries the meaning.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(PDSGlobal.sizeHeight100),
            colorFilter = ColorFilter.tint(iconTint),
        )
        // The badge text is small and semibold, with a slight gap after the icon.
        PDSText(
            text = text,
            modifier = Modifier.padding(start = PDSGlobal.space50),
            size = TextToken.Size.Small,
            weight = TextToken.Weight.SemiBold,
        )
    }
}

/**
 * Preview data: the email row shows a verified badge. The phone string is empty, so that row shows
 * the placeholder and no badge, even though isPhoneFactorVerified is false.
 */
@Preview
@Composable
fun ShowAccountInfoCheckBottomSheetContent() {
    AccountInfoCheckBottomSheetUi(
        accountInfoCheckUiModel =
            AccountInfoCheckUiModel(
                title = "Hi UserName, is your info still correct?",
                emailTextString = "user.email@yopmail.com",
                phoneTextString = "",
                isEmailFactorVerified = true,
                isPhoneFactorVerified = false,
                secondaryLinkText = "This is correct",
                primaryButtonText = "Update information",
            ),
        clickListener = {},
    )
}
