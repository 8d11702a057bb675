/*
 * Builds the Sincerely Health entry sheet in Compose as a column of an optional header, a content
 * area that fills the remaining height, and a footer with a main button and a secondary link.
 * Every user action goes out through a single callback as a SincerelyHealthClicks value: close,
 * continue or the later/deals link. The first overload lays the sheet out according to the flow
 * type, and the profile-completion overload only maps its parameters onto it. The birthday
 * overload builds its own column with the same content and footer pieces, but always shows a
 * header and has no spinner.
 */
package com.gg.uma.feature.sincerelyhealthflow.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.zIndex

import com.gg.uma.feature.mergeaccount.components.SpinnerIndicator
import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks
import com.gg.uma.feature.sincerelyhealthflow.SincerelyHealthClicks.OnIllDoLaterClick
import com.gg.uma.feature.sincerelyhealthflow.ui.SincerelyHealthFlow.ELEVATED_FLOW
import com.gg.uma.feature.sincerelyhealthflow.ui.SincerelyHealthFlow.PROFILE_COMPLETION_FLOW
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.header.PDSSheetHeader

import compose.PDSGlobal

import com.dornerel.mcommerce.android.R

/**
 * ELEVATED_FLOW puts a close icon over the content and leaves the footer unpadded.
 * PROFILE_COMPLETION_FLOW shows a sheet header titled headerText and pads the footer. Any other
 * flow gets neither close control. The continue button starts disabled by default, so callers must
 * pass false to enable it.
 */
@Composable
fun SincerelyHealthEntryPoint(modifier: Modifier = Modifier,
                              clickListener: (SincerelyHealthClicks) -> Unit = {},
                              continueButtonText: String,
                              isContinueButtonDisable: Boolean = true,
                              pointSuccess: Boolean = false,
                              flowType: SincerelyHealthFlow = ELEVATED_FLOW,
                              headerText: String = "",
                              pointSuccessText: String = stringResource(R.string.sincerely_health_earn_points_message),
                              secondaryLinkText: String = stringResource(id = R.string.elevated_user_footer_later_text),
                              isSincerelyHealthSuccessScreen: Boolean = false,
                              showProgress: MutableState<Boolean> = mutableStateOf(false),
                              /** Accepted from the entry screen; this layout is the same whether or not shop navigation opened it. */
                              isNavigatedFromShopNav: Boolean = false)
{
    Column(modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment  = Alignment.Start) {
        // This header and the elevated close icon below never appear together, and both emit
        // CloseClick.
        if (flowType == PROFILE_COMPLETION_FLOW){
            PDSSheetHeader(closeOnClick = { clickListener(SincerelyHealthClicks.CloseClick)},
                title = AnnotatedString(headerText))
        }

        // weight(1f) gives this box all the height the header and footer leave, which keeps the
        // footer at the bottom of the column.
        Box(
            modifier = modifier
                .weight(1.0f)
                .fillMaxWidth()
                .semantics {
                },
            contentAlignment = Alignment.TopStart) {
            if (flowType == ELEVATED_FLOW) {
                // zIndex 1 against the component's 0 makes the icon draw above the content it
                // overlaps. It is pinned to the top end, with top padding, inside the shared box.
                PDSIconButton(onClick = { clickListener(SincerelyHealthClicks.CloseClick) },
                    modifier = Modifier
                        .padding(
                            top = PDSGlobal.space1100,
                            end = PDSGlobal.space200
                        )
                        .align(Alignment.TopEnd)
                        .zIndex(1f)
                        .semantics {
                        },
                    size = PDSButtonSize.MEDIUM,
                    variant = PDSButtonVariant.SUBTLE,
                    icon = {
                        Icon(imageVector = PDSGlobal.Icon.ic_close,
                            contentDescription = stringResource(id = R.string.close_image_button_content_description))
                    }
                )
            }
            SincereHealthEntryPointComponent(modifier = modifier
                .fillMaxWidth()
                .zIndex(0f)
                .semantics {
                              },
                                             pointSuccess = pointSuccess,
                                             pointSuccessText = pointSuccessText,
                                             isSincerelyHealthSuccessScreen = isSincerelyHealthSuccessScreen,
                                             flowType = flowType,
                                             clickListener = clickListener)
        }
        // Only the footer's padding depends on the flow: space500 on every side for profile
        // completion and none otherwise. zIndex 2 is the same in both branches. The secondary link
        // is always shown here and reports OnIllDoLaterClick.
        SincerelyHealthFooter(modifier = if (flowType == PROFILE_COMPLETION_FLOW) Modifier
            .padding(horizontal = PDSGlobal.space500, vertical = PDSGlobal.space500)
            .zIndex(2f)
            .semantics {
                                                    } else Modifier
            .zIndex(2f)
            .semantics {
            },
            buttonText = continueButtonText,
            otherButtonText = secondaryLinkText,
            onButtonClick = { clickListener(SincerelyHealthClicks.ContinueButtonClick) },
            isContinueButtonDisable = isContinueButtonDisable,
            showOtherButton = true) { clickListener.invoke(OnIllDoLaterClick) }
    }

    // The spinner is placed after the column rather than inside it. Reading showProgress.value
    // here means that setting it from outside recomposes this function. The dismiss callback
    // clears the flag, which removes the spinner.
    if (showProgress.value) {
        SpinnerIndicator(false) { showProgress.value = false }
    }
}

@Composable
fun SincerelyHealthEntryPointPreview() {
    // Preview of the elevated layout in its success state, with the continue button left disabled
    // by the default.
    SincerelyHealthEntryPoint(continueButtonText = "Create my profile",
        pointSuccess = true,
        flowType = ELEVATED_FLOW)
}

/**
 * The profile-completion form: the sheet header carries the title, the footer button the header
 * button's text, and the description is the points message. The button is shown enabled only
 * when showHeaderButton is set; isCompleted shows the points success state.
 */
@Composable
fun SincerelyHealthEntryPoint(
    flow: SincerelyHealthFlow,
    headerTitle: String,
    headerButtonText: String,
    isCompleted: Boolean,
    showHeaderButton: Boolean,
    descList: String,
    onClickListener: (SincerelyHealthClicks) -> Unit,
    showProgress: MutableState<Boolean> = mutableStateOf(false)
) {
    // Every footer and header value comes from the caller, except the link text, which falls back
    // to the default "later" string. For example, showHeaderButton = false gives
    // isContinueButtonDisable = true.
    SincerelyHealthEntryPoint(
        clickListener = onClickListener,
        continueButtonText = headerButtonText,
        isContinueButtonDisable = !showHeaderButton,
        pointSuccess = isCompleted,
        flowType = flow,
        headerText = headerTitle,
        pointSuccessText = descList,
        showProgress = showProgress
    )
}

/**
 * The birthday form: the button goes to Sincerely Health (ContinueButtonClick) and the link below
 * it goes to deals (OnIllDoLaterClick); the link shows when either deals button is asked for. The
 * description stands above the content when showSincerelyHealthDescriptionOnTop is set, else as
 * the points message below it.
 */
@Composable
fun SincerelyHealthEntryPoint(
    onSincerelyHealthClick: (SincerelyHealthClicks) -> Unit,
    sincerelyHealthText: String,
    sincerelyHealthFlow: SincerelyHealthFlow,
    showGoToDealsButton: Boolean,
    showOtherDealsButton: Boolean,
    showSincerelyHealthDescriptionOnTop: Boolean,
    sincerelyHealthDescription: String,
    gotoDealsText: String
) {
    // Unlike the overload above, the sheet header here is drawn for every flow, and no close icon
    // is placed over the content.
    Column(modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // When the description is not on top, the header keeps its close control but gets an empty
        // title.
        PDSSheetHeader(closeOnClick = { onSincerelyHealthClick(SincerelyHealthClicks.CloseClick) },
            title = AnnotatedString(if (showSincerelyHealthDescriptionOnTop) sincerelyHealthDescription else ""))
        Box(modifier = Modifier
            .weight(1.0f)
            .fillMaxWidth(),
            contentAlignment = Alignment.TopStart) {
            // pointSuccess is the inverse of the on-top flag, so the description shows in one
            // place only. On top gives a header title with pointSuccess false; otherwise there is
            // an empty title with pointSuccess true and the description as its text.
            SincereHealthEntryPointComponent(modifier = Modifier.fillMaxWidth(),
                pointSuccess = !showSincerelyHealthDescriptionOnTop,
                pointSuccessText = sincerelyHealthDescription,
                flowType = sincerelyHealthFlow,
                clickListener = onSincerelyHealthClick)
        }
        // The main button is never disabled here. The link shows if either deals flag is true; for
        // example, false and true still shows it.
        SincerelyHealthFooter(modifier = Modifier
            .padding(horizontal = PDSGlobal.space500, vertical = PDSGlobal.space500),
            buttonText = sincerelyHealthText,
            otherButtonText = gotoDealsText,
            onButtonClick = { onSincerelyHealthClick(SincerelyHealthClicks.ContinueButtonClick) },
            isContinueButtonDisable = false,
            showOtherButton = showGoToDealsButton || showOtherDealsButton) {
            // The trailing lambda is the link's handler, so a tap on the deals link arrives as
            // OnIllDoLaterClick.
            onSincerelyHealthClick(OnIllDoLaterClick)
        }
    }
}
