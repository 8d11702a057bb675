/*
 * Renders a gift-details form where the user enters a recipient name, a sender name and an
 * optional gift message, then saves or removes the gift. Every field reads its text from the view
 * model's inputDataState, cast to TextInputUiState, and its error from validationUiState, cast to
 * GiftDetailValidationState. Each edit calls onInputTextChanged and then updateIsSubmitEnabled,
 * and that order lets the enabled check see the new text. The Save button is enabled from
 * isAllInputsValidState and passes the current texts and submitType to onSubmit. keyboardAsState
 * tracks whether the soft keyboard is showing, so that, behind a feature flag, the message field
 * can reopen the keyboard and scroll itself into view.
 */
package com.gg.uma.feature.gifting.compose

import android.view.ViewTreeObserver
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gg.uma.feature.gifting.models.GiftDetailSubmitType
import com.gg.uma.feature.gifting.viewmodel.GiftDetailInputType
import com.gg.uma.feature.gifting.viewmodel.GiftDetailValidationState
import com.gg.uma.feature.gifting.viewmodel.GiftingDetailViewModel
import com.gg.uma.feature.gifting.viewmodel.TextInputUiState
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.components.textfield.PDSTextField
import com.dornerel.mcommerce.android.ui.compose.nestedScrollConnectionKeyboardDismiss
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import compose.PDSGlobal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Lays out a fixed exit row on top, a scrolling form that fills the leftover height, and a card
 * pinned at the bottom that holds the Save and Remove actions. It creates one ScrollState and one
 * coroutine scope and hands both to the gift message field, which scrolls this same form to its
 * end.
 */
@Composable
fun GiftingDetailComponent(giftingDetailViewModel: GiftingDetailViewModel = viewModel(),
                 onSubmit: (isSubmit: Boolean,
                            recipientName: String,
                            senderName: String,
                            giftMessage: String?,
                            type: GiftDetailSubmitType) -> Unit = { _, _, _, _, _ -> },
                           onRemoveGifting: () -> Unit = { },
                           onExit : () -> Unit = { },
                           onDrag : (Boolean) -> Unit = { }){
    // This single ScrollState must be the one given to verticalScroll below and to
    // GiftMessageInputUi. With a separate instance, the message field's animateScrollTo would not
    // move the visible form.
    val state: ScrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // The nested scroll connection sits on the outer column, so scroll deltas from the inner
    // verticalScroll pass through it.
    Column(Modifier
        .nestedScroll(nestedScrollConnectionKeyboardDismiss())) {
        ExitUi(onExit, onDrag)
        // weight(1f) gives the form only the height left after the exit row and the card. Only the
        // fields scroll, and the card stays on screen.
        Column(
            Modifier
                .weight(1f)
                .padding(
                    start = PDSGlobal.space600,
                    top = 0.dp,
                    end = PDSGlobal.space600,
                    bottom = 0.dp
                )
                .verticalScroll(state)
        ) {
            // The call order here is also the focus order. The Next action in recipient moves down
            // to sender, and the Next action in sender moves down to the gift message.
            HeaderUi()
            RecipientInputUi(giftingDetailViewModel)
            SenderInputUi(giftingDetailViewModel)
            GiftMessageInputUi(giftingDetailViewModel = giftingDetailViewModel, coroutineScope = coroutineScope, scrollState = state)
            GiftInfoMessageUi()
        }
        // The card sits outside the scrolling column, so Save and Remove stay visible however long
        // the form grows.
        Card(shape = MaterialTheme.shapes.large, elevation = PDSGlobal.sizeHeight50) {
            Column(
                Modifier.padding(
                    start = PDSGlobal.space600,
                    end = PDSGlobal.space600
                )
            ) {
                GiftDetailSubmitUi(giftingDetailViewModel, onSubmit, onRemoveGifting)
            }
        }
    }
}

/**
 * The click handler reads inputDataState when the tap happens, not when the button was composed,
 * so onSubmit always gets the latest texts. The first argument is always true, and the submit type
 * comes from the view model. Each read assumes the state currently holds a TextInputUiState.
 */
@Composable
fun GiftDetailSubmitUi(giftingDetailViewModel: GiftingDetailViewModel,
                       onSubmit: (isSubmit: Boolean,
                                  recipientName: String,
                                  senderName: String,
                                  giftMessage: String?,
                                  type: GiftDetailSubmitType) -> Unit,
                       onRemove: () -> Unit = { }) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(PDSGlobal.space400))
        // enabled follows isAllInputsValidState, which the fields refresh through
        // updateIsSubmitEnabled after every edit. For example, after the user clears the recipient
        // name, the recomputed value decides whether Save can be tapped.
        PDSButton(
            onClick = {
                (onSubmit(true, (giftingDetailViewModel.inputDataState.value as TextInputUiState).recipientNameText,
                    (giftingDetailViewModel.inputDataState.value as TextInputUiState).senderNameText,
                    (giftingDetailViewModel.inputDataState.value as TextInputUiState).giftMsgText,
                    giftingDetailViewModel.submitType))
            },
            modifier = Modifier.fillMaxWidth(),
            size = PDSButtonSize.LARGE,
            text = stringResource(com.dornerel.andztp.R.string.save),
            variant = PDSButtonVariant.FILLED,
            enabled = ((giftingDetailViewModel.isAllInputsValidState.value) as Boolean)
        )
        Spacer(Modifier.height(PDSGlobal.space500))
        // Remove calls onRemove directly and reads no field, so it works even when the inputs are
        // invalid.
        PDSLink(text = stringResource(com.dornerel.mcommerce.android.R.string.gift_remove_msg), onClick = onRemove)
        Spacer(Modifier.height(PDSGlobal.space600))
    }
}

/**
 * Shows a small, muted explanatory note below the gift message field.
 */
@Composable
fun GiftInfoMessageUi() {
    Column {
        Spacer(Modifier.height(PDSGlobal.space400))
        PDSText(
            text = stringResource(com.dornerel.mcommerce.android.R.string.gift_msg_info_desc),
            size = TextToken.Size.Small,
            color = TextToken.Color.NeutralMedium
        )
        Spacer(Modifier.height(PDSGlobal.space300))
    }
}

/**
 * Renders the optional message field. Its accessibility text is kept in sync with the typed
 * message. When the new-line flag is on, gaining focus reopens the keyboard if it is closed and
 * scrolls the shared form to its bottom, where this field and the info note sit.
 */
@Composable
fun GiftMessageInputUi(giftingDetailViewModel: GiftingDetailViewModel, coroutineScope: CoroutineScope, scrollState: ScrollState) {
    val giftMsg = stringResource(com.dornerel.mcommerce.android.R.string.gift_msg_optional)
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading the delegated isKeyboardOpen inside the lambdas below calls the State getter at that
    // moment. Each callback therefore sees current keyboard visibility, not the value at
    // composition.
    val isKeyboardOpen by keyboardAsState()

    Column {
        Spacer(Modifier.height(PDSGlobal.space400))
        PDSHeading(text = giftMsg,
            size = HeadingToken.Size.XSmall,
            modifier = Modifier
                .clearAndSetSemantics { contentDescription = giftMsg }
        )
        PDSText(
            text = stringResource(com.dornerel.mcommerce.android.R.string.gift_msg_info)
        )
        Spacer(Modifier.height(PDSGlobal.space200))
        // mergeDescendants groups the text field's child nodes into one accessibility node, so the
        // field is announced as one element.
        Column(Modifier
                .semantics(mergeDescendants = true) { }
        ) {
            // Remembered so focus survives recomposition. onNextAction uses it to act only while
            // this field holds focus.
            val focused = remember { mutableStateOf(false) }
            // minLines and maxLines share the same count, so the box keeps a fixed number of
            // lines. The flag picks a taller height and the Default IME action, which allows
            // newlines, over Done. In onValueChange, the accessibility text is rebuilt from the
            // state after onInputTextChanged, so typing "Hi" yields a description built from "Hi",
            // not from the previous text.
            PDSTextField(
                value = (giftingDetailViewModel.inputDataState.value as TextInputUiState).giftMsgText,
                onValueChange = {
                    giftingDetailViewModel.onInputTextChanged(it, GiftDetailInputType.GIFT_MSG)
                    giftingDetailViewModel.updateIsSubmitEnabled()
                    giftingDetailViewModel.updateGiftMessageInputAdaText((giftingDetailViewModel.inputDataState.value as TextInputUiState).giftMsgText)
                },
                label = stringResource(com.dornerel.mcommerce.android.R.string.gift_msg_label),
                modifier = Modifier
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        focused.value = focusState.isFocused
                        // The accessibility text is also refreshed on every focus change, not only
                        // on edits.
                        giftingDetailViewModel.updateGiftMessageInputAdaText((giftingDetailViewModel.inputDataState.value as TextInputUiState).giftMsgText)
                        // The body is launched in a coroutine because animateScrollTo suspends and
                        // cannot run directly in the focus callback.
                        if (UtilFeatureFlagRetriever.isGiftMessageNewLineEnabled())
                            coroutineScope.launch {
                                // Bring the keyboard up and keep the message field in view once it gains focus
                                if (focusState.isFocused) {
                                    if (!isKeyboardOpen) keyboardController?.show()
                                    // maxValue is the furthest scroll offset, so this brings the
                                    // bottom of the form into view, with this field and the note
                                    // below it.
                                    scrollState.animateScrollTo(scrollState.maxValue)
                                }
                            }
                    },
                isError = (giftingDetailViewModel.validationUiState.value as GiftDetailValidationState).giftMsgValidationText != null,
                errorMessage = (giftingDetailViewModel.validationUiState.value as GiftDetailValidationState).giftMsgValidationText,
                maxLength = giftingDetailViewModel.giftingNoteInputMaxCharacterCount,
                singleLine = false,
                minLines = giftingDetailViewModel.getGiftingNoteInputLineCount(),
                maxLines = giftingDetailViewModel.getGiftingNoteInputLineCount(),
                height = if (giftingDetailViewModel.isGiftMessageNewLineEnabled()) PDSGlobal.sizeHeight1600 else PDSGlobal.sizeHeight1400,
                contentDescription = giftingDetailViewModel.giftInputMessageAda.value,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = if(giftingDetailViewModel.isGiftMessageNewLineEnabled()) ImeAction.Default else ImeAction.Done
                ),
                onNextAction = {
                    if(UtilFeatureFlagRetriever.isGiftMessageNewLineEnabled() && focused.value && !isKeyboardOpen)
                        coroutineScope.launch {
                            // Reopen the keyboard for a focused field and scroll it into view
                            if (!isKeyboardOpen) keyboardController?.show()
                            // This repeats the focus behaviour for the IME action. It runs only
                            // when the flag is on, the field is focused and the keyboard is
                            // closed, which covers the case where the keyboard was dismissed while
                            // focus stayed here.
                            scrollState.animateScrollTo(scrollState.maxValue)
                        }
                }
            )
        }
    }
}

/**
 * Renders the sender name field. Edits follow the same change-then-recheck order as the other
 * fields, and Next moves focus down to the gift message field.
 */
@Composable
fun SenderInputUi(giftingDetailViewModel: GiftingDetailViewModel) {

    val focusManager = LocalFocusManager.current
    val giftFrom = stringResource(com.dornerel.mcommerce.android.R.string.gift_from)
    Column {
        Spacer(Modifier.height((PDSGlobal.space400)))
        // clearAndSetSemantics replaces the heading's own semantics, so screen readers announce
        // only the heading text.
        PDSHeading(text = giftFrom,
            size = HeadingToken.Size.XSmall,
            modifier = Modifier
                .clearAndSetSemantics { contentDescription = giftFrom }
        )
        Spacer(Modifier.height((PDSGlobal.space300)))
        // The error state and the message come from the same nullable text. A non-null
        // senderNameValidationText both turns on the error style and supplies the shown message.
        PDSTextField(
            value = (giftingDetailViewModel.inputDataState.value as TextInputUiState).senderNameText,
            onValueChange = {
                giftingDetailViewModel.onInputTextChanged(it, GiftDetailInputType.SENDER_NAME)
                giftingDetailViewModel.updateIsSubmitEnabled()
            },
            label = stringResource(com.dornerel.mcommerce.android.R.string.your_name),
            modifier = Modifier
                .fillMaxWidth(),
            isError = (giftingDetailViewModel.validationUiState.value as GiftDetailValidationState).senderNameValidationText!= null,
            errorMessage = (giftingDetailViewModel.validationUiState.value as GiftDetailValidationState).senderNameValidationText,
            keyboardOptions = KeyboardOptions(
                keyboardType = androidx.compose.ui.text.input.KeyboardType.Text,
                imeAction = androidx.compose.ui.text.input.ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )
    }
}

/**
 * Renders the first input, the recipient name. Its Next action moves focus down to the sender
 * field, and each edit rechecks whether Save is enabled.
 */
@Composable
fun RecipientInputUi(giftingDetailViewModel: GiftingDetailViewModel) {
    val focusManager = LocalFocusManager.current
    val recipientInitialText = stringResource(com.dornerel.mcommerce.android.R.string.sending_gift_to)
    Column {
        Spacer(Modifier.height((PDSGlobal.space500)))
        PDSHeading(
            text = recipientInitialText,
            size = HeadingToken.Size.XSmall,
            modifier = Modifier
                .clearAndSetSemantics { contentDescription = recipientInitialText }
        )
        Spacer(Modifier.height((PDSGlobal.space300)))
        // As with the sender field, a non-null recipientNameValidationText both marks the field as
        // in error and is the message displayed.
        PDSTextField(
            value = (giftingDetailViewModel.inputDataState.value as TextInputUiState).recipientNameText,
            onValueChange = {
                giftingDetailViewModel.onInputTextChanged(it, GiftDetailInputType.RECIPIENT_NAME)
                giftingDetailViewModel.updateIsSubmitEnabled()
            },
            label = stringResource(com.dornerel.mcommerce.android.R.string.recipient_name),
            modifier = Modifier
                .fillMaxWidth(),
            isError = (giftingDetailViewModel.validationUiState.value as GiftDetailValidationState).recipientNameValidationText != null,
            errorMessage = (giftingDetailViewModel.validationUiState.value as GiftDetailValidationState).recipientNameValidationText,
            keyboardOptions = KeyboardOptions(
                keyboardType = androidx.compose.ui.text.input.KeyboardType.Text,
                imeAction = androidx.compose.ui.text.input.ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) }
            )
        )
    }
}

/**
 * Shows the centred gift image and the title above the form fields.
 */
@Composable
fun HeaderUi() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(PDSGlobal.space300))
        PDSImageContainer(
            drawableId = com.dornerel.mcommerce.android.R.drawable.ic_gift_header,
            modifier = Modifier
                .size(PDSGlobal.sizeWidthMaxW1300)
                .semantics { },
            contentDescription = stringResource(com.dornerel.mcommerce.android.R.string.emptyString)
        )
        Spacer(modifier = Modifier.height(PDSGlobal.space300))
        PDSHeading(
            text = stringResource(com.dornerel.mcommerce.android.R.string.make_order_as_gift),
            size = HeadingToken.Size.Medium
        )
        Spacer(modifier = Modifier.height(PDSGlobal.space200))
    }
}

/**
 * Builds the top row with a trailing close icon that calls onExit. A press anywhere in the row
 * reports onDrag(true) while the finger is down and onDrag(false) once it lifts.
 */
@Composable
fun ExitUi(onExit: () -> Unit, onDrag: (Boolean) -> Unit){
    val close = stringResource(com.dornerel.andztp.R.string.close)
    // pointerInput is keyed on Unit, so the gesture block starts once and keeps the onDrag it
    // first captured, even if a new lambda is passed in later.
    val gestureModifier = Modifier
        .fillMaxWidth()
        .pointerInput(Unit) {
            // tryAwaitRelease suspends until the pointer is released or the gesture is cancelled.
            // onDrag(false) follows in both cases.
            detectTapGestures(onPress = {
                // Report the press to the host while the finger is down
                onDrag(true)
                tryAwaitRelease()
                onDrag(false)
            })
        }

    Row(
        gestureModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weighted spacer takes all free width, which pushes the close icon to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))
        PDSImageContainer(
            drawableId = com.dornerel.mcommerce.android.R.drawable.ic_close_black,
            modifier = Modifier
                .padding(PDSGlobal.space200)
                .size(PDSGlobal.sizeWidth600)
                .clickable { onExit() },
            contentDescription = close,
        )
    }

}


/**
 * Reports soft-keyboard visibility as Compose State. On every pre-draw pass of the host view tree
 * it reads the root window insets and checks whether the IME inset is visible. The listener is
 * re-registered when the window info changes and removed on dispose. rememberUpdatedState returns
 * a State that always carries the latest value.
 */
@Composable
fun keyboardAsState(): State<Boolean> {
    val view = LocalView.current
    var isImeVisible by remember { mutableStateOf(false) }
    val windowInfo = LocalWindowInfo.current
    DisposableEffect(windowInfo) {
        val listener = ViewTreeObserver.OnPreDrawListener {
            val insets = ViewCompat.getRootWindowInsets(view)
            // Null root insets, for example before the view is attached, count as keyboard hidden.
            isImeVisible = insets?.isVisible(WindowInsetsCompat.Type.ime()) == true
            // Returning true lets the pending draw go ahead, so the listener only observes and
            // never cancels a frame.
            true
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
        // Removing the listener on dispose stops updates from writing to state after this
        // composable leaves the tree.
        onDispose { view.viewTreeObserver.removeOnPreDrawListener(listener) }
    }
    return rememberUpdatedState(isImeVisible)
}

/**
 * The preview uses the default viewModel() and the no-op callbacks.
 */
@Preview
@Composable
fun GiftingDetailUiPreview(){
    GiftingDetailComponent()
}
