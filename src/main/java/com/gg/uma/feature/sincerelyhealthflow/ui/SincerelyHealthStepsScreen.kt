/*
 * Builds one step of a multi-step health profile flow as a Compose Scaffold. A sheet header sits
 * on top, a footer with a continue button sits at the bottom, and a container composable fills the
 * space between. All three report user actions through one shared callback as
 * SincerelyHealthClicks values. A modifier extension stops the keyboard inset from being applied
 * twice by first consuming the space already below the scaffold. The continue button's enabled
 * state comes from the view model's isAllInputsValidState, and a spinner covers the screen while
 * the caller-owned showProgress state is true.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gg.uma.feature.mergeaccount.components.SpinnerIndicator
import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks
import com.gg.uma.feature.sincerelyhealthflow.uimodel.SincerelyHealthUiModel
import com.gg.uma.feature.sincerelyhealthflow.viemodel.SincerelyEditFieldViewModel
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.header.PDSSheetHeader

/**
 * Pads for the keyboard by only the part that overlaps this view. The gap between the view's
 * bottom and the root's bottom is consumed as an inset before imePadding runs. For example, with a
 * root 2000px tall and the view ending at 1800px, 200px is consumed, so a 900px keyboard adds
 * 700px of padding.
 */
fun Modifier.positionAwareImePadding() = composed {
    // Holds the gap in pixels. As Compose state, each update recomposes with the new inset, and
    // the first composition consumes 0.
    var consumePadding by remember { mutableStateOf(0) }

    val density = LocalDensity.current
    this
        .onGloballyPositioned { coordinates ->
            try {
                val rootCoordinate = coordinates.findRootCoordinates()
                val bottomOfView =
                    coordinates.positionInWindow().y + coordinates.size.height
                val screenHeight = rootCoordinate.size.height
                // The conversion to Int truncates fractional pixels.
                consumePadding = (screenHeight - bottomOfView).toInt()
            } catch (e: Exception) {
                // If measuring throws, nothing is consumed, so the full keyboard height is applied
                // as padding.
                consumePadding = 0
            }
        }
        .consumeWindowInsets(
            PaddingValues(bottom = density.run {
                // PaddingValues takes Dp, so the pixel count is converted with the current screen
                // density.
                consumePadding.toDp()
            })
        )
        .imePadding()
}

@Composable
fun SincerelyHealthStepsScreen(
    modifier: Modifier = Modifier, model: SincerelyEditFieldViewModel = viewModel(),
    sincerelyHealthUiModel: SincerelyHealthUiModel,
    flow: SincerelyHealthFlow = SincerelyHealthFlow.ELEVATED_FLOW,
    function: (SincerelyHealthClicks) -> Unit = {},
    showProgress: MutableState<Boolean>,
    ) {

    // The caller's modifier goes to the header Box, not to the Scaffold, which always uses the
    // keyboard-aware modifier.
    Scaffold(modifier = Modifier.positionAwareImePadding(),
        topBar = {
            Box(
                modifier = modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {

                    /*Back button hidden on the full name screen and in the profile completion flow*/

                    PDSSheetHeader(title = sincerelyHealthUiModel.headerText.let { AnnotatedString(it) },
                        navigation = if (sincerelyHealthUiModel.sincerelyHealthScreens != "FULL_NAME"
                            && flow != SincerelyHealthFlow.PROFILE_COMPLETION_FLOW
                        ) {
                            {
                                PDSIconButton(
                                    icon = R.drawable.arrow_left_outlined_24,
                                    contentDescription = stringResource(id = R.string.uma_coreui_back_button),
                                    onClick = {
                                        function(SincerelyHealthClicks.BackButtonClick)
                                    }
                                )
                            }
                        } else null,
                        closeOnClick = {
                            function(SincerelyHealthClicks.CloseClick)
                        })
                }
            }
        }, bottomBar = {
            /**Continue button stays disabled until all inputs are valid*/
            SincerelyHealthFooter(
                modifier = Modifier,
                buttonText = sincerelyHealthUiModel.buttonText,
                onButtonClick = {
                    function(SincerelyHealthClicks.ContinueButtonClick)
                },
                isContinueButtonDisable = !model.isAllInputsValidState.value,
            )
        }) {

        // Receives the Scaffold's inner padding so the content sits between the header and the
        // footer. It shares the view model and click callback with the bars.
        SincerelyHealthContainerComponent(
            paddingValues = it,
            sincerelyEditFieldViewModel = model,
            sincerelyHealthUiModel = sincerelyHealthUiModel,
            clickListener = function,
        )

    }
    // The spinner is placed after the Scaffold, so it draws over it. Its dismiss callback writes
    // false into the caller's state, which removes it on the next recomposition.
    if (showProgress.value) { SpinnerIndicator(false) { showProgress.value = false } }

}

@Composable
@PreviewLightDark
fun SincerelyHealthStepsScreenPreview() {
    // Starts as false, so the preview shows no spinner.
    val showProgress = remember { mutableStateOf(false) }
    // The screen is "BIRTHDAY" and the flow is the default ELEVATED_FLOW, so the preview shows the
    // back button.
    SincerelyHealthStepsScreen(
        sincerelyHealthUiModel = SincerelyHealthUiModel(
            headerText = "Step 2 of 3",
            title = stringResource(com.dornerel.mcommerce.android.R.string.sincerely_health_birthday_title),
            subTitle = stringResource(com.dornerel.mcommerce.android.R.string.sincerely_health_birthday_sub_title),
            buttonText = "Save & Continue",
            sincerelyHealthScreens = "BIRTHDAY",
            false
        ),
        model = SincerelyEditFieldViewModel(),
        function = {},
        showProgress = showProgress
    )
}
