/*
 * Composable UI for a two-way chat screen. TwoWayChatScreen reads its state from
 * TwoWayCommChatViewModel and renders the date line, message list, input area, picker-away alert,
 * progress dialog and decline bottom sheet. It scrolls the list when the message count changes,
 * the keyboard opens or feedback appears. The screen creates two MutableState flags,
 * animationCompleted and initialAnimationCompleted, and passes them to every ChatMessage and to
 * MessageInput. BasketLoader takes flags of the same shape and sets them as its Lottie animation
 * passes 70% and 100%. BaseFadeInUI and DateTextLine are small reusable pieces for fading content
 * and the centred date text.
 */
package com.dornerel.twowaycomm.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerel.coreui.pantry.util.shadowCustom
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.utils.DateTimeUtils
import com.dornerel.twowaycomm.utils.getActivity
import com.dornerel.twowaycomm.utils.hideKeyboard
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel
import java.util.TimeZone
import kotlinx.coroutines.delay

@Composable
fun TwoWayChatScreen(viewModel: TwoWayCommChatViewModel) {
    // remember returns the view model's own list object, so the screen keeps that reference across
    // recompositions.
    val messages = remember { viewModel.messageList }
    // Int.MAX_VALUE asks the list to start as far into its first item as it can, so it does not
    // open pinned to the top before the scroll effect below runs.
    val listState = rememberLazyListState(
        initialFirstVisibleItemScrollOffset = Int.MAX_VALUE
    )
    val focusManager = LocalFocusManager.current
    val activity = LocalContext.current.getActivity()
    val isChatClosed = remember { viewModel.isChatClosed }
    val showFeedback = remember { viewModel.showFeedback }
    val chatDateTimeText = remember { viewModel.chatDateText }
    val isImeOpen by keyboardAsState()
    val animationVisibility = remember { viewModel.isChatInitiatedForFirstTime }
    // Starts true, so nothing waits on an animation unless this is a first-time chat (see the
    // check below).
    val animationCompleted = remember { mutableStateOf(true) }
    val initialAnimationCompleted = remember { mutableStateOf(false) }
    val declineBottomSheetMessage by viewModel.showDeclineBottomSheet.observeAsState()
    var showDialog by remember { mutableStateOf(viewModel.showProgressDialog) }

    // Runs on every recomposition until the chat is closed. It marks the chat closed if any
    // message is END_CONVERSATION, and this code never sets it back to false.
    if (!viewModel.isChatClosed.value) {
        viewModel.isChatClosed.value = viewModel.messageList.any { it.attributes?.messageType == MessageType.END_CONVERSATION }
    }

    // The guard keeps scrollToItem from getting index -1 on an empty list. Keying on size restarts
    // the jump to the last message each time a message is added or removed.
    if (messages.isNotEmpty()) {
        LaunchedEffect(messages.size) {
            listState.scrollToItem(messages.size - 1)
        }
    }

    // On a first-time chat this forces animationCompleted to false on each recomposition until
    // BasketLoader sets initialAnimationCompleted at the end of its animation.
    if (viewModel.isChatInitiatedForFirstTime.value && !initialAnimationCompleted.value) {
        animationCompleted.value = false
    }

    LaunchedEffect(isImeOpen) {

        if (isImeOpen) {
            // Scrolls to the end when the keyboard opens, so the latest messages stay in view
            // above it.
            listState.animateScrollToItem(listState.layoutInfo.totalItemsCount)
        }
    }
    LaunchedEffect(key1 = showFeedback.value) {
        if (showFeedback.value) {
            listState.animateScrollToItem(
                index = listState.layoutInfo.totalItemsCount
            )
        }
    }

    // On a freshly initiated chat, wait 10 seconds before checking for an active picker.
    LaunchedEffect(viewModel.isChatInitiatedForFirstTime.value) {
        // If the key changes during the 10000 ms delay, the effect restarts and the pending delay
        // is cancelled before the flag is set.
        if (viewModel.isChatInitiatedForFirstTime.value) {
            delay(10000)
            viewModel.isInitialDelayHandled.value = true
        }

        // A chat that is not new only runs the picker check if an earlier run already set the
        // flag.
        if (viewModel.isInitialDelayHandled.value) {
            viewModel.checkIfActivePickerInChat()
        }
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .wrapContentHeight()
                .pointerInput(Unit) {
                    detectTapGestures(
                        onTap = {
                            focusManager.clearFocus()
                            activity?.hideKeyboard()
                        },
                    )
                }
        ) {

            // The date line shows only when interactive two-way chat is disabled.
            if ((viewModel.isTwoWayChatInteractiveEnabled.not())) {
                DateTextLine(chatDateTimeText.value)
            }

            // fillMaxHeight(0.85f) combined with a non-filling weight lets the list grow with its
            // content but stop short of the controls below. The 40 dp bottom padding keeps the
            // last message clear of the divider.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.85f)
                    .weight(1f, false),
                state = listState,
                contentPadding = PaddingValues(bottom = 40.dp)
            ) {
                itemsIndexed(messages) { _, message ->
                    ChatMessage(
                        twoWayCommChatMessage = message,
                        chatViewModel = viewModel,
                        listState = listState,
                        animationCompleted = animationCompleted,
                        initialAnimationCompleted = initialAnimationCompleted
                    )
                }
            }

            // The input area disappears once the chat is closed or any message ends the
            // conversation.
            if (isChatClosed.value.not()) {
                if (messages.none { it.attributes?.messageType == MessageType.END_CONVERSATION }) {
                    Divider(
                        Modifier.shadowCustom(
                            blurRadius = 5.dp,
                        ),
                        color = colorResource(id = R.color.white),
                    )
                    // The alert needs all three conditions: picker away, the feature enabled, and
                    // the initial 10-second wait finished.
                    if (viewModel.isPickerAway.value && viewModel.isShowPickerAwayEnabled() && viewModel.isInitialDelayHandled.value) {
                        PickerIsAwayAlert()
                    }
                    MessageInput(viewModel, animationCompleted)
                }
            }
        }
    }

    // showDialog wraps the view model's own state object, so reading and clearing .value changes
    // that shared state. Dismissing the dialog sets it to false.
    if (showDialog.value) {
        ChatProgressDialog { showDialog.value = false }
    }

    // The sheet stays composed while the LiveData holds a non-null message.
    declineBottomSheetMessage?.let {
        DeclineSubsBottomSheet(
            it,
            viewModel,
        )
    }

}

/**
 * Fades content in or out over 1800 ms when animationPlaying is true, otherwise over 100 ms. Two
 * fades stack: AnimatedVisibility's enter and exit fade, and an Animatable alpha starting at 0
 * applied to the inner Column. The effect is keyed only on visible, so a change to
 * animationPlaying alone does not restart the alpha animation.
 */
@Composable
fun BaseFadeInUI(
    visible: Boolean,
    animationPlaying: Boolean,
    content: @Composable () -> Unit
) {
    val duration = if (animationPlaying) 1800 else 100
    val alphaAnimation = remember { Animatable(0f) }

    LaunchedEffect(visible) {
        alphaAnimation.animateTo(
            targetValue = if (visible) 1f else 0f,
            animationSpec = tween(duration)
        )
    }

    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(animationSpec = tween(duration)),
        exit = fadeOut(animationSpec = tween(duration))
    ) {
        Column(
            modifier = Modifier.alpha(alphaAnimation.value),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }

}

/**
 * Shows a centred line of date text. When no string is passed, it builds "today" from
 * DateTimeUtils in the device's default time zone.
 */
@Composable
fun DateTextLine(
    dateString: String = TimeZone.getDefault().let {
        stringResource(
            id = R.string.today_date_as_string,
            DateTimeUtils.getTodayAsString(timeZone = it)
        )
    }
) {
    val textStyle = TextStyle(
        color = colorResource(id = R.color.n700_coffee_grey),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.nunito_sans_regular))
    )

    Text(
        text = dateString,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 8.dp),
        textAlign = TextAlign.Center,
        style = textStyle
    )

}

/**
 * Plays the welcome basket Lottie animation once at 0.75 speed. At 70% progress it sets
 * animationCompleted, so content waiting on it can appear early. At 100% it sets both flags,
 * freezes on the last frame and slides up 25 dp over 600 ms.
 */
@Composable
fun BasketLoader(
    animationCompleted: MutableState<Boolean>,
    initialAnimationCompleted: MutableState<Boolean>
) {
    val compositionResult = rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.chat_welcome_basket_animation)
    )

    var isAnimationCompleted by remember { mutableStateOf(false) }

    // rememberSaveable keeps animate false after a configuration change. The recreated loader then
    // starts at the -25 dp offset and draws the final frame instead of showing the animation
    // again.
    var animate by rememberSaveable {
        mutableStateOf(true)
    }

    val progressAnimation = animateLottieCompositionAsState(
        composition = compositionResult.value,
        isPlaying = true,
        restartOnPlay = false,
        speed = 0.75f,
        iterations = 1
    )

    var offsetValue by remember {
        mutableStateOf(
            if (animate) 0.dp else (-25).dp
        )
    }

    val offsetAnimation by animateDpAsState(
        targetValue = offsetValue,
        animationSpec = tween(durationMillis = 600)
    )


    // Runs each time the progress value changes. For example, 0.72 only sets animationCompleted,
    // while 1.0 sets everything and starts the upward slide.
    LaunchedEffect(key1 = progressAnimation.value) {

        if (progressAnimation.value == 1.0f) {
            initialAnimationCompleted.value = true
            animationCompleted.value = true
            isAnimationCompleted = true
            animate = false
            offsetValue = (-25).dp
        } else if (progressAnimation.value >= 0.7f) {
            animationCompleted.value = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = offsetAnimation),
        contentAlignment = Alignment.Center
    ) {
        LottieAnimation(

            composition = compositionResult.value,
            progress = if (animate) progressAnimation.value else 1.0f,
            modifier = Modifier
                .size(120.dp)
                .offset(y = (-6).dp)
        )
    }
}
