/*
 * Renders the rating footer under the chat: a title, a Bad and a Great! button, and the follow-up
 * that plays out after a choice. A tap on either button lights it up, swaps its icon for a Lottie
 * face and disables both buttons. Then, 1500 ms later, it calls back into FeedBack, which sets a
 * header flag. A LaunchedEffect keyed on those flags then steps through timed flags that fade
 * headers, text and the input in and out. The good path ends by setting the view model's
 * goodFeedbackSubmitted, and the bad path ends when its send button sets badFeedbackSubmitted;
 * once either is set, FeedBack draws only the finished state, with zero-length fades.
 */
package com.dornerel.twowaycomm.ui

import android.content.Context
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerel.twowaycomm.R
import com.dornerel.twowaycomm.viewmodel.TwoWayCommChatViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Holds the timeline state for both paths and passes it down to the smaller composables as plain
 * values. updateBadFeedbackState(true) tells the caller as soon as the bad path starts, before any
 * text is sent. Two view model flags are read: goodFeedbackSubmitted, a plain property written
 * here, and badFeedbackSubmitted, a MutableState written by the send action.
 */
@Composable
fun FeedBack(
    viewModel: TwoWayCommChatViewModel,
    listState: LazyListState,
    updateBadFeedbackState: (Boolean) -> Unit
) {
    // Attached to the good-feedback header title, so the good click handler can move focus there.
    val focusRequester = remember { FocusRequester() }
    // Scope tied to this composition, used to run the focus request from the click callback.
    val scope = rememberCoroutineScope()

    // Set when the good choice reaches FeedBack, 1500 ms after the tap; it hides the title and
    // starts the good timeline.
    var showGoodFeedbackHeader by remember { mutableStateOf(false) }
    // Turns on 2000 ms after the good header flag; it hides the button row and fades in the good
    // detail text.
    var startGoodFeedbackFinalIconAnimation by remember { mutableStateOf(false) }
    // Switches the header's target offset, so the animated value below slides the header down once
    // the detail text is showing.
    var moveGoodFeedbackHeaderUp by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    // 90 dp in whole pixels for the header's end position; at density 2.0 that is 180 px, so the
    // header slides from y = 50 px to y = 180 px.
    val targetOffset = with(density) { 90.dp.toPx().roundToInt() }
    // Animates in pixels between the two offsets with the default spring; reading .value below
    // makes FeedBack recompose on each frame of the slide.
    val headerOffset = animateIntOffsetAsState(
        if (moveGoodFeedbackHeaderUp) IntOffset(0, targetOffset) else IntOffset(0, 50)
    )

    // Set when the bad choice reaches FeedBack; it hides the title and starts the bad timeline.
    var showBadFeedbackHeader by remember { mutableStateOf(false) }
    // Turns on 1000 ms after the bad header flag and shows the bad-feedback title.
    var startBadFeedbackFinalIconAnimation by remember { mutableStateOf(false) }
    // Turns on a further 1000 ms later; it shows the input and grows the footer to 460 dp.
    var showBadFeedbackTextBox by remember { mutableStateOf(false) }

    // Shared fade length for every AnimatedVisibility here, and the unit of the timeline delays.
    val animationDurationMillis = 1000

    // Restarts whenever either header flag changes, cancelling any wait still running. Only the
    // first true flag in the if/else is followed, and nothing is undone when both are false.
    LaunchedEffect(showGoodFeedbackHeader, showBadFeedbackHeader) {

        if (showGoodFeedbackHeader) {

            // Waits two full durations, 2000 ms in all, after the header flag before hiding the
            // buttons and showing the detail text.
            delay(animationDurationMillis.toLong())
            delay(animationDurationMillis.toLong())

            startGoodFeedbackFinalIconAnimation = true
            // A 150 ms gap puts the header slide just after the detail text starts to fade in.
            delay(150)
            moveGoodFeedbackHeaderUp = true
            // animationDurationMillis / 2L is 1000 / 2 = 500 ms. The submitted flag is set after
            // that, which is 4150 ms after the tap when the button's own 1500 ms is counted.
            delay(animationDurationMillis / 2.toLong())
            // Once FeedBack recomposes with this set, the outer if below takes the finished
            // branch, which draws the good text and header with no fade.
            viewModel.goodFeedbackSubmitted = true

        } else if (showBadFeedbackHeader) {

            // On the bad path, the bad title appears 1000 ms after the header flag, the input at
            // 2000 ms and the list scroll at 2500 ms.
            delay(animationDurationMillis.toLong())
            startBadFeedbackFinalIconAnimation = true

            delay(animationDurationMillis.toLong())
            showBadFeedbackTextBox = true

            delay(animationDurationMillis / 2.toLong())
            // Scrolls the chat list toward its end, using the item count as the target, so the
            // taller footer comes into view.
            listState.animateScrollToItem(listState.layoutInfo.totalItemsCount)

        }
    }

    // The box is taller only while the text box is up and nothing has been sent. With the text box
    // on and nothing sent it is 460 dp; sending drops it back to 280 dp, and animateContentSize
    // animates the change.
    val footerHeight = if (showBadFeedbackTextBox && viewModel.badFeedbackSubmitted.value.not()) 460.dp else 280.dp

    // Every child below sits in this Box and places itself with offsets, so they overlap and only
    // their visible conditions decide what shows.
    Box(
        modifier = Modifier
            .animateContentSize()
            .height(footerHeight)
            .fillMaxWidth()
    ) {
        // Thin rule across the top of the footer, 15 dp in from each side.
        Divider(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp)
                .border(width = 1.dp, color = Color(0xFFF1F0EE))
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        )
        // In this live branch, all animated pieces stay composed while neither view model flag is
        // set, each with its own visible condition. Once a flag is set, this branch leaves
        // composition at once, so its exit fades do not run.
        if (viewModel.badFeedbackSubmitted.value.not() && viewModel.goodFeedbackSubmitted.not()) {
            // The header flags are passed so the title hides as soon as a choice reaches FeedBack;
            // badFeedbackSubmitted goes in as the MutableState so the row can read it.
            FeedBackButtons(
                startGoodFeedbackFinalIconAnimation, showGoodFeedbackHeader,
                showBadFeedbackHeader, viewModel.badFeedbackSubmitted,
                animationDurationMillis,
                goodFeedbackClicked = {
                    scope.launch {
                        // Moves focus to the good header title, the node that holds
                        // focusRequester; the request runs in a launched coroutine rather than
                        // inside the callback itself.
                        focusRequester.requestFocus()
                    }
                    showGoodFeedbackHeader = true
                },
                badFeedbackClicked = {
                    showBadFeedbackHeader = true
                    updateBadFeedbackState(true)
                },
                viewModel = viewModel
            )
            // Shown by the final icon flag, at the same moment the button row fades out.
            GoodFeedbackText(
                startGoodFeedbackFinalIconAnimation,
                animationDurationMillis
            )
            // Takes the animated offset value, so the header moves as headerOffset animates.
            GoodFeedbackHeader(
                showGoodFeedbackHeader,
                headerOffset.value,
                animationDurationMillis,
                focusRequester
            )
            // Both bad views drop out as soon as the text is sent, leaving only the thanks screen.
            BadFeedbackHeader(
                startBadFeedbackFinalIconAnimation && viewModel.badFeedbackSubmitted.value.not(),
                animationDurationMillis
            )
            // badFeedbackSubmitted here is the send action; it writes true into the view model
            // state, which also ends this live branch.
            BadFeedbackInput(
                showBadFeedbackTextBox && viewModel.badFeedbackSubmitted.value.not(),
                animationDurationMillis,
                viewModel,
                badFeedbackSubmitted = {
                    viewModel.badFeedbackSubmitted.value = true
                })
            // Takes the live flag, but when that flag turns true the outer if flips too, so the
            // copy in the finished branch is the one drawn.
            BadFeedbackFinalScreen(
                viewModel.badFeedbackSubmitted.value,
                animationDurationMillis
            )
        } else {
            // In the finished branch, the screen is rebuilt from the view model flags alone, with
            // zero-length fades, because the remembered flags above start false each time FeedBack
            // enters composition.
            if (viewModel.goodFeedbackSubmitted) {
                GoodFeedbackText(
                    true,
                    0
                )
                // The header is placed directly at its end offset, with no slide.
                GoodFeedbackHeader(
                    true,
                    IntOffset(0, targetOffset),
                    0,
                    focusRequester
                )
            } else if (viewModel.badFeedbackSubmitted.value) {
                // The thanks text is shown at once, and no buttons or input remain.
                BadFeedbackFinalScreen(
                    true,
                    0
                )
            }
        }
    }
}

/**
 * Draws the title and the Bad / Great! row. A tap on either button clears both local enable flags,
 * so after one choice neither button reacts again. Each button calls its click lambda only after
 * its own 1500 ms activation delay.
 */
@Composable
fun FeedBackButtons(
    startFinalGoodFeedbackAnimation: Boolean,
    goodFeedbackActivated: Boolean,
    badFeedbackActivated: Boolean,
    badFeedbackSubmitted: MutableState<Boolean>,
    animationDuration: Int,
    goodFeedbackClicked: () -> Unit,
    badFeedbackClicked: () -> Unit,
    viewModel: TwoWayCommChatViewModel
) {
    // Read by the Great! button; a tap on either button sets it false.
    var enableDisableFeedBackButtons by remember { mutableStateOf(true) }
    // Read by the Bad button; a tap on either button sets it false.
    var enableDisableBadFeedBackButton by remember { mutableStateOf(true) }
    // Title and row overlap in this Box, with the row pushed 80 dp down below the title.
    Box(contentAlignment = Alignment.TopStart) {
        // The title stays until either header flag turns true, then fades out over
        // animationDuration.
        AnimatedVisibility(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset(y = 16.dp),
            visible = !goodFeedbackActivated && !badFeedbackActivated,
            enter = fadeIn(tween(animationDuration)),
            exit = fadeOut(tween(animationDuration))
        ) {
            Text(
                text = stringResource(id = R.string.feedback_title),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = FontFamily(Font(R.font.nunito_sans_bold)),
                    fontWeight = FontWeight(700),
                    color = Color(0xFF333333),
                    textAlign = TextAlign.Center,
                )
            )
        }
        // The row hides when the good final step begins or once bad feedback is sent; on the bad
        // path it stays visible beside the input until sending.
        AnimatedVisibility(
            visible = !startFinalGoodFeedbackAnimation && !badFeedbackSubmitted.value,
            enter = fadeIn(tween(animationDuration)),
            exit = fadeOut(tween(animationDuration)),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = 80.dp)
                    .padding(horizontal = 13.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(13.dp, Alignment.CenterHorizontally),
            ) {
                // Each button starts unlit (activated is false). Its end callback forwards to
                // FeedBack's click lambda, and its disable callback turns off both buttons.
                BadFeedbackButton(enableDisableBadFeedBackButton, false,
                    { badFeedbackClicked() },
                    { enableDisableFeedBackButtons = false; enableDisableBadFeedBackButton = false }
                )
                GoodFeedbackButton(enableDisableFeedBackButtons, false,
                    { goodFeedbackClicked() },
                    { enableDisableFeedBackButtons = false; enableDisableBadFeedBackButton = false }
                )
            }
        }
    }
}

/**
 * Detail line shown 35 dp down the footer during and after the good path; FeedBack passes 0 as the
 * duration to show it without a fade.
 */
@Composable
fun GoodFeedbackText(
    visible: Boolean,
    animationDuration: Int
) {
    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(
            modifier = Modifier
                .fillMaxSize()
                .offset(y = 35.dp),
            visible = visible,
            enter = fadeIn(tween(animationDuration)),
            exit = fadeOut(tween(animationDuration))
        ) {
            Text(
                text = stringResource(R.string.good_feedback_details),
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    fontFamily = FontFamily(Font(R.font.nunito_sans_bold)),
                    fontWeight = FontWeight(700),
                    color = Color(0xFF333333),
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}

/**
 * Title for the good path, placed by a pixel offset that the lambda form of offset applies at
 * layout time, so a changing offset moves it without rebuilding the text. The text is focusable
 * and carries the FocusRequester used by the good click.
 */
@Composable
fun GoodFeedbackHeader(
    visible: Boolean,
    offset: IntOffset,
    animationDuration: Int,
    focusRequester: FocusRequester
) {
    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(
            modifier = Modifier
                .offset { offset }
                .align(Alignment.TopCenter),
            visible = visible,
            enter = fadeIn(tween(animationDuration)),
            exit = fadeOut(tween(animationDuration))
        ) {
            Text(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .focusable(),
                text = stringResource(R.string.good_feedback_title),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 20.sp,
                    lineHeight = 24.sp,
                    fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                    fontWeight = FontWeight(300),
                    color = Color(0xFF2A2928),
                    textAlign = TextAlign.Center,
                )
            )
        }
    }
}

/**
 * Title for the bad path, 16 dp from the top, the same offset the general title used before it
 * faded out.
 */
@Composable
fun BadFeedbackHeader(
    visible: Boolean,
    animationDuration: Int
) {
    Box(modifier = Modifier.fillMaxSize()) {
        AnimatedVisibility(
            modifier = Modifier
                .fillMaxSize()
                .offset(y = 16.dp),
            visible = visible,
            enter = fadeIn(tween(animationDuration)),
            exit = fadeOut(tween(animationDuration))
        ) {
            Text(
                text = stringResource(id = R.string.bad_feedback_title),
                style = TextStyle(
                    fontSize = 20.sp,
                    lineHeight = 24.sp,
                    fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                    fontWeight = FontWeight(300),
                    color = Color(0xFF393638),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Text box, character counter and send button for bad feedback, drawn 220 dp down the 460 dp
 * footer. The typed text is remembered here, and the send button calls badFeedbackSubmitted with
 * no arguments.
 */
@Composable
fun BadFeedbackInput(
    visible: Boolean,
    animationDuration: Int,
    viewModel: TwoWayCommChatViewModel,
    badFeedbackSubmitted: () -> Unit
) {
    // Kept only while this composable stays in composition.
    var badFeedbackText by remember { mutableStateOf("") }
    var additionalPadding by remember { mutableStateOf(0) }
    val context = LocalContext.current
    // Let the window resize when the keyboard opens so the input stays visible
    (context as? ComponentActivity)?.window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    )
    // Upper limit on feedback length, enforced in onValueChange and shown in the counter.
    val maxChar = 450
    Box(contentAlignment = Alignment.TopStart) {
        AnimatedVisibility(
            modifier = Modifier
                .fillMaxSize()
                .offset(y = 220.dp),
            visible = visible,
            enter = fadeIn(tween(animationDuration)),
            exit = fadeOut(tween(animationDuration))
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .border(1.dp, Color.Gray, RoundedCornerShape(10.dp)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Field and counter share a fixed 342 dp width inside the grey rounded border.
                    Box(modifier = Modifier.width(342.dp)) {
                        Column {
                            TextField(
                                value = badFeedbackText,
                                onValueChange = {
                                    if (it.length <= maxChar) {
                                        // An edit that would go past maxChar is dropped whole, not
                                        // cut. For example, with 440 characters typed, pasting 20
                                        // more leaves the text at 440, while typing 10 more
                                        // reaches exactly 450 and is kept.
                                        badFeedbackText = it
                                    }
                                },
                                modifier = Modifier
                                    .width(342.dp)
                                    .height(78.dp)
                                    .background(Color.White)
                                    .padding(bottom = 0.dp)
                                    .onFocusChanged {
                                        // Records focus as 1 while the field is focused and 0
                                        // otherwise.
                                        additionalPadding = if (it.isFocused) 1 else 0
                                    },
                                placeholder = {
                                    Text(text = stringResource(id = R.string.tell_us_feedback))
                                },
                                shape = RoundedCornerShape(10.dp),
                                colors = TextFieldDefaults.colors(
                                    focusedContainerColor = Color.White,
                                    unfocusedContainerColor = Color.White,
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent
                                )
                            )
                            // The counter reads like "12 / 450" and is right-aligned under the
                            // field.
                            Text(
                                text = "${badFeedbackText.length} / $maxChar",
                                modifier = Modifier
                                    .padding(top = 0.dp, end = 16.dp, bottom = 16.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.End,
                                style = TextStyle(
                                    fontSize = 12.sp,
                                    lineHeight = 8.sp,
                                    fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                                    fontWeight = FontWeight(400),
                                    color = Color(0xFF535250),
                                    letterSpacing = 0.3.sp
                                )
                            )
                        }
                    }
                }

                // Sending only calls badFeedbackSubmitted; FeedBack then sets the view model state
                // to true, which swaps the footer to the thanks screen.
                Button(
                    onClick = {
                        badFeedbackSubmitted()
                    },
                    shape = RoundedCornerShape(100.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF7B1A27)),
                    modifier = Modifier
                        .height(40.dp)
                        .width(180.dp)
                ) {
                    Text(text = stringResource(id = R.string.send_message), fontSize = 14.sp)
                }
            }
        }
    }
}

/**
 * Plays the good-face Lottie animation from a raw resource. The composition loads asynchronously,
 * and progress runs once from start to end, then holds the last frame.
 */
@Composable
fun GoodFaceDancing(
    modifier: Modifier = Modifier
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.feedback_good_face)
    )

    val progress by animateLottieCompositionAsState(composition)

    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier
    )
}

/**
 * Same as GoodFaceDancing, using the bad-face resource.
 */
@Composable
fun BadFaceDancing(
    modifier: Modifier = Modifier
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.feedback_bad_face)
    )

    val progress by animateLottieCompositionAsState(composition)

    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier
    )
}

/**
 * Pill-shaped Bad button. A tap while enabled lights it, swaps the static icon for the dancing
 * face, disables both buttons through disableFeedbackButtons and announces the choice to
 * accessibility services. It then calls endAnimationCallBack 1500 ms later.
 */
@Composable
fun BadFeedbackButton(
    enabled: Boolean,
    activated: Boolean,
    endAnimationCallBack: () -> Unit,
    disableFeedbackButtons: () -> Unit
) {
    // Seeded from activated only on first composition; later changes to the parameter are not
    // picked up.
    var isActivated by remember { mutableStateOf(activated) }
    val context = LocalContext.current
    // Looked up on each recomposition, and used only when a tap needs an announcement.
    val accessibilityManager: AccessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // Both colours animate when isActivated flips: the icon circle turns solid pink and the pill
    // turns the same pink at alpha 0x33, about 20 percent.
    val iconBackgroundColor by animateColorAsState(
        if (isActivated) Color(0xFFFBB5B5) else Color(0xFFFFFFFF)
    )
    val buttonBackgroundColor by animateColorAsState(
        if (isActivated) Color(0x33FBB5B5) else Color(0xFFFFFFFF)
    )

    // Keyed on isActivated, so the 1500 ms wait starts when the button lights up and is cancelled
    // if the button turns off or leaves composition first.
    LaunchedEffect(isActivated) {
        if (isActivated) {
            delay(1500)
            endAnimationCallBack()
        }
    }

    Column(
        modifier = Modifier
            .background(
                color = buttonBackgroundColor,
                shape = RoundedCornerShape(100.dp)
            )
            .padding(20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // enabled is the value from the last recomposition. After the first tap both flags
                // are false, so later taps do nothing and isActivated never toggles back.
                if (enabled) {
                    isActivated = !isActivated
                    disableFeedbackButtons()
                    // Only when accessibility is enabled is a TYPE_ANNOUNCEMENT event carrying the
                    // selected text sent, for screen readers to speak.
                    if (accessibilityManager.isEnabled) {
                        val event = AccessibilityEvent.obtain().apply {
                            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                            text.add(context.getString(R.string.feedback_bad_selected))
                        }
                        accessibilityManager.sendAccessibilityEvent(event)
                    }
                }
            },
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When lit, the button shows the Lottie face at the same 56 dp size as the icon it
        // replaces.
        if (isActivated) {
            BadFaceDancing(
                modifier = Modifier
                    .width(56.dp)
                    .height(56.dp)
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_bad_feedback),
                contentDescription = stringResource(id = R.string.feedback_bad_description),
                modifier = Modifier
                    .clip(CircleShape)
                    .width(56.dp)
                    .height(56.dp)
                    .background(iconBackgroundColor)
            )
        }
        Text(
            text = "Bad",
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                fontWeight = FontWeight(600),
                color = Color(0xFF535250),
                textAlign = TextAlign.Center,
            )
        )
    }
}

/**
 * Mirror of BadFeedbackButton with green colours, the good icon, the good strings and the Great!
 * label; its end callback starts the good timeline in FeedBack.
 */
@Composable
fun GoodFeedbackButton(
    enabled: Boolean,
    activated: Boolean,
    endAnimationCallBack: () -> Unit,
    disableFeedbackButtons: () -> Unit
) {
    var isActivated by remember { mutableStateOf(activated) }
    val context = LocalContext.current
    val accessibilityManager: AccessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // When lit, the circle turns solid green and the pill turns the same green at alpha 0x33.
    val iconBackgroundColor by animateColorAsState(
        if (isActivated) Color(0xFF8BD9B3) else Color(0xFFFFFFFF)
    )
    val buttonBackgroundColor by animateColorAsState(
        if (isActivated) Color(0x338BD9B3) else Color(0xFFFFFFFF)
    )

    // Same 1500 ms pause as the Bad button before handing off to FeedBack.
    LaunchedEffect(isActivated) {
        if (isActivated) {
            delay(1500)
            endAnimationCallBack()
        }
    }

    Column(
        modifier = Modifier
            .background(
                color = buttonBackgroundColor,
                shape = RoundedCornerShape(100.dp)
            )
            .padding(20.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Same guard as the Bad button: taps are ignored once either button has been
                // chosen.
                if (enabled) {
                    isActivated = !isActivated
                    disableFeedbackButtons()
                    if (accessibilityManager.isEnabled) {
                        val event = AccessibilityEvent.obtain().apply {
                            eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                            text.add(context.getString(R.string.feedback_good_selected))
                        }
                        accessibilityManager.sendAccessibilityEvent(event)
                    }
                }
            },
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (isActivated) {
            GoodFaceDancing(
                modifier = Modifier
                    .width(56.dp)
                    .height(56.dp)
            )
        } else {
            Image(
                painter = painterResource(id = R.drawable.ic_good_feedback),
                contentDescription = stringResource(id = R.string.feedback_Good_description),
                modifier = Modifier
                    .clip(CircleShape)
                    .width(56.dp)
                    .height(56.dp)
                    .background(iconBackgroundColor)
            )
        }
        Text(
            text = "Great!",
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                fontWeight = FontWeight(600),
                color = Color(0xFF535250),
                textAlign = TextAlign.Center,
            )
        )
    }
}

/**
 * Thanks text at the top of the footer, shown after bad feedback is sent.
 */
@Composable
fun BadFeedbackFinalScreen(
    visible: Boolean,
    animationDuration: Int
) {
    Box(contentAlignment = Alignment.TopStart) {
        AnimatedVisibility(
            modifier = Modifier
                .fillMaxSize()
                .offset(y = 0.dp),
            visible = visible,
            enter = fadeIn(tween(animationDuration)),
            exit = fadeOut(tween(animationDuration))
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.thanks_for_feedback),
                    style = TextStyle(
                        fontSize = 20.sp,
                        lineHeight = 24.sp,
                        fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                        fontWeight = FontWeight(300),
                        color = Color(0xFF393638),
                        textAlign = TextAlign.Center,
                    )
                )
            }
        }
    }
}

// Accessors of the remembered states of BadFeedbackInput (the feedback text and the extra
// padding) and FeedBackButtons (the two buttons' availability), for the handlers kept as classes.
internal fun badFeedbackInputLambda35(badFeedbackText: MutableState<String>): String = badFeedbackText.value

/**
 * Writes through the MutableState, so composables that read it recompose.
 */
internal fun badFeedbackInputLambda36(badFeedbackText: MutableState<String>, value: String) {
    badFeedbackText.value = value
}

/**
 * Writes the focus marker, 1 or 0, through the MutableState.
 */
internal fun badFeedbackInputLambda39(additionalPadding: MutableState<Int>, value: Int) {
    additionalPadding.value = value
}

/**
 * Writes the Great! button's enable flag; false makes later taps on that button do nothing.
 */
internal fun feedBackButtonsLambda25(enableDisableFeedBackButtons: MutableState<Boolean>, value: Boolean) {
    enableDisableFeedBackButtons.value = value
}

/**
 * Writes the Bad button's enable flag; false makes later taps on that button do nothing.
 */
internal fun feedBackButtonsLambda28(enableDisableBadFeedBackButton: MutableState<Boolean>, value: Boolean) {
    enableDisableBadFeedBackButton.value = value
}
