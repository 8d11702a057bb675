/*
 * Renders the pickup screen that shows a four-character authentication code, with subtitle text
 * that changes as wait-time state from the view model changes, an optional ad slot, a nutrition
 * card and a bottom-sheet reminder. ShowCodeComposable collects the view model's state flows, so
 * each new emission recomposes the column and toggles its AnimatedVisibility blocks. A
 * LaunchedEffect loads insights when insights or ads are enabled, starts the countdown and the
 * reminder check, then forwards every timer tick back to the view model. SubTitleWithPhoneNumber
 * builds text whose tagged span reports taps, and CodeFieldComposable shrinks each character's
 * font until it fits its square box.
 */
package com.dornerel.fulfillment.compose.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.dornerel.andzonecomponent.ui.RoktAdsComposable
import com.dornerel.coreui.components.CustomClickableText
import com.dornerel.coreui.pantry.components.pdscustom.PDSShimmerContainer
import com.dornerel.coreui.util.conditional
import com.dornerel.fulfillment.R
import com.dornerel.fulfillment.compose.common.DugScreenTitle
import com.dornerel.fulfillment.compose.viewmodel.ShowCodeViewModel
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.fulfillment.dugarrivalV2.ui.NutritionInsightsCard
import compose.PDSGlobal
import kotlinx.coroutines.launch

/**
 * Number of code boxes drawn: characters past the fourth are never shown, and a shorter code
 * leaves the remaining boxes blank.
 */
private const val NUMBER_FOUR = 4
private const val LAYOUT_WEIGHT_1 = 1f
/**
 * Tag pushed onto the phone-number span and looked up again on tap, so both sides must use this
 * same constant.
 */
private const val KEY_LINK = "link"
private const val ROKT_VIEW_CONTROLLER_KEY = "DUGViewController"
/**
 * Sent as the ad sandbox flag only when the build is not a production build; otherwise an empty
 * string is sent.
 */
private const val TRUE_TEXT = "true"

@Composable
fun ShowCodeComposable(viewModel: ShowCodeViewModel) {
    val context = LocalContext.current
    // Local UI state set by the ad callbacks: true once the ad loads, is clicked or expands, and
    // false after it unloads. It drives the waiting block's extra padding and rounded corners and
    // is also passed back into the ad.
    val isShrinkFontSize = remember { mutableStateOf(false) }
    val waitTimeMinuteOver = viewModel.isWaitTimeOver.collectAsState().value
    val shouldShowWaitingLayout = viewModel.shouldShowWaitingLayout.collectAsState().value
    val showSpeedUpPickupReminder = viewModel.showSpeedUpPickupReminder.collectAsState().value
    val nutritionInsights = viewModel.nutritionInsights.collectAsState().value

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.bottom_sheet_bg_color))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DugScreenTitle(
            stringResource(R.string.share_the_code_with_associate),
            modifier = Modifier.padding(horizontal = PDSGlobal.space400),
        )

        // The store phone becomes the tappable part; with no store or no phone, the link span is
        // empty.
        AnimatedVisibility(visible = waitTimeMinuteOver) {
            SubTitleWithPhoneNumber(
                stringResource(R.string.sorry_for_the_delay_text),
                viewModel.dugCheckInUiModel.store?.phone.orEmpty(),
                onLinkClick = { phoneNumber ->
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in. The catch
                        // keeps the screen from crashing when no app can handle it.
                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                    } catch (e: ActivityNotFoundException) {
                        // No app on this device can handle the dial intent.
                    }
                },
            )
        }

        AnimatedVisibility(
            visible = !waitTimeMinuteOver && !viewModel.isSevenMinutesOver,
        ) {
            // The second argument here is a sentence, not a phone number, so it gets link styling
            // and the tag, but the empty callback ignores taps on it.
            SubTitleWithPhoneNumber(
                stringResource(R.string.give_the_code_and_join_the_queue_text),
                stringResource(R.string.receive_notification_when_they_are_ready_text),
                {},
            )
        }

        // A null code becomes empty, which draws four blank boxes.
        viewModel.dugCheckInUiModel.dugAuthenticationCode.orEmpty().let { code ->
            CodeFieldComposable(code)
        }

        // Hidden only when the waiting layout is shown and insights are required; for example,
        // waiting true with insights not required shows this text together with the waiting block.
        AnimatedVisibility(
            visible = !shouldShowWaitingLayout || !viewModel.isNutritionInsightsDataRequired(),
        ) {
            SubTitleWithPhoneNumber(stringResource(R.string.show_this_code_at_pickup_text), "", {})
        }

        AnimatedVisibility(
            visible = shouldShowWaitingLayout,
            ) {
            val modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = PDSGlobal.space400)
                .padding(horizontal = PDSGlobal.space400)
                .conditional(isShrinkFontSize.value) {
                    padding(horizontal = PDSGlobal.space400)
                }
            PDSShimmerContainer(
                modifier = modifier,
                cornerRadius = if (isShrinkFontSize.value) {
                    // Rounded corners only while shrunk; otherwise the shimmer is square.
                    CornerRadius(PDSGlobal.borderRadius300.value, PDSGlobal.borderRadius300.value)
                } else {
                    CornerRadius.Zero
                },
            ) {
                SubTitleWithPhoneNumber(stringResource(R.string.return_parking_lot_text), "", {})
            }
        }
        AnimatedVisibility(
            visible = viewModel.shouldShowRoktAd()
        ) {
            // Ad fields fall back to empty strings when the insights response has no ad data or
            // the store has no zip. Every callback other than adUnLoaded only sets the shrink
            // flag; adUnLoaded also clears it and tells the view model the ad closed.
            RoktAdsComposable(
                viewName = ROKT_VIEW_CONTROLLER_KEY,
                sandBox = (!viewModel.isProdBuild()).let { if (it) TRUE_TEXT else "" },
                email = nutritionInsights.roktAds?.customerEmailHashed.orEmpty(),
                zipCode = viewModel.dugCheckInUiModel.store?.zip ?: "",
                amount = nutritionInsights.roktAds?.grossOrderTotal?.toString() ?: "",
                paymentType = nutritionInsights.roktAds?.paymentType.orEmpty(),
                adLoaded = {
                    isShrinkFontSize.value = true
                },
                onSlotClicked = {
                    isShrinkFontSize.value = true
                },
                adUnLoaded = {
                    isShrinkFontSize.value = false
                    viewModel.onRoktAdClosed()
                },
                onExpand = {
                    isShrinkFontSize.value = true
                },
                isShrinkFontSize = isShrinkFontSize.value
            )
        }
        // The click logs the reference number and fulfillment type from the loaded insights,
        // sending empty strings when they are null.
        AnimatedVisibility(visible = viewModel.isNutritionInsightsDataRequired(),) {
            NutritionInsightsCard(
                foodGroups = nutritionInsights.foodGroups
            ) {
                viewModel.logNutritionInsightsClick(
                    nutritionInsights.referenceNumber.orEmpty(),
                    nutritionInsights.fulfillmentType.orEmpty()
                )
            }
        }
    }
    // Placed after the column rather than inside it, so it does not scroll with the content. Both
    // offsets return the full height, so the sheet slides in from fully below and slides out to
    // fully below.
    AnimatedVisibility(
        visible = showSpeedUpPickupReminder,
        enter =
        slideInVertically(initialOffsetY = {
            it
        }),
        exit =
        slideOutVertically(targetOffsetY = {
            it
        }),
    ) {
        ShowSpeedUpPickUpRemainder()
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    val lifecycle = lifecycleOwner.lifecycle
    // Keyed on the lifecycle object, so these calls run once when the screen enters composition
    // and again only if that object changes.
    LaunchedEffect(lifecycle) {
        if (viewModel.isNutritionInsightsDataRequired() || viewModel.isRoktAdsEnabled()) {
            viewModel.getNutritionInsights()
        }
        viewModel.startCountDownForWaitingTimer()
        viewModel.checkSpeedUpPickupReminder()
        // Collects until the lifecycle drops below CREATED, which only happens when it is
        // destroyed, or until the effect leaves composition.
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.onTimerElapsed.collect {
                // Each tick's value feeds both updates, so the past-wait and seven-minute flags
                // are computed from the same elapsed value.
                viewModel.updatePastWaitTimeForPickup(it)
                viewModel.updateSevenMinutesPassed(it)
            }
        }
    }
}

@Composable
fun SubTitleWithPhoneNumber(subTitle: String, customerCareNumber: String, onLinkClick: (String) -> Unit) {
    // The subtitle and a trailing space get the plain style. The number is wrapped in a KEY_LINK
    // annotation, and pop closes it so the tag covers only the number.
    val annotatedString =
        buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontSize = PDSGlobal.fontSize300,
                    fontFamily = FontFamily(Font(R.font.nunito_sans_regular)))
            ) {
                append(subTitle)
                append(" ")
            }
            pushStringAnnotation(tag = KEY_LINK, annotation = customerCareNumber)
            withStyle(
                SpanStyle(
                    color = colorResource(id = R.color.uma_primary_1),
                    fontSize = PDSGlobal.fontSize300,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                    textDecoration = TextDecoration.Underline
                )
            ) {
                customerCareNumber.let { phoneNumber ->
                    // Only plain digit numbers without dashes get formatted
                    var shouldFormatNumber = !phoneNumber.contains("-")
                    // A single letter anywhere disables formatting. Other punctuation does not:
                    // "(123) 4567890" has no dash or letter, so it still goes through
                    // GeoExt.formatNumber.
                    for (c in phoneNumber) {
                        if (Character.isLetter(c)) {
                            shouldFormatNumber = false
                            break
                        }
                    }
                    append(
                        if (shouldFormatNumber) {
                            GeoExt.formatNumber(phoneNumber)
                        } else {
                            phoneNumber
                        }
                    )
                }
            }
            pop()
        }
    val style = TextStyle(
        textAlign = TextAlign.Center
    )
    val modifier = Modifier.padding(horizontal = PDSGlobal.space400)

    // Maps a tapped character offset to the KEY_LINK annotation covering it. Taps on the subtitle
    // part find no annotation and do nothing, and a tap on the number passes the raw, unformatted
    // number to onLinkClick.
    val onTextLayout =
        remember(annotatedString, onLinkClick) {
            {
                position: Int ->
                annotatedString
                    .getStringAnnotations(KEY_LINK, position, position)
                    .firstOrNull()?.let { result ->
                        onLinkClick(result.item)
                    }
            }
        }
    CustomClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = { onTextLayout(it) },
    )
}

@Composable
fun CodeFieldComposable(code: String) {
    val codeModifier =
        Modifier
            .padding(top = PDSGlobal.space400)
            .padding(horizontal = PDSGlobal.space400)
    Row(
        modifier = codeModifier,
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        verticalAlignment = Alignment.CenterVertically,
        ) {
        for (i in 0 until NUMBER_FOUR) {
            // Indexes past the code's length produce an empty string instead of throwing.
            val value = if (i >= code.length) "" else "${code[i]}"
            // Rebuilt on every recomposition, but the remembered state below keeps only its first
            // value, so later changes to this style do not reach a box once it has been created.
            val defaultTextStyle =
                MaterialTheme.typography.body1.copy(
                    color = colorResource(id = R.color.show_code_color),
                    fontSize = 70.sp,
                    fontFamily = FontFamily(Font(R.font.nunito_sans_regular)),
                    textAlign = TextAlign.Center)
            // remember inside the loop is positional, so each of the four boxes keeps its own size
            // and draw flag, and a shrunk size stays in place when the code text changes.
            val textStateStyle = remember { mutableStateOf(defaultTextStyle) }
            val readyForDrawing = remember { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .weight(LAYOUT_WEIGHT_1)
                    .aspectRatio(LAYOUT_WEIGHT_1)
                    .background(
                        colorResource(id = R.color.show_code_number_bg),
                        RoundedCornerShape(PDSGlobal.borderRadius200)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier.drawWithContent {
                        if (readyForDrawing.value) {
                            drawContent()
                        }
                    },
                    text = value,
                    style = textStateStyle.value,
                    // Shrinks the font until the digit fits its box, then lets it draw
                    onTextLayout = { textLayoutResult ->
                        if (textLayoutResult.didOverflowHeight) {
                            // Each overflow scales the size by 0.9, for example 70sp to 63sp to
                            // 56.7sp. Writing the state triggers another layout, and this repeats
                            // until the text fits and drawing is enabled.
                            textStateStyle.value =
                                textStateStyle.value.copy(
                                    fontSize = textStateStyle.value.fontSize * 0.9
                                )
                        } else {
                            readyForDrawing.value = true
                        }
                    })
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ShowSpeedUpPickUpRemainder() {
    // Starts expanded, so the sheet is open as soon as the surrounding AnimatedVisibility shows
    // it.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded
    )
    val scope = rememberCoroutineScope()
    // The content lambda is empty, so this layout only hosts the sheet and its scrim.
    ModalBottomSheetLayout(
        sheetState = state,

        sheetShape = RoundedCornerShape(topStart = PDSGlobal.space400, topEnd = PDSGlobal.space400),
        sheetBackgroundColor = colorResource(id = R.color.bottom_sheet_bg_color),
        sheetContent = {
            SpeedUpYourNextPickupScreen {
                // hide suspends while the sheet animates closed, so it runs in the
                // composition-bound scope. It only closes the sheet and does not change the view
                // model's reminder flag.
                scope.launch { state.hide() }
            }
        }) {}
}
