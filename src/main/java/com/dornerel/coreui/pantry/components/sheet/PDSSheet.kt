package com.dornerel.coreui.pantry.components.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.BottomCenter
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterStart
import androidx.compose.ui.Alignment.Companion.End
import androidx.compose.ui.Alignment.Companion.TopStart
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.motions.PDSAnimationDuration
import com.dornerel.coreui.pantry.motions.PDSMotionDirection
import com.dornerel.coreui.pantry.motions.enterandexit.enterTransition
import com.dornerel.coreui.pantry.motions.enterandexit.exitTransition
import com.dornerel.coreui.pantry.motions.enterandexit.initialEnterOffset
import com.dornerel.coreui.pantry.motions.fadeinfadeout.pdsFadeInFadeOut
import com.dornerel.coreui.pantry.util.shadowCustom
import compose.PDSGlobal
import compose.PDSTheme
import kotlin.math.roundToInt

/*** Constant defining the sheet max height ratio, restricting the height to 90% of a device's screen height.*/
private const val sheetMaxHeightRatio = 0.9f

/**
 * Only the top corners are rounded, because the sheet is anchored to the bottom edge.
 */
private val sheetShape = androidx.compose.foundation.shape.RoundedCornerShape(
    topStart = PDSGlobal.borderRadius400,
    topEnd = PDSGlobal.borderRadius400,
    bottomStart = PDSGlobal.borderRadius0,
    bottomEnd = PDSGlobal.borderRadius0
)


/**
 * Composable function for rendering a PDSSheet.
 *
 * @param modifier Modifier applied to the sheet.
 * @param state The PDSSheetState representing the initial state (no_state, open, closed).
 * @param variant The PDSSheet variant: modal or interactive.
 * @param alignment Sheet heading text alignment.
 * @param sidePadding Whether to apply side padding.
 * @param heading Text value for the sheet heading.
 * @param headerImage callback containing the image component in the sheet header.
 * @param contentArea callback containing the main contents of the sheet.
 * @param actions callback containing the action buttons or other components in the sheet footer.
 * @param onDismissRequest callback providing either the backdrop or close button click,
 * to specify desired state change.
 *
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PDSSheet(
    modifier: Modifier = Modifier,
    state: PDSSheetState = PDSSheetState.NONE,
    variant: PDSSheetVariant = PDSSheetVariant.MODAL,
    alignment: PDSSheetHeadingAlignment = PDSSheetHeadingAlignment.CENTER,
    sidePadding: Boolean = true,
    heading: String? = null,
    headerImage: (@Composable () -> Unit)? = null,
    contentArea: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    onDismissRequest: (PDSSheetState) -> Unit,
    /** Accepted from callers: the variant decides it, only an INTERACTIVE sheet draws the grip. */
    showGrip: Boolean = variant == PDSSheetVariant.INTERACTIVE,
    /** Accepted from callers: the variant decides it, a MODAL sheet always shows its close button. */
    dismissAction: Boolean = variant == PDSSheetVariant.MODAL,
) {
    // testTagsAsResourceId exposes the test tags set below as resource ids for UI automation.
    Box(
        modifier = modifier.fillMaxHeight()
            .semantics { testTagsAsResourceId = true },
        contentAlignment = TopStart
    ) {
        // Only the MODAL variant draws a scrim. An INTERACTIVE sheet leaves the content behind it
        // uncovered.
        if (variant == PDSSheetVariant.MODAL) {
            PDSSheetScrim(
                state = state,
                onDismissRequest = {
                    onDismissRequest(state)
                },
                modifier = Modifier
                    .semantics { testTag = "sheet_scrim_container" }
            )
        }
        PDSSheetContainer(
            variant = variant,
            state = state,
            heading = heading,
            alignment = alignment,
            sidePadding = sidePadding,
            headerImage = headerImage,
            contentArea = contentArea,
            actions = actions,
            onCloseClicked = { onDismissRequest(state) },
            modifier = Modifier
                .then(
                    if (variant == PDSSheetVariant.INTERACTIVE) {
                        // A drag always requests CLOSED, whatever the current state is.
                        Modifier.draggable { onDismissRequest(PDSSheetState.CLOSED) }
                    } else {
                        Modifier
                    }
                )
                .widthIn(max = PDSGlobal.sizeWidthMaxW2500)
                .fillMaxWidth()
                .align(BottomCenter)
                .heightIn(
                    max = (LocalConfiguration.current.screenHeightDp * sheetMaxHeightRatio).dp
                ).semantics { testTagsAsResourceId = true },
        )
    }
}

/**
 * Drag-to-dismiss for the INTERACTIVE variant. The offset and the measured height are state
 * holders, so the gesture block, keyed on Unit and started once, always reads their current
 * values.
 */
@Composable
private fun Modifier.draggable(onDismiss: () -> Unit): Modifier {
    val offsetY = remember { mutableFloatStateOf(0f) }
    val sheetHeight = remember { mutableIntStateOf(0) }

    return this
        .onSizeChanged {
            // The height is recorded here because the drag threshold depends on it. Until the
            // first layout it is 0, which clamps any drag to 0.
            sheetHeight.intValue = it.height
            offsetY.floatValue = 0f // Reset the offset on re-layout
        }
        .offset { IntOffset(0, offsetY.floatValue.roundToInt()) }
        .pointerInput(Unit) {
            // The offset is clamped between 0 and 70% of the measured height, so the sheet can
            // never be dragged above its resting position. Once the clamped offset reaches half
            // the height, the sheet is dismissed instead of moved. For example, with an 800 px
            // sheet the clamp tops out at 560 and dismissal fires at 400. The height is halved
            // with integer division, so an 801 px sheet also dismisses at 400.
            detectVerticalDragGestures(
                onDragEnd = { offsetY.floatValue = 0f },
                onDragCancel = { offsetY.floatValue = 0f },
                onVerticalDrag = { change, dragAmount ->
                    val newOffset = (offsetY.floatValue + dragAmount).coerceIn(0f, sheetHeight.intValue.toFloat() * 0.7f)
                    if (newOffset >= sheetHeight.intValue / 2) {
                        // The offset is left unchanged here, so the sheet holds its last position
                        // below the threshold until the drag ends.
                        onDismiss()
                    } else {
                        offsetY.floatValue = newOffset
                    }
                }
            )
        }
}

/**
 * Composable function for rendering PDSSheet backdrop.
 *
 * @param modifier Modifier applied to the scrim.
 * @param state The PDSSheetState representing the initial state (no_state, open, closed).
 * @param onDismissRequest callback providing the backdrop click, to specify desired state change.
 *
 */
@Composable
private fun PDSSheetScrim(
    modifier: Modifier = Modifier,
    state: PDSSheetState = PDSSheetState.NONE,
    onDismissRequest: () -> Unit,
){
    val scrimContentDescription = stringResource(id = R.string.sheet_scrim_content_description)

    Box(
        modifier = modifier
            .then(
                Modifier.pdsFadeInFadeOut(
                    visibility = state == PDSSheetState.OPEN
                )
            )
            .fillMaxSize()
            .background(
                PDSTheme.colorBackgroundRaisedInverse.copy(alpha = PDSTheme.opacityOverlayLow)
            )
            .then(
                if (state == PDSSheetState.OPEN) {
                    // Tap and accessibility click handling are attached only while OPEN, so a
                    // scrim in any other state does not dismiss.
                    Modifier
                        .pointerInput(Unit) {
                            detectTapGestures(
                                onTap = { onDismissRequest() }
                            )
                        }
                        .semantics(true) {
                            contentDescription = scrimContentDescription
                            // Returning true reports the accessibility action as handled.
                            onClick(scrimContentDescription) {
                                onDismissRequest()
                                true
                            }
                        }
                } else {
                    Modifier
                }
            )
    )
}

/**
 * Composable function for rendering PDSSheet container.
 *
 * @param modifier Modifier applied to the sheet.
 * @param variant The PDSSheet variant: modal or interactive.
 * @param state The PDSSheetState representing the initial state (no_state, open, closed).
 * @param alignment Sheet heading text alignment.
 * @param sidePadding Whether to apply side padding.
 * @param heading Text value for the sheet heading.
 * @param headerImage callback containing the image component in the sheet header.
 * @param contentArea callback containing the main contents of the sheet.
 * @param actions callback containing the action buttons or other components in the sheet footer.
 * @param onCloseClicked callback providing the close button click,
 * to specify desired state change.
 *
 */
@Composable
private fun PDSSheetContainer(
    modifier: Modifier = Modifier,
    variant: PDSSheetVariant = PDSSheetVariant.MODAL,
    state: PDSSheetState = PDSSheetState.NONE,
    heading: String? = null,
    alignment: PDSSheetHeadingAlignment = PDSSheetHeadingAlignment.CENTER,
    sidePadding: Boolean = true,
    headerImage: (@Composable () -> Unit)? = null,
    contentArea: (@Composable () -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
    onCloseClicked: () -> Unit,
){
    Column(
        modifier = modifier
            .then(if (state == PDSSheetState.OPEN) sheetShadowModifier else Modifier)
            .then(Modifier.sheetAnimation(state, onAnimationCompletion = { onCloseClicked() }))
            .fillMaxWidth()
            .background(color = PDSTheme.colorBackgroundOverlay, sheetShape)
            .pointerInput(Unit) {
                // This handler makes the sheet a pointer-input target, so taps inside it are not
                // delivered to the scrim drawn beneath it in the parent Box.
                detectTapGestures(
                    onTap = {
                        // Intentionally empty: taps inside the sheet are consumed here.
                    }
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = CenterHorizontally
    ) {
        //CLOSE BUTTON
        val closeActionLabel = stringResource(id = R.string.sheet_scrim_content_description)
        val closeContentDescription = stringResource(id = R.string.sheet_close_btn_content_description)
        PDSSheetClose(
            modifier = Modifier
                .padding(PDSGlobal.space100, PDSGlobal.space100, PDSGlobal.space100, 0.dp)
                .align(if (variant == PDSSheetVariant.MODAL) End else CenterHorizontally)
                .semantics(mergeDescendants = false) {
                    // A traversal index of -1 puts the close control ahead of siblings at the
                    // default index of 0, so screen readers reach it first.
                    traversalIndex = -1.0f
                    role = Role.Button
                    contentDescription = closeContentDescription
                    // This gives accessibility services a click action even for the INTERACTIVE
                    // variant, whose handle bar has no click handler of its own.
                    onClick(label = closeActionLabel) {
                        onCloseClicked()
                        true
                    }
                },
            variant = variant,
            onCloseClicked = onCloseClicked,
        )

        //HEADER IMAGE
        if (headerImage != null) {
            Box(
                modifier = Modifier
                    .padding(PDSGlobal.space600, 0.dp, PDSGlobal.space600, PDSGlobal.space200)
                    .semantics(mergeDescendants = false) {
                        isTraversalGroup = false
                        contentDescription = "sheet_header_container"
                        testTag = "sheet_header_container"
                    },
                contentAlignment = TopStart
            ) {
                headerImage()
            }
        }

        //HEADING
        if (heading != null) {
            Box(
                modifier = Modifier
                    .padding(PDSGlobal.space600, 0.dp, PDSGlobal.space600, PDSGlobal.space200)
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) {
                        isTraversalGroup = false
                        testTag = "sheet_heading_container"
                    },
                contentAlignment = if (alignment == PDSSheetHeadingAlignment.LEFT) {
                    CenterStart
                } else {
                    Center
                }
            ) {
                PDSSheetHeading(
                    headerTitle = heading,
                    textAlign = if (alignment == PDSSheetHeadingAlignment.LEFT) {
                        TextAlign.Start
                    } else {
                        TextAlign.Center
                    }
                )
            }
        }


        //CONTENT
        if (contentArea != null) {
            // weight(1f, false) lets the content take only the height it needs. When the sheet
            // reaches its height cap, the content shrinks first, so the actions below stay
            // visible.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        if (sidePadding) PDSGlobal.space600 else PDSGlobal.space0,
                        0.dp,
                        if (sidePadding) PDSGlobal.space600 else PDSGlobal.space0,
                        PDSGlobal.space200
                    )
                    .weight(1f, false)
                    .semantics(mergeDescendants = false) {
                        isTraversalGroup = true
                        testTag = "sheet_content_container"
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                contentArea()
            }
        }

        //ACTIONS
        actions?.invoke()
    }
}

/**
 * Triggers animation effects for PDSSheet container.
 *
 * @param state The PDSSheetState representing whether the sheet is in open or close state.
 * @param onAnimationCompletion callback of fun() type, providing a callback for performing additional actions upon animation exit completion.
 *
 */
@Composable
private fun Modifier.sheetAnimation(
    state: PDSSheetState,
    onAnimationCompletion: (() -> Unit)? = null
): Modifier {
    return when (state) {
        PDSSheetState.OPEN -> {
            enterTransition(
                duration = PDSAnimationDuration.LONG,
                direction = PDSMotionDirection.DOWN,
                initialPosition = PDSGlobal.animationSlide20,
            )
        }
        PDSSheetState.CLOSED -> {
            // When the sheet is CLOSED, the exit animation calls onCloseClicked when it finishes.
            // The caller's onDismissRequest therefore receives CLOSED after the sheet has slid
            // out, not just on a button press.
            exitTransition(
                duration = PDSAnimationDuration.LONG,
                direction = PDSMotionDirection.DOWN,
                finalPosition = PDSGlobal.animationSlide20,
                onCompletion = { onAnimationCompletion?.invoke() },
            )
        }
        else -> {
            // For any state other than OPEN or CLOSED, the sheet sits at the same DOWN offset that
            // the enter transition slides from.
            initialEnterOffset(
                initialPosition = PDSGlobal.animationSlide20,
                direction = PDSMotionDirection.DOWN
            )
        }
    }
}

// region Component
/**
 * Composable function for rendering PDSSheetHeading.
 * @param modifier Modifier applied to the sheet heading.
 * @param headerTitle Text value for the sheet heading.
 * @param textAlign Alignment of the heading text lines.
 */
@Composable
private fun PDSSheetHeading(
    modifier: Modifier = Modifier,
    headerTitle: String?,
    textAlign: TextAlign = TextAlign.Center
) {
    PDSHeading(
        text = headerTitle.orEmpty(),
        modifier = modifier,
        color = HeadingToken.Color.NeutralHigh,
        size = HeadingToken.Size.Small,
        textAlign = textAlign,
        maxLines = 2,
    )
}

/**
 * Composable function for rendering PDSSheetClose.
 * @param modifier Modifier applied to the sheet close button.
 * @param variant The PDSSheet variant: modal or interactive.
 * @param onCloseClicked callback providing the close button click,
 * to specify desired state change.
 */
@Composable
private fun PDSSheetClose(
    modifier: Modifier = Modifier,
    variant: PDSSheetVariant = PDSSheetVariant.MODAL,
    onCloseClicked: () -> Unit
) {
    // MODAL shows a transparent icon button aligned to the end of the sheet.
    if (variant == PDSSheetVariant.MODAL) {
        PDSIconButton(
            onClick = onCloseClicked,
            modifier = modifier,
            color = PDSButtonColor.NEUTRAL,
            size = PDSButtonSize.SMALL,
            variant = PDSButtonVariant.TRANSPARENT,
            icon = {
                Icon(
                    painter = painterResource(id = R.drawable.close_outlined_24),
                    contentDescription = stringResource(id = R.string.sheet_close_btn_content_description)
                )
            }
        )
    } else {
        // In the INTERACTIVE variant, a centred handle bar replaces the close button. Closing by
        // touch then happens by dragging.
        Box(
            modifier = modifier
                .padding(bottom = PDSGlobal.space800)
                .background(
                    color = PDSGlobal.colorGeneralGrey50,
                    RoundedCornerShape(PDSGlobal.borderRadius400)
                )
                .width(PDSGlobal.sizeWidth600)
                .height(PDSGlobal.sizeHeight40)
        )
    }
}
// endregion Component

private val sheetShadowModifier = Modifier.shadowCustom(
    PDSGlobal.shadowHighTopColor,
    PDSGlobal.shadowHighTopX.dp,
    PDSGlobal.shadowHighTopY.dp,
    PDSGlobal.shadowHighTopBlur.dp,
    PDSGlobal.borderRadius400
)
