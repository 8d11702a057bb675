/*
 * Draws a full-width collapsible section: a divider, a tappable header with a title and a chevron,
 * and a body shown only while expanded. The state argument seeds a remembered local value. Header
 * taps flip that value between EXPANDED and COLLAPSED and report the new value through
 * onExpandedChange, while DISABLED ignores taps. One interaction source feeds both the click
 * handler and a pressed flag that tints the column background. The body box passes the local state
 * to a private modifier extension that picks an enter or exit transition.
 */
package com.dornerel.coreui.pantry.components.accordion

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.motions.enterandexit.enterTransition
import com.dornerel.coreui.pantry.motions.enterandexit.exitTransition
import compose.PDSGlobal
import compose.PDSTheme

@Composable
fun PDSAccordion(
    title: String,
    content: @Composable () -> Unit,
    state: PDSAccordionState = PDSAccordionState.EXPANDED,
    onExpandedChange: (PDSAccordionState) -> Unit,
    modifier: Modifier = Modifier
) {
    // Because remember has no key, state only sets the starting value, and later state arguments
    // do not overwrite it after the first composition. Everything below reads this local copy.
    var visible by remember { mutableStateOf(state) }
    // Shared with the clickable below, so collectIsPressedAsState observes the same presses.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val isPressed by interactionSource.collectIsPressedAsState()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                if (isPressed) {
                    PDSTheme.colorBackgroundSunken
                } else {
                    PDSTheme.colorBackgroundBaseline
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            color = PDSTheme.colorOutlineNeutralLow,
            thickness = PDSGlobal.borderWidth100,
            startIndent = 0.dp,
        )
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // The branch reads the local visible state. DISABLED taps change nothing and never
                    // call onExpandedChange.
                    when (visible) {
                        // For example, starting EXPANDED, one tap sets COLLAPSED locally and then
                        // the callback receives COLLAPSED. A second tap reports EXPANDED.
                        PDSAccordionState.EXPANDED -> {
                            visible = PDSAccordionState.COLLAPSED
                            onExpandedChange(PDSAccordionState.COLLAPSED)
                        }

                        PDSAccordionState.COLLAPSED -> {
                            visible = PDSAccordionState.EXPANDED
                            onExpandedChange(PDSAccordionState.EXPANDED)
                        }

                        PDSAccordionState.DISABLED -> {
                            // Do nothing
                        }
                    }
                }
                .fillMaxWidth()
                .padding(PDSGlobal.space400),
            contentAlignment = Alignment.TopStart
        ) {
            PDSHeading(
                title,
                size = HeadingToken.Size.XSmall,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = PDSGlobal.space300)
            )
            Icon(
                painter = painterResource(
                    id = if (visible == PDSAccordionState.EXPANDED) {
                        R.drawable.chevron_up_outlined_24
                    } else {
                        R.drawable.chevron_down_outlined_24
                    }
                ),
                modifier = Modifier.align(Alignment.CenterEnd),
                tint = PDSTheme.colorBackgroundPrimary,
                contentDescription = null
            )
        }
        Box(
            modifier = Modifier
                .padding(
                    start = PDSGlobal.space400,
                    end = PDSGlobal.space400,
                    bottom = PDSGlobal.space400,
                    top = PDSGlobal.space100
                )
                .fillMaxWidth()
                .background(PDSTheme.colorBackgroundTransparent)
                .expandCollapseAnimation(visible),
            contentAlignment = Alignment.TopStart
        ) {
            // The content lambda is composed only while EXPANDED, so an accordion created DISABLED
            // never shows its body.
            if (visible == PDSAccordionState.EXPANDED) {
                content()
            }
        }
    }
}

/**
 * Maps each state to a modifier: enterTransition for EXPANDED, exitTransition for COLLAPSED, and
 * the receiver unchanged for DISABLED.
 */
@Composable
private fun Modifier.expandCollapseAnimation(state: PDSAccordionState): Modifier {
    return when (state) {
        PDSAccordionState.EXPANDED -> this.enterTransition()

        PDSAccordionState.COLLAPSED -> this.exitTransition()

        PDSAccordionState.DISABLED ->
            // Do nothing
            this
    }
}
