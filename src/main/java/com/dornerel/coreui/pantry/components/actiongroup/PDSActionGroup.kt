/*
 * Draws a column of optional label and action slots inside a box whose background and shadow
 * depend on the variant. The FIXED variant gets a raised background and a top shadow, and
 * NON_FIXED gets a transparent background with no shadow. The configuration decides which slots
 * are drawn and in what order. Each spacer sits inside the null check of the slot that follows it,
 * so a missing slot leaves no gap of its own.
 */
package com.dornerel.coreui.pantry.components.actiongroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dornerel.coreui.pantry.util.shadowCustom

import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun PDSActionGroup(
    modifier: Modifier = Modifier,
    variant: PDSActionGroupVariant = PDSActionGroupVariant.NON_FIXED,
    topLabel: @Composable (() -> Unit)? = null,
    topAction: @Composable (() -> Unit)? = null,
    bottomLabel: @Composable (() -> Unit)? = null,
    bottomAction: @Composable (() -> Unit)? = null,
    configuration: PDSActionGroupConfiguration? = PDSActionGroupConfiguration.BUTTON_AND_LINK
) {
    val actionGroupBackground =
        if (variant == PDSActionGroupVariant.FIXED) PDSTheme.colorBackgroundRaised else PDSTheme.colorBackgroundTransparent
    // For NON_FIXED, the bare Modifier makes the later then call add nothing, so the box only gets
    // its background.
    val actionGroupShadowModifier =
        if (variant == PDSActionGroupVariant.FIXED) Modifier.shadowCustom(
            color = PDSGlobal.shadowLowTopColor,
            offsetX = PDSGlobal.shadowLowTopX.dp,
            offsetY = PDSGlobal.shadowLowTopY.dp,
            blurRadius = PDSGlobal.shadowLowTopBlur.dp,
            shapeRadius = PDSGlobal.borderRadius0
        )
        else Modifier
    Box(
        modifier = modifier
            .then(actionGroupShadowModifier)
            .background(actionGroupBackground),
        contentAlignment = Alignment.TopStart
    ) {
        // The top padding is larger than the bottom padding, and the two sides match. Each child
        // is centred horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = PDSGlobal.space500,
                    top = PDSGlobal.space400,
                    end = PDSGlobal.space500,
                    bottom = PDSGlobal.space300
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The configuration is nullable. A null value matches none of the named cases, so it
            // falls to the else branch and all four slots are drawn.
            when (configuration) {
                // These two configurations draw only the actions, and any labels passed in are
                // ignored. The space500 gap appears only when bottomAction is given, so a lone top
                // action has no gap after it.
                PDSActionGroupConfiguration.BUTTON_AND_LINK,
                PDSActionGroupConfiguration.STACKED_BUTTONS -> {
                    topAction?.invoke()
                    bottomAction?.let {
                        Spacer(modifier = Modifier.height(PDSGlobal.space500))
                        bottomAction()
                    }
                }
                // These configurations draw only topAction. Every other slot is dropped, even when
                // it is supplied.
                PDSActionGroupConfiguration.SINGLE_BUTTON,
                PDSActionGroupConfiguration.TWO_BUTTONS,
                PDSActionGroupConfiguration.STEPPER_BUTTON,
                PDSActionGroupConfiguration.STEPPER_AND_BUTTON,
                PDSActionGroupConfiguration.ICON_BUTTON_AND_STEPPER -> {
                    topAction?.invoke()
                }
                // The order is top label, top action, bottom label, bottom action. Label and
                // action rows are separated by space200, and the bottom action gets space500. If
                // topLabel is null but topAction is given, the column still starts with a space200
                // gap.
                PDSActionGroupConfiguration.SINGLE_BUTTON_LABEL_AND_LINK -> {
                    topLabel?.invoke()
                    topAction?.let {
                        Spacer(modifier = Modifier.height(PDSGlobal.space200))
                        topAction()
                    }
                    bottomLabel?.let {
                        Spacer(modifier = Modifier.height(PDSGlobal.space200))
                        bottomLabel()
                    }
                    bottomAction?.let {
                        Spacer(modifier = Modifier.height(PDSGlobal.space500))
                        bottomAction()
                    }
                }

                // This follows the same order as the previous case, but bottomAction is never
                // drawn.
                PDSActionGroupConfiguration.TWO_BUTTON_AND_LABEL -> {
                    topLabel?.invoke()
                    topAction?.let {
                        Spacer(modifier = Modifier.height(PDSGlobal.space200))
                        topAction()
                    }
                    bottomLabel?.let {
                        Spacer(modifier = Modifier.height(PDSGlobal.space200))
                        bottomLabel()
                    }
                }

                else -> {
                    // This branch handles null and any configuration not named above. It uses the
                    // same four-slot layout as SINGLE_BUTTON_LABEL_AND_LINK.
                    topLabel?.invoke()
                    topAction?.let {
                        Spacer(modifier = Modifier.height(PDSGlobal.space200))
                        topAction.invoke()
                    }
                    bottomLabel?.let {
                        Spacer(modifier = Modifier.height(PDSGlobal.space200))
                        bottomLabel()
                    }
                    bottomAction?.let {
                        Spacer(modifier = Modifier.height(PDSGlobal.space500))
                        bottomAction()
                    }
                }
            }
        }
    }
}
