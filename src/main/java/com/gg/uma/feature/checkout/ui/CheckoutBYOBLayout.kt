/*
 * Draws one checkout block: a bold title, a message of one or two lines, an optional switch and a
 * divider underneath. The message depends on edit mode, the checked state and the bag fee. The
 * caller owns the checked state: a tap on the block only reports the new value through onClick and
 * stores nothing, so the switch moves only when the caller passes a new updatedCheckedState. In
 * edit mode the block is display only: the title and message use their edit variants, and the
 * switch and toggle handling are dropped.
 */
package com.gg.uma.feature.checkout.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.pantry.components.switches.PDSSwitch
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.formatCurrency

import compose.PDSGlobal

/**
 * The default for isAdaEnabledState is a new, unremembered state object holding false, so callers
 * that want the switch hidden from accessibility must pass their own state.
 */
@Composable
fun CheckoutBYOBLayout(
    updatedCheckedState: Boolean,
    isEditOrder: Boolean = false,
    bagFee: Double,
    isAdaEnabledState: State<Boolean> = mutableStateOf(false),
    onClick: ((Boolean) -> Unit)
) {
    // Shared base for both modes: top padding, focus, and merged semantics so the title, message
    // and switch are read as one accessibility node.
    val columnModifier = Modifier
        .padding(
            start = PDSGlobal.space0,
            end = PDSGlobal.space0,
            top = PDSGlobal.space200,
            bottom = PDSGlobal.space0
        )
        .focusable(true)
        .semantics(mergeDescendants = true) {

        }
    // Makes the whole block the tap target with the Switch role; a tap passes the inverted value,
    // so with updatedCheckedState false, onClick receives true.
    val columnModifierWithToggle = columnModifier.then(
        Modifier.toggleable(
            value = updatedCheckedState,
            role = Role.Switch,
            onValueChange = onClick
        )
    )
    Column(
        horizontalAlignment = Alignment.Start,
        // In edit mode the whole block is not toggleable
        modifier = if (isEditOrder) {
            // No toggleable modifier here, so taps in edit mode report nothing.
            columnModifier
        } else {
            columnModifierWithToggle
        },
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier =
            Modifier
                .padding(
                    start = PDSGlobal.space400,
                    end = PDSGlobal.space200,
                    top = PDSGlobal.space0,
                    bottom = PDSGlobal.space400
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        )

        {
            // Takes 0.8 of the row width beside the switch's 0.2; when the switch is absent in
            // edit mode, this is the only weighted child and fills the remaining width.
            Column(
                modifier =
                Modifier
                    .weight(0.8f)
                    .padding(
                        start = PDSGlobal.space0,
                        end = PDSGlobal.space0,
                        top = PDSGlobal.space300,
                        bottom = PDSGlobal.space0
                    ),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                PDSText(
                    text = if (!isEditOrder) {
                        stringResource(id = R.string.label_byob_title)
                    } else {
                        stringResource(id = R.string.label_byob_title_edit_mode)
                    },
                    modifier = Modifier
                        .padding(
                            start = PDSGlobal.space0, end = PDSGlobal.space0,
                            top = PDSGlobal.space0, bottom = PDSGlobal.space200
                        ),
                    color = TextToken.Color.NeutralHigh,
                    size = TextToken.Size.Large,
                    weight = TextToken.Weight.Bold
                )
                // The message is picked by edit mode first, then the checked state, then the fee.
                // An unchecked block with a fee of exactly 0.0 shows the no-fee text. Any other
                // fee, such as 0.10, builds the save text, then the formatted fee in bold, then
                // the not-opted text.
                val bagFeeText = buildAnnotatedString {
                    if (!isEditOrder) {
                        if (updatedCheckedState) {
                            append(stringResource(id = R.string.label_byob_opted_message))
                        } else {
                            if (bagFee == 0.0) {
                                append(stringResource(id = R.string.label_byob_no_bag_fee_store))
                            } else {
                                // This string comes from another module's resources, unlike the
                                // other labels.
                                append(stringResource(id = com.dornerel.andztp.R.string.save))
                                withStyle(
                                    style = SpanStyle(
                                        fontWeight = FontWeight.Bold,
                                    )
                                ) {
                                    // The leading space sits inside the bold span, so the pieces
                                    // stay separated without a separate plain-space append.
                                    append(" " + stringResource(id = R.string.label_byob_bag_fee, bagFee.formatCurrency()))
                                }
                                append(" " + stringResource(id = R.string.label_byob_not_opted_message))
                            }
                        }
                    } else {
                        append(stringResource(id = R.string.label_byob_opted_message_edit_mode))
                    }
                }
                // Capped at two lines, so a longer message is cut off.
                PDSText(
                    text = bagFeeText,
                    color = TextToken.Color.NeutralLow,
                    size = TextToken.Size.Medium,
                    maxLines = 2
                )
            }
            if (!isEditOrder) {
                // Display only: onCheckedChange is null, so the switch handles no input, and taps
                // fall through to the block's toggleable modifier.
                PDSSwitch(
                    updatedCheckedState,
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            // Read during semantics building. When true, the switch is removed
                            // from accessibility so only the merged block announces the state.
                            if (isAdaEnabledState.value)
                                invisibleToUser()
                        }
                        .weight(0.2f)
                        .padding(
                            start = PDSGlobal.space400, end = PDSGlobal.space200,
                            top = PDSGlobal.space0, bottom = PDSGlobal.space0
                        ),
                    onCheckedChange = null
                )
            }
        }
        // A 1dp full-width line closes the block in both modes.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
        )
    }
}
