/*
 * Draws one account as a card in the merge-account flow and lets the user mark it with a checkbox
 * or radio button, as chosen by the model's selectionType string. MergeAccountListItem reads one
 * MergeAccountInfoModel and shows a "current account" header when the account is logged in, then
 * one label/value row each for email, phone and, optionally, last active. It draws each row with
 * AccountInfoRow. The same fields are joined into one content description on the card, so screen
 * readers can announce it as a single item. The caller owns the radio selection through
 * radioSelected and onRadioClick.
 */
package com.gg.uma.feature.mergeaccount.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.gg.uma.feature.mergeaccount.model.MergeAccountInfoModel
import com.dornerel.coreui.pantry.components.checkbox.PDSCheckbox
import com.dornerel.coreui.pantry.components.radio.PDSRadio
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.theme.FontFamily
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun MergeAccountListItem(
    uiModel: MergeAccountInfoModel,
    showLastActive: Boolean = true,
    radioSelected: Boolean = false,
    onRadioClick: () -> Unit = {}
) {
    // The checkbox state is kept only inside this composable and starts unchecked. No parameter
    // lets a caller read or set it, and it resets when the item leaves composition. The radio
    // state is the caller's, so that one choice among the items can be kept and read.
    var checkboxChecked by remember { mutableStateOf(false) }

    val accessibilityDescription = buildString {
        if (uiModel.isLoggedIn) {
            append(stringResource(R.string.ma_current_account_label)).append(", ")
        }
        append(stringResource(R.string.ma_email_label)).append(": ").append(uiModel.email).append(", ")
        append(stringResource(R.string.ma_phone_label)).append(": ").append(uiModel.phone)
        // The ", " separator is added inside this branch, so the text has no trailing comma when
        // last active is hidden.
        if (showLastActive) {
            append(", ")
                .append(stringResource(R.string.ma_last_active_label))
                .append(": ")
                .append(uiModel.lastActive)
        }
    }

    // Styled green, bold text for the header beside the member icon. It is built on every call but
    // shown only for a logged-in account.
    val prefixText = buildAnnotatedString {
        withStyle(
            SpanStyle(
                color = PDSGlobal.colorGeneralGreen60,
                fontSize = PDSGlobal.fontSize200,
                fontWeight = FontWeight(PDSGlobal.fontWeight700),
                fontFamily = FontFamily.nunitoSans
            )
        ) {
            append(stringResource(R.string.ma_current_account_label))
        }
    }

    // Border and background use the same rounded shape, so their corners line up. Padding comes
    // last in the chain, so the shadow, border, background and focus area cover the full card
    // while the content is inset by space400.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (uiModel.isLoggedIn) {
                    // A logged-in card is lifted by an 8dp shadow and gets a green border. Other
                    // cards stay flat with a neutral outline.
                    Modifier.shadow(elevation = 8.dp)
                } else {
                    Modifier.shadow(elevation = 0.dp)
                }
            )
            .border(
                width = 1.dp,
                color = if (uiModel.isLoggedIn)
                    PDSGlobal.colorGeneralGreen60
                else
                    PDSTheme.colorOutlineNeutralMedium,
                shape = RoundedCornerShape(PDSGlobal.borderRadius200),
            )
            .background(
                color = PDSTheme.colorBackgroundBaseline,
                shape = RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .focusable() // This makes it proper accessibility focusable
            .semantics { contentDescription = accessibilityDescription }
            .padding(PDSGlobal.space400),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The branches are checked in order. A logged-in CHECKBOX item shows a fixed,
            // disabled, checked box. Any other CHECKBOX item gets the local toggle. RADIOBUTTON
            // shows the caller's radio, whether or not the account is logged in. Any other value,
            // including "NONE" or an unknown string, draws no control.
            if (uiModel.isLoggedIn && uiModel.selectionType == "CHECKBOX") {
                PDSCheckbox(
                    state = ToggleableState.On,
                    enabled = false,
                    error = false,
                    onCheckedChange = {}
                )

            } else if (uiModel.selectionType == "CHECKBOX") {
                PDSCheckbox(
                    checked = checkboxChecked,
                    onCheckedChange = {
                        checkboxChecked = !checkboxChecked
                    }
                )

            } else if (uiModel.selectionType == "RADIOBUTTON") {
                PDSRadio(
                    selected = radioSelected,
                    onClick = onRadioClick
                )
            }

            // The start gap is dropped only for the exact value "NONE". An unrecognised
            // selectionType draws no control but still keeps the space400 gap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = if (uiModel.selectionType != "NONE") PDSGlobal.space400 else 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The icon has a null contentDescription because the card's own description
                // already starts with the current-account label.
                if (uiModel.isLoggedIn) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.member_icon),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = PDSGlobal.space200),
                            tint = PDSGlobal.colorGeneralGreen60
                        )
                        PDSText(
                            text = prefixText
                        )

                    }
                }
                // The rows follow the same order as the accessibility text built above.
                AccountInfoRow(
                    label = stringResource(R.string.ma_email_label),
                    value = uiModel.email
                )

                AccountInfoRow(
                    label = stringResource(R.string.ma_phone_label),
                    value = uiModel.phone
                )

                // The same flag hides this row and its part of the spoken description, so the two
                // stay in step.
                if (showLastActive) {
                    AccountInfoRow(
                        label = stringResource(R.string.ma_last_active_label),
                        value = uiModel.lastActive
                    )
                }
            }
        }
    }
}


/**
 * Shows a bold label followed by its value on one row. If the value is null, only the label is
 * drawn. The value is cut to one line, so a long email or date never wraps the row.
 */
@Composable
fun AccountInfoRow(label: String, value: String?) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top
    ) {
        PDSText(
            text = label,
            weight = TextToken.Weight.Bold,
        )
        // space100 is padded only in front of a value that exists, so a label with no value has no
        // trailing gap.
        value?.let {
            PDSText(text = it, modifier = Modifier.padding(start = PDSGlobal.space100), maxLines = 1)
        }
    }
}

/**
 * Preview of five variants: a logged-in account with the model's default selectionType, then
 * CHECKBOX, RADIOBUTTON, NONE, and NONE with last active hidden.
 */
@Preview
@Composable
fun PreviewMergeAccountListItem() {
    Column(modifier = Modifier
        .background(Color.White) // Set the background to white
        .padding(PDSGlobal.space100), // Optionally, add padding to the content
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start) {

        MergeAccountListItem(
            MergeAccountInfoModel(
                email = "test@example.com",
                phone = "1234567890",
                lastActive = "12/12/2021",
                isLoggedIn = true
            )
        )
        MergeAccountListItem(
            MergeAccountInfoModel(
                email = "test2@example.com",
                phone = "1234567890",
                lastActive = "13/12/2021",
                selectionType = "CHECKBOX"
            )
        )
        // This preview uses the default radioSelected false and a no-op onRadioClick, so the radio
        // stays unselected when clicked.
        MergeAccountListItem(
            MergeAccountInfoModel(
                email = "test@example.com",
                phone = "1234567890",
                lastActive = "12/12/2021",
                selectionType = "RADIOBUTTON"
            )
        )
        MergeAccountListItem(
            MergeAccountInfoModel(
                email = "test@example.com",
                phone = "1234567890",
                lastActive = "12/12/2021",
                selectionType = "NONE"
            )
        )
        // Unlike the item above, this one's description and rows end at the phone number.
        MergeAccountListItem(
            MergeAccountInfoModel(
                email = "test@example.com",
                phone = "1234567890",
                lastActive = "12/12/2021",
                selectionType = "NONE"
            ),
            showLastActive = false
        )
    }

}
