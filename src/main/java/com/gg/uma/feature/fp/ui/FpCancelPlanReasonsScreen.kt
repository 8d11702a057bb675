/*
 * Builds a subscription-cancellation survey in Jetpack Compose. The top-level screen collects the
 * reasons StateFlow and always shows a savings card. It then shows a spinner, the survey or
 * nothing, depending on the loading state. The survey passes the collected data to an eligibility
 * text section and a radio list of reasons, and the list in turn renders the comment box and the
 * Continue and Keep buttons. The selected reason and the comment are hoisted: these composables
 * only read them from parameters and report edits through callbacks. The caller must store each
 * update and pass it back before the radio selection or the text field visibly changes.
 */
package com.gg.uma.feature.fp.ui

import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.gg.uma.feature.fp.viewmodel.FpPreChurnCancelViewModel
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.radio.PDSRadio
import com.dornerel.coreui.pantry.components.spinnerIndicator.PDSSpinnerIndicator
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.components.textfield.PDSTextField
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CancelUserEligibility
import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal
import compose.PDSTheme
import kotlinx.coroutines.flow.StateFlow

/**
 * Entry composable: the caller owns the selected reason and the comment and gets them back via
 * onSelectedReason and onCommentChanged, while the loading state decides which body, if any,
 * appears under the savings card.
 */
@Composable
fun FpCancelPlanReasonsScreen(
    cancelApiResponseFlow: StateFlow<CancellationReasons>,
    apiLoadingState: FpPreChurnCancelViewModel.ApiLoadingState,
    onContinueClicked: () -> Unit,
    onKeepPlanClicked: () -> Unit,
    reasonItem: ReasonItem,
    onSelectedReason: (ReasonItem) -> Unit,
    comment: String,
    onCommentChanged: (String) -> Unit
) {
    // collectAsState subscribes while this composable is in composition and triggers recomposition
    // on every emission, so the survey always receives the latest reasons value.
    val data = cancelApiResponseFlow.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(PDSTheme.colorBackgroundSunken),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The preference object is created again on every recomposition of this body, and the card
        // shows whatever the loading state is.
        FpSavingsCardView(AEMAppLoyaltyHubPreference().fpSavingsCardViewUiModel)

        // Failed and any other state render nothing below the savings card, with no error message
        // or retry here.
        when (apiLoadingState) {
            FpPreChurnCancelViewModel.ApiLoadingState.Loading -> {
                ShowProgressDialog()
            }

            FpPreChurnCancelViewModel.ApiLoadingState.Success -> {
                CancellationSurvey(data.value, onContinueClicked, onKeepPlanClicked, reasonItem, onSelectedReason, comment, onCommentChanged)
            }

            FpPreChurnCancelViewModel.ApiLoadingState.Failed -> {}

            else -> {}
        }
    }
}

@Composable
fun CancellationSurvey(
    reasons: CancellationReasons?,
    onContinueClicked: () -> Unit,
    onKeepPlanClicked: () -> Unit,
    selectedReason: ReasonItem,
    onSelectedReason: (ReasonItem) -> Unit,
    additionalComment: String,
    onAdditionalComment: (String) -> Unit
) {
    // A null response leaves both of these null, so only the divider and the intro text appear; no
    // reasons, comment box or buttons are drawn.
    val reasonItemsList: List<ReasonItem>? = reasons?.data
    val cancelUserEligibility: CancelUserEligibility? = reasons?.cancelUserEligibility

    Column(
        modifier = Modifier.padding(horizontal = PDSGlobal.space400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Missing eligibility skips the heading and date text, but the divider below is still
        // drawn.
        cancelUserEligibility?.let { CancelInfoSection(it) }
        HorizontalDivider(
            Modifier.padding(vertical = PDSGlobal.space300),
            thickness = PDSGlobal.borderWidth100,
            color = PDSTheme.colorOutlineNeutralLow
        )
        PDSText(
            text = stringResource(R.string.not_keeping_fp_subscription),
            textAlign = TextAlign.Left,
            size = TextToken.Size.Medium,
            color = TextToken.Color.NeutralHigh,
            fontWeight = TextToken.Weight.Regular,
            lineHeight = PDSGlobal.fontLineHeight50.em
        )

        // A null list hides the whole feedback area, buttons included; an empty list still draws
        // the comment box and buttons, just with no radios.
        reasonItemsList?.let { CancelReasonSelection(it, onContinueClicked, onKeepPlanClicked, selectedReason, onSelectedReason, additionalComment, onAdditionalComment) }
    }
}

@Composable
fun CancelInfoSection(cancelUserEligibility: CancelUserEligibility?) {
    // A null eligibility object or a null flag is treated as a non-refund user, so the
    // cancellation-date wording is used.
    val isRefundUser: Boolean = cancelUserEligibility?.isRefundEligible ?: false
    val refundDays = cancelUserEligibility?.refundEligibleDays
    val subscriptionCancellationDate = cancelUserEligibility?.cancellationDate
    val nonRefundUser = stringResource(id = R.string.non_refund_user)
    val refundUser = stringResource(id = R.string.refund_user)
    val heading = stringResource(id = R.string.sorry_to_go)
    // date becomes the accessibility text. Refund users get the refund string filled with
    // refundEligibleDays, for example "7". Everyone else gets the cancellation date reformatted
    // from the view model's input format to the long "MMMM dd, yyyy" form.
    val date = if (isRefundUser) {
        String.format(refundUser, refundDays)
    } else {
        String.format(
            nonRefundUser,
            TimeUtil.getDate(subscriptionCancellationDate ?: "", FPBaseViewModel.inputDateFormat, "MMMM dd, yyyy")
        )
    }
    // day is the visible text. It matches date for refund users, but non-refund users see the
    // numeric "MM/dd/yyyy" form built with TimeUtil.getFormattedDate instead.
    val day = if (isRefundUser) {
        String.format(refundUser, refundDays)
    } else {
        String.format(
            nonRefundUser,
            TimeUtil.getFormattedDate(subscriptionCancellationDate ?: "", FPBaseViewModel.inputDateFormat, "MM/dd/yyyy")
        )
    }

    PDSHeading(
        text = heading,
        modifier = Modifier
            .wrapContentWidth()
            .padding(top = PDSGlobal.space400),
        color = HeadingToken.Color.NeutralHigh,
        size = HeadingToken.Size.Medium
    )
    PDSText(
        text = day,
        modifier = Modifier
            .padding(top = PDSGlobal.space400)
            .wrapContentWidth()
            .semantics {
                // Screen readers announce the long written date instead of the numeric one shown
                // on screen.
                contentDescription = date
            },
        size = TextToken.Size.Large,
        textAlign = TextAlign.Left,
        color = TextToken.Color.NeutralHigh,
        fontWeight = TextToken.Weight.Regular,
        lineHeight = PDSGlobal.fontLineHeight50.em
    )
}

/**
 * Draws one bordered radio per reason. Selection is matched by id, not by object equality, so a
 * reason passed back with the same id stays selected even if it is a different instance.
 */
@Composable
fun CancelReasonSelection(
    reasonItemsList: List<ReasonItem>,
    onContinueClicked: () -> Unit,
    onKeepPlanClicked: () -> Unit,
    selectedReason: ReasonItem,
    setSelectedReason: (ReasonItem) -> Unit,
    additionalComment: String,
    onAdditionalComment: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = PDSGlobal.space300),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The selected item gets the high-contrast outline and every other item the low one, so
        // the border and the radio dot both follow selectedReason.id.
        reasonItemsList.forEachIndexed { index, item ->
            PDSRadio(
                label = item.reason,
                selected = selectedReason.id == item.id,
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = PDSGlobal.borderWidth100,
                        color = if (selectedReason.id == item.id) PDSTheme.colorOutlineNeutralHigh else PDSTheme.colorOutlineNeutralLow,
                        shape = RoundedCornerShape(PDSGlobal.borderRadius200)
                    )
                    .padding(PDSGlobal.space300),
                onClick = { setSelectedReason.invoke(item) },
                labelMaxLines = 2
            )

            // Add spacing between items except for the last one
            if (index < reasonItemsList.lastIndex) {
                // Spacing goes only between items, so a list of five reasons gets four spacers and
                // no trailing gap.
                Spacer(Modifier.height(PDSGlobal.space200))
            }
        }
    }

    // This call sits outside the inner Column, so the feedback section is emitted into the
    // enclosing CancellationSurvey column below the radio list.
    CancelFeedbackSection(selectedReason, onContinueClicked, onKeepPlanClicked, additionalComment, onAdditionalComment)
}

@Composable
fun CancelFeedbackSection(
    selectedReason: ReasonItem,
    onContinueClicked: () -> Unit,
    onKeepPlanClicked: () -> Unit,
    additionalComment: String,
    onAdditionalComment: (String) -> Unit
) {
    // Continue stays disabled until a reason with a positive id and non-empty text is chosen. A
    // default ReasonItem with id 0 keeps it off, while id 3 with its label text turns it on.
    val enableContinueForFreshPassLayout = selectedReason.id > 0 && selectedReason.reason.isNotNullOrEmpty()
    // This limit drives both the onValueChange guard and the helper text, while maxLength below
    // repeats 400 as a literal, so the two must change together.
    val commentLengthCount = 400
    val helperText = String.format(
        stringResource(R.string.additional_comments_box_ada),
        commentLengthCount
    )
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    // Keyed on Unit, this runs once each time the section enters composition and switches the
    // window to pan mode, so the keyboard slides the content up rather than resizing it.
    LaunchedEffect(Unit) {
        // If the context is not a ComponentActivity, for example in a preview, the cast yields
        // null and the window is left untouched.
        val activity = context as? ComponentActivity // ensures safe access
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = PDSGlobal.space400, bottom = PDSGlobal.space800)
            .pointerInput(Unit) {
                // Tapping empty space in this column clears focus, which dismisses the keyboard
                // opened by the comment field.
                detectTapGestures(
                    onTap = {
                        focusManager.clearFocus()
                    }
                )
            },
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        horizontalAlignment = Alignment.Start
    ) {
        PDSHeading(
            text = stringResource(R.string.additional_comment),
            color = HeadingToken.Color.NeutralHigh,
            modifier = Modifier.padding(top = PDSGlobal.space200),
            size = HeadingToken.Size.XXSmall,
            textAlign = TextAlign.Start
        )
        PDSTextField(
            value = additionalComment,
            onValueChange = {
                if (it.length <= commentLengthCount) {
                    onAdditionalComment(
                        it
                    )
                }
            },
            singleLine = false,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 88.dp),
            label = stringResource(R.string.additional_feedback),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() } // closes keyboard on done
            ),
            maxLength = 400,
            height = 110.dp,
            contentDescription = if (additionalComment.isEmpty()) helperText else additionalComment
        )
        // The Continue callback takes no arguments, so the chosen reason and comment must already
        // be held by the caller from the earlier callbacks.
        PDSButton(
            text = stringResource(com.dornerel.andztp.R.string.continue_text),
            variant = PDSButtonVariant.FILLED,
            color = PDSButtonColor.PRIMARY,
            size = PDSButtonSize.LARGE,
            disabled = !enableContinueForFreshPassLayout,
            onClick = { onContinueClicked.invoke() },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = PDSGlobal.space200)
        )
        PDSHeading(
            text = stringResource(id = R.string.reminder_head),
            modifier = Modifier.padding(top = PDSGlobal.space200),
            size = HeadingToken.Size.Small,
            textAlign = TextAlign.Start,
            color = HeadingToken.Color.NeutralHigh
        )
        PDSText(
            text = stringResource(id = R.string.reminder_body),
            size = TextToken.Size.Medium,
            fontWeight = TextToken.Weight.Regular,
            color = TextToken.Color.NeutralHigh
        )
        // Keep my plan is always enabled and has no dependence on the selection or the comment.
        PDSButton(
            text = stringResource(R.string.keep_my_plan),
            variant = PDSButtonVariant.OUTLINED,
            color = PDSButtonColor.PRIMARY,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = PDSGlobal.space200),
            onClick = { onKeepPlanClicked.invoke() }
        )
    }
}

/**
 * The sample data marks the user as refund-eligible with "7" days, so the preview shows the refund
 * wording with reason 1 preselected and Continue enabled.
 */
@Preview(showBackground = true)
@Composable
fun PreviewCancellationSurvey() {
    CancellationSurvey(
        reasons = CancellationReasons(
            cancelUserEligibility = CancelUserEligibility(
                refundEligibleDays = "7",
                cancellationDate = "2025-02-15",
                isRefundEligible = true
            ),
            data = listOf(
                ReasonItem(id = 1, reason = "I have another grocery membership"),
                ReasonItem(id = 2, reason = "I would use it if there were more benefits"),
                ReasonItem(id = 3, reason = "I was not happy with the quality of service"),
                ReasonItem(id = 4, reason = "I do not use it enough to justify the cost"),
                ReasonItem(id = 5, reason = "FreshPass is too expensive")
            )
        ),
        onContinueClicked = {},
        onKeepPlanClicked = {},
        selectedReason = ReasonItem(id = 1, reason = "I have another grocery membership"),
        onSelectedReason = {},
        additionalComment = "",
        onAdditionalComment = {}
    )
}

/**
 * Spinner shown while the reasons request is loading: a full-width box with vertical padding
 * centers the white indicator inside the scrolling column.
 */
@Composable
fun ShowProgressDialog() {

    Box(
        Modifier
            .fillMaxWidth()
            .padding(vertical = PDSGlobal.space400),
        Alignment.Center
    ) {
        PDSSpinnerIndicator(
            Modifier.fillMaxSize()
                .wrapContentSize(Alignment.Center),
            PDSGlobal.colorGeneralWhiteA100,
            ""
        )
    }
}
