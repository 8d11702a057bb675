/*
 * Draws a horizontal step indicator: a row of circles joined by dividers that share the spare
 * width, with the step count clamped to a fixed range. ProgressiveSlider sorts each index into
 * past, current or last and passes those flags to SliderStep, which animates the circle colour and
 * picks its size and content. The row carries one spoken progress message, and each visible step
 * number is also marked as a live region. The preview keeps the current step in saveable state and
 * moves it with two buttons.
 */
package com.dornerel.coreui.components

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Lower and upper bounds for the number of circles drawn; ProgressiveSlider clamps totalStep into
 * this range.
 */
const val MIN_STEP = 2
const val MAX_STEP = 6

@Composable
fun ProgressiveSlider(
    modifier: Modifier = Modifier,
    totalStep: Int,
    currentStep: Int = 1,
    unSelectedColor: Color = PDSTheme.colorBackgroundNeutralLow,
    selectedColor: Color = PDSTheme.colorBackgroundPositiveInverse
) {
    // Clamping example: totalStep 10 draws 6 circles and totalStep 1 draws 2. currentStep is used
    // exactly as passed in.
    val total = totalStep.coerceIn(MIN_STEP, MAX_STEP)
    // Uses the clamped total, so the spoken total always matches the number of circles drawn.
    val progressBarContent =
        stringResource(id = R.string.core_ui_progressive_slider_message, currentStep.toString(), total.toString())
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics {
                contentDescription = progressBarContent
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        (1..total).forEach { index ->
            if (index != 1) {
                // A divider comes before every step except the first, so n steps get n−1 dividers.
                // It is selected when index <= currentStep. For example, with currentStep 3 the
                // dividers leading into steps 2 and 3 are coloured.
                Divider(
                    modifier = Modifier.weight(1f),
                    color = if (index <= currentStep) {
                        selectedColor
                    } else {
                        unSelectedColor
                    },
                    thickness = PDSGlobal.space50
                )
            }
            // Indices below currentStep are completed and the index equal to it is current.
            // isComplete is true only for the last index, whatever currentStep is.
            SliderStep(
                modifier = Modifier,
                step = index,
                isCompleted = index < currentStep,
                isCurrent = index == currentStep,
                isComplete = index == total,
                unSelectedColor = unSelectedColor,
                selectedColor = selectedColor
            )
        }
    }
}

@Composable
private fun SliderStep(
    modifier: Modifier = Modifier,
    step: Int,
    isCompleted: Boolean,
    isCurrent: Boolean,
    isComplete: Boolean,
    unSelectedColor: Color,
    selectedColor: Color,
) {
    // The transition animates only when isCompleted flips. The colour targets also read isCurrent,
    // so a current step gets the selected colour even though its state is false.
    val transition = updateTransition(targetState = isCompleted, label = "")
    val circleColor by transition.animateColor(transitionSpec = {
        spring(Spring.DampingRatioLowBouncy)
    }, label = "circleColor") { state ->
        when {
            isCurrent || state -> selectedColor
            else -> unSelectedColor
        }
    }

    val checkmarkColor by transition.animateColor(transitionSpec = {
        spring(Spring.DampingRatioLowBouncy)
    }, label = "checkmarkIconColor") { state ->
        when {
            isCurrent || state -> PDSTheme.colorForegroundNeutralHighInverse
            else -> PDSTheme.colorForegroundNeutralLow
        }
    }

    Box(
        modifier = modifier
            .clip(CircleShape)
            .size(if (isCompleted) PDSGlobal.sizeWidth100 else PDSGlobal.sizeWidth400)
            .background(circleColor),
        contentAlignment = Alignment.Center
    ) {
        // Branch order matters. The last step always shows the checkmark, even when it is current
        // or not yet reached. Other steps that are not completed show their number, and completed
        // non-last steps show nothing, leaving a small coloured dot.
        when {
            isComplete -> {
                Icon(
                    painter = painterResource(com.dornerel.coreui.R.drawable.checkmark_outlined_16),
                    contentDescription = null,
                    tint = checkmarkColor
                )
            }
            isCurrent || !isCompleted -> {
                PDSHeading(
                    text = step.toString(),
                    modifier = Modifier.semantics {
                        // Assertive live region, so accessibility services announce a step number
                        // as soon as it appears or changes.
                        liveRegion = LiveRegionMode.Assertive
                    },
                    color = if (isCurrent) HeadingToken.Color.NeutralHighInverse else HeadingToken.Color.NeutralLow,
                    size = HeadingToken.Size.XXSmall,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
            else -> {}
        }
    }
}


@Composable
@PreviewLightDark
private fun StepperPreview() {
    // rememberSaveable keeps the previewed step across configuration changes.
    var currentStep by rememberSaveable { mutableStateOf(1) }
    val numberStep = 4

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(PDSGlobal.space400),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        ProgressiveSlider(
            modifier = Modifier.fillMaxWidth(),
            totalStep = numberStep,
            currentStep = currentStep
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = PDSGlobal.space800),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = {
                    if (currentStep > 1) {
                        // The guard repeats the enabled check and keeps the step at 1 or above.
                        currentStep -= 1
                    }
                },
                enabled = currentStep > 1
            ) {
                Text(text = "Previous")
            }

            Button(
                onClick = {
                    if (currentStep < numberStep) {
                        // Stops at numberStep, so the preview never passes the last circle.
                        currentStep += 1
                    }
                },
                enabled = currentStep < numberStep
            ) {
                Text(text = "Next")
            }
        }

    }
}
