/*
 * Runs a timed onboarding sequence that moves three loading rows (account, clipped deals, rewards)
 * from pending to loading to completed, then switches to a celebratory summary with confetti,
 * discover cards, benefit cards and a call-to-action button. UnifyUserOnboarding owns all the
 * state. A one-shot coroutine advances the rows every 1550 ms, while two effects keyed on the
 * deals and rewards LiveData values record whether each source has reported. The summary appears
 * only once the timeline has finished and both flags are set, whichever happens last. Reaching it
 * sets rewardsStatus to COMPLETED, the one switch that changes the layout. InformationLoadingBar,
 * DiscoverRow, DiscoverCard and BenefitCards are stateless pieces fed by that composable.
 */
package com.gg.uma.feature.elevateduserflow.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.android.safeway.andwallet.util.Utils
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.button.PDSIconButton
import com.dornerel.coreui.pantry.components.heading.HeadingToken
import com.dornerel.coreui.pantry.components.heading.PDSHeading
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.spinnerIndicator.v2.PDSSpinner
import com.dornerel.coreui.pantry.components.spinnerIndicator.v2.PDSSpinnerSize
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.CompanionGalleryOfferResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

import compose.PDSGlobal
import compose.PDSTheme

import kotlinx.coroutines.delay

/** Elevated onboarding screen: steps through account, clipped deals and rewards loading states,
then shows a celebratory summary with discover cards and the user's benefits. **/
@Composable
fun UnifyUserOnboarding(
    modifier: Modifier = Modifier,
    userName: String? = null,
    dealsLiveData: MutableLiveData<DataWrapper<*>>,
    rewardsLiveData: LiveData<Int>?,
    closeButtonAction: () -> Unit = {},
    ctaButtonAction: () -> Unit = {}
) {

    // Attached to the close button, which is composed in both the loading and the summary layouts,
    // so it is attached by the time the effects below call requestFocus when the summary appears.
    val focusRequester = remember { FocusRequester() }
    // observeAsState starts from the LiveData's current value and recomposes this function on
    // every later emission.
    val observeAsState = dealsLiveData.observeAsState()
    // Holds the latest DataWrapper itself, or null before any value, and serves as the key that
    // restarts the deals effect below.
    val dealsLiveDataSize = observeAsState.value

    // Safe cast: a null wrapper, a null data field or a payload of any other type yields null, so
    // no deal count is derived.
    val companionDeal = dealsLiveDataSize?.data as? CompanionGalleryOfferResponse
    // Only clipped offers count as deals
    val companionDealSizeMap = companionDeal?.companionGalleryOffer?.filter { it.value.status == "C" }

    // Counts the entries left in the filtered map; null when there is no response or no offer map,
    // and the benefit logic treats null the same as zero.
    val companionDealSize = companionDealSizeMap?.size
    // Observed only when a rewards source is passed; while rewardsLiveData is null, pointsData
    // stays null and its keyed effect below runs with a null key.
    val pointsData = rewardsLiveData?.observeAsState()?.value


    // Titles are resolved here, in composition, because stringResource is composable and cannot be
    // called inside the LaunchedEffect coroutine that assigns them to onboardingTitle.
    val accountInfo = stringResource(R.string.unify_user_onboarding_account_loading_title)
    val clippedDeals = stringResource(R.string.unify_user_onboarding_clipped_deals_loading_title)
    val rewardsDetails =
        stringResource(R.string.unify_user_onboarding_rewards_loading_title)
    val loadedTitle = stringResource(R.string.unify_user_onboarding_celebratory_title)
    // Example: "Ana" becomes ", Ana", while a null, empty or whitespace-only name becomes an empty
    // string, so no comma is added.
    val userNameWrapper = userName.takeIf { it.isNullOrBlank().not() }?.let { ", $it" } ?: ""
    // String.format inserts the wrapper into the celebratory title resource; the result is shown
    // only once the summary is reached.
    val loadedTitleWrapper = loadedTitle.format(userNameWrapper)


    // remember captures the account title once. After that, only the effects below change it,
    // moving through the deals and rewards loading titles and ending on the celebratory one.
    var onboardingTitle by remember { mutableStateOf(accountInfo) }

    // The account row starts as LOADING and the other two rows start as PENDING. rewardsStatus is
    // also the screen-wide flag: COMPLETED swaps the layout to the summary, starts the confetti
    // and shows the CTA.
    var accountStatus by remember { mutableStateOf(Status.LOADING) }
    var clippedDealsStatus by remember { mutableStateOf(Status.PENDING) }
    var rewardsStatus by remember { mutableStateOf(Status.PENDING) }



    // The first benefit card prefers deals over points. Example: 3 clipped deals and 120 points
    // give a deals card showing "3". 0 deals and 50 points give a points card showing "50". No
    // deals and no positive points give null, which hides the whole benefit section.
    val benefitFirstCardData = if (companionDealSize != null && companionDealSize > 0) {
        BenefitUiModel(
            image = com.dornerel.andztp.R.drawable.deals_outlined_24,
            benefitsCount = companionDealSize.toString(),
            benefitName = pluralStringResource(
                id = R.plurals.unify_user_onboarding_celebratory_benefit_deal_title,
                count = companionDealSize
            )
        )
    } else if (pointsData != null && pointsData > 0) {
        BenefitUiModel(
            image = com.dornerel.andztp.R.drawable.rewards_outlined_24,
            benefitsCount = pointsData.toString(),
            benefitName = pluralStringResource(
                id = R.plurals.unify_user_onboarding_celebratory_benefit_point_title,
                count = pointsData
            )
        )
    } else {
        null
    }

    // A second card appears only when both counts are positive. It is always the points card,
    // because in that case the first card shows deals. Example: 3 deals and 120 points give two
    // cards; 3 deals and 0 points give one.
    val benefitSecondCardData = if (
        benefitFirstCardData != null
        && pointsData != null && pointsData > 0
        && companionDealSize != null && companionDealSize > 0
    ) {
        BenefitUiModel(
            image = com.dornerel.andztp.R.drawable.rewards_outlined_24,
            benefitsCount = pointsData.toString(),
            benefitName = pluralStringResource(
                id = R.plurals.unify_user_onboarding_celebratory_benefit_point_title,
                count = pointsData
            )
        )
    } else {
        null
    }

    // Written by the two keyed effects and read by all three completion checks. Both start false,
    // so the summary cannot appear until each effect has set its own flag.
    var isDealsSuccess by remember { mutableStateOf(false) }
    var isPointsSuccess by remember { mutableStateOf(false) }

    // Opened by the timeline after its third delay. The LiveData effects check it so that data
    // arriving early does not cut the loading sequence short.
    var loadingGroupCelebration by remember { mutableStateOf(false) }

    // The confetti is loaded from a raw resource. It is drawn only after completion, and its
    // progress advances only while rewardsStatus is COMPLETED.
    val celebratoryComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(com.dornerel.andztp.R.raw.celebration_confetti)
    )
    val progress by animateLottieCompositionAsState(
        composition = celebratoryComposition,
        iterations = 1, // Only play once
        isPlaying = rewardsStatus == Status.COMPLETED
    )

    // Runs once each time this composable enters composition. Timeline: at 0 ms the account row is
    // loading; at 1550 ms the account is done and deals start loading; at 3100 ms deals are done
    // and rewards start loading; at 4650 ms the gate opens. If both sources have already reported,
    // the summary appears at 4650 ms. Otherwise the later of the two keyed effects completes it.
    // Leaving composition cancels this coroutine, even mid-delay.
    LaunchedEffect(Unit) {
        delay(1550)
        accountStatus = Status.COMPLETED
        clippedDealsStatus = Status.LOADING
        onboardingTitle = clippedDeals

        delay(1550)
        clippedDealsStatus = Status.COMPLETED
        rewardsStatus = Status.LOADING
        onboardingTitle = rewardsDetails

        delay(1550)
        loadingGroupCelebration = true

        // The flags are state delegates, so this reads their values at 4650 ms, not the values
        // they had when the coroutine started.
        if (isDealsSuccess && isPointsSuccess) {
            rewardsStatus = Status.COMPLETED
            onboardingTitle = loadedTitleWrapper
            focusRequester.requestFocus()
        }
    }

    // Runs on first composition and again whenever the observed wrapper changes by equality.
    // Before the gate opens, it only records the flag. Afterwards, if points have also arrived, it
    // completes the screen. A later value that fails the check resets the flag but does not undo a
    // completed screen.
    LaunchedEffect(dealsLiveDataSize) {
        isDealsSuccess = !Utils.isNull(dealsLiveDataSize)
        if (loadingGroupCelebration && isDealsSuccess && isPointsSuccess) {
            rewardsStatus = Status.COMPLETED
            onboardingTitle = loadedTitleWrapper
            focusRequester.requestFocus()
        }
    }

    // Mirrors the deals effect for the rewards value. Example: deals present, gate opened at 4650
    // ms, points arriving at 6000 ms; this effect then switches to the summary at 6000 ms.
    LaunchedEffect(pointsData) {
        isPointsSuccess = !Utils.isNull(pointsData)
        if (loadingGroupCelebration && isDealsSuccess && isPointsSuccess) {
            rewardsStatus = Status.COMPLETED
            onboardingTitle = loadedTitleWrapper
            focusRequester.requestFocus()
        }
    }

    // Drawing order matters. The confetti comes first, beneath the scrolling content, and the CTA
    // comes last, so it sits on top of the bottom of the content.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(PDSTheme.colorBackgroundSunken),
        contentAlignment = Alignment.TopStart
    ) {
        if (rewardsStatus == Status.COMPLETED) {
            LottieAnimation(
                composition = celebratoryComposition,
                progress = { progress },
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }

        // Scrollable so the summary's three discover rows plus the benefit section can extend past
        // the screen height.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Kept in both layouts so the focus target always exists; focus jumps here when the
            // summary appears.
            PDSIconButton(
                onClick = closeButtonAction,
                modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.End)
                    .padding(end = PDSGlobal.space300)
                    .padding(PDSGlobal.space200)
                    .semantics(mergeDescendants = false) {}
                    .focusRequester(focusRequester)
                    .focusable(),
                color = PDSButtonColor.NEUTRAL,
                variant = PDSButtonVariant.TRANSPARENT
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null
                )
            }
            PDSImageContainer(
                modifier = Modifier
                    .padding(top = 49.dp)
                    .height(PDSGlobal.sizeHeight1600)
                    .width(PDSGlobal.sizeWidth1600)
                    .align(Alignment.CenterHorizontally),
                source = com.dornerel.andztp.R.drawable.foru_perks_benefits_all_in_one_app2,
                contentDescription = "",
            )
            // Shows whichever title the timeline assigned last. clearAndSetSemantics replaces the
            // heading's semantics with the title followed by "heading", and because that text is
            // rebuilt from onboardingTitle, the announced text follows each step. The top padding
            // grows from space600 to space800 in the summary.
            PDSHeading(
                text = onboardingTitle,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = if (rewardsStatus != Status.COMPLETED) PDSGlobal.space600 else PDSGlobal.space800)
                    .align(Alignment.CenterHorizontally)
                    .clearAndSetSemantics { contentDescription = "$onboardingTitle heading" },
                textAlign = TextAlign.Center
            )
            // Loading layout. The rewards row never appears with COMPLETED here, because that same
            // value switches to the else branch.
            if (rewardsStatus != Status.COMPLETED) {
                InformationLoadingBar(
                    modifier = Modifier.padding(top = PDSGlobal.space500),
                    icon = com.dornerel.andztp.R.drawable.member_default,
                    title = stringResource(R.string.unify_user_onboarding_information_account_title),
                    status = accountStatus
                )
                InformationLoadingBar(
                    modifier = Modifier.padding(top = PDSGlobal.space300),
                    icon = com.dornerel.andztp.R.drawable.deals_default,
                    title = stringResource(R.string.unify_user_onboarding_information_clipped_deals_title),
                    status = clippedDealsStatus
                )
                InformationLoadingBar(
                    modifier = Modifier.padding(top = PDSGlobal.space300),
                    icon = com.dornerel.andztp.R.drawable.foru_rewards_coin_default,
                    title = stringResource(R.string.unify_user_onboarding_information_rewards_title),
                    status = rewardsStatus
                )
            } else {
                // Summary layout: a section header, then the fixed discover rows, then the
                // optional benefit section.
                PDSHeading(
                    text = stringResource(R.string.unify_user_onboarding_celebratory_discover_title),
                    modifier = Modifier
                        .padding(start = PDSGlobal.space400, top = PDSGlobal.space400),
                    size = HeadingToken.Size.XXSmall,

                    )
                // The three discover rows use static string and drawable resources; nothing in
                // them depends on the deals or rewards data.
                DiscoverRow(
                    modifier = Modifier.padding(top = PDSGlobal.space300),
                    leftCardTitle = stringResource(R.string.unify_user_onboarding_celebratory_discover_bia_title),
                    leftCardSubtitle = stringResource(R.string.unify_user_onboarding_celebratory_discover_bia_subtitle),
                    leftCardImage = com.dornerel.andztp.R.drawable.category_tiles_buy_it_again,
                    rightCardTitle = stringResource(R.string.unify_user_onboarding_celebratory_discover_meal_title),
                    rightCardSubtitle = stringResource(R.string.unify_user_onboarding_celebratory_discover_meal_subtitle),
                    rightCardImage = com.dornerel.andztp.R.drawable.meals_alt1
                )
                DiscoverRow(
                    modifier = Modifier.padding(top = PDSGlobal.space200),
                    leftCardTitle = stringResource(R.string.unify_user_onboarding_celebratory_discover_store_title),
                    leftCardSubtitle = stringResource(R.string.unify_user_onboarding_celebratory_discover_store_subtitle),
                    leftCardImage = com.dornerel.andztp.R.drawable.store_mode_sutro_blue_alt,
                    rightCardTitle = stringResource(R.string.unify_user_onboarding_celebratory_discover_flash_title),
                    rightCardSubtitle = stringResource(R.string.unify_user_onboarding_celebratory_discover_flash_subtitle),
                    rightCardImage = com.dornerel.andztp.R.drawable.fulfilment_flash_bag
                )
                DiscoverRow(
                    modifier = Modifier.padding(top = PDSGlobal.space200),
                    leftCardTitle = stringResource(R.string.unify_user_onboarding_celebratory_discover_track_title),
                    leftCardSubtitle = stringResource(R.string.unify_user_onboarding_celebratory_discover_track_subtitle),
                    leftCardImage = com.dornerel.andztp.R.drawable.share_location_pin,
                    rightCardTitle = stringResource(R.string.unify_user_onboarding_celebratory_discover_schedule_title),
                    rightCardSubtitle = stringResource(R.string.unify_user_onboarding_celebratory_discover_schedule_subtitle),
                    rightCardImage = com.dornerel.andztp.R.drawable.schedule_save_icon_schedulesave
                )
                // The benefit section appears only when a first card exists, meaning at least one
                // positive deal or point count.
                if (benefitFirstCardData != null) {
                    PDSHeading(
                        text = stringResource(R.string.unify_user_onboarding_celebratory_benefit_title),
                        modifier = Modifier
                            .padding(start = PDSGlobal.space400, top = PDSGlobal.space500),
                        size = HeadingToken.Size.XXSmall
                    )
                    // Each card gets weight 1f, so two cards split the row width equally and a
                    // single card takes the whole width.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(start = PDSGlobal.space400, top = PDSGlobal.space200,end = PDSGlobal.space400),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        BenefitCards(
                            modifier = Modifier.weight(1f),
                            image = benefitFirstCardData.getImage(),
                            benefitsCount = benefitFirstCardData.benefitsCount,
                            benefitName = benefitFirstCardData.benefitName
                        )
                        if (benefitSecondCardData != null) {
                            BenefitCards(
                                modifier = Modifier.weight(1f),
                                image = benefitSecondCardData.getImage(),
                                benefitsCount = benefitSecondCardData.benefitsCount,
                                benefitName = benefitSecondCardData.benefitName
                            )
                        }
                    }
                }
            }
            // Extra space at the end of the scroll content, which lets the last cards scroll up
            // away from the bottom edge where the CTA is drawn over the content.
            Spacer(modifier = Modifier.height(PDSGlobal.sizeHeight1100))
        }

        // The CTA exists only in the summary and is aligned to the bottom of the Box, over the
        // scrolling column rather than inside it.
        if(rewardsStatus == Status.COMPLETED){
            PDSButton(
                onClick = { ctaButtonAction() },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(bottom = PDSGlobal.space500, start = PDSGlobal.space500, end = PDSGlobal.space500)
                    .align(Alignment.BottomCenter),
                text = stringResource(R.string.unify_user_onboarding_celebratory_cta_button),
                size = PDSButtonSize.LARGE
            )
        }
    }
}

/**
 * Bordered card with an icon, a bold count and a name. focusable plus clearAndSetSemantics turn
 * the card into a single focus stop whose description is the count followed by the name, and the
 * inner image and texts are hidden from accessibility.
 */
@Composable
fun BenefitCards(
    modifier: Modifier = Modifier,
    image: Int,
    benefitsCount: String,
    benefitName: String
) {
    val contentDescription = "$benefitsCount $benefitName"
    Column(
        modifier = modifier
            .border(
                width = PDSGlobal.borderWidth100,
                color = PDSTheme.colorOutlineNeutralLow,
                shape = RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .background(
                color = PDSTheme.colorBackgroundBaseline,
                shape = RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .wrapContentHeight()
            .padding(PDSGlobal.space200)
            .focusable()
            .clearAndSetSemantics { this.contentDescription = contentDescription },
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space100),
        horizontalAlignment = Alignment.Start
    ) {
        PDSImageContainer(
            modifier = Modifier
                .height(PDSGlobal.sizeHeight200)
                .width(PDSGlobal.sizeWidth200),
            source = image,
            contentDescription = "",
        )
        PDSText(
            text = benefitsCount,
            size = TextToken.Size.Small,
            weight = TextToken.Weight.Bold
        )
        PDSText(
            text = benefitName,
            size = TextToken.Size.Small
        )
    }
}

/**
 * One row of the loading list, whose look depends on status. LOADING and COMPLETED show the icon,
 * high-contrast text and a trailing spinner or checkmark. Any other status shows only low-contrast
 * text, with no icon, no text padding and nothing trailing. The row is not focusable and its
 * semantics are cleared, so screen readers skip it.
 */
@Composable
fun InformationLoadingBar(
    modifier: Modifier = Modifier,
    icon: Int,
    title: String,
    status: Status
) {

    Row(
        modifier = modifier
            .padding(start = PDSGlobal.space400, end = PDSGlobal.space400)
            .fillMaxWidth()
            .wrapContentHeight()
            .border(
                width = PDSGlobal.borderWidth100,
                color = PDSTheme.colorOutlineNeutralLow,
                shape = RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .background(
                color = PDSTheme.colorBackgroundBaseline,
                shape = RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .padding(
                start = PDSGlobal.space400,
                top = PDSGlobal.space200,
                end = PDSGlobal.space400,
                bottom = PDSGlobal.space200
            )
            .focusable(enabled = false)
            .clearAndSetSemantics { },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        if (status == Status.COMPLETED || status == Status.LOADING) {
            PDSImageContainer(
                modifier = Modifier
                    .height(PDSGlobal.sizeHeight400)
                    .width(PDSGlobal.sizeWidth400),
                source = icon,
                contentDescription = "",
            )
        }

        // weight(1f) gives the title all the width left between the icon and the trailing
        // indicator, which pushes the indicator to the end of the row.
        PDSText(
            text = title,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = if(status == Status.COMPLETED || status == Status.LOADING) PDSGlobal.space200 else PDSGlobal.space0),
            color = if (status == Status.COMPLETED || status == Status.LOADING) TextToken.Color.NeutralHigh else TextToken.Color.NeutralLow,
            size = TextToken.Size.Large
        )

        if (status == Status.COMPLETED || status == Status.LOADING) {
            // Inside the outer check only two statuses reach here: LOADING shows a spinner and
            // COMPLETED shows a checkmark tinted with the primary foreground color.
            if (status == Status.LOADING) {
                PDSSpinner(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    size = PDSSpinnerSize.XSMALL
                )
            } else {
                Icon(
                    painter = painterResource(com.dornerel.andztp.R.drawable.checkmark_outlined_16),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .height(PDSGlobal.sizeHeight200)
                        .width(PDSGlobal.sizeWidth200),
                    tint = PDSTheme.colorForegroundPrimary
                )
            }
        }
    }
}

/**
 * Renders one bar for each of the three statuses so their layouts can be compared.
 */
@Preview
@Composable
fun InformationLoadingBarPreview() {
    InformationLoadingBar(
        icon = com.dornerel.andztp.R.drawable.member_outlined_24,
        title = "Account info",
        status = Status.PENDING,
    )
    InformationLoadingBar(
        icon = com.dornerel.andztp.R.drawable.member_outlined_24,
        title = "Account info",
        status = Status.LOADING,
    )
    InformationLoadingBar(
        icon = com.dornerel.andztp.R.drawable.member_outlined_24,
        title = "Account info",
        status = Status.COMPLETED,
    )
}

/**
 * Image-left card with a bold title and a regular subtitle, merged into a single focus stop whose
 * description is the title then the subtitle.
 */
@Composable
fun DiscoverCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    image: Int
) {
    val contentDescription = "$title $subtitle"
    Row(
        modifier = modifier
            .border(
                width = PDSGlobal.borderWidth100,
                color = PDSTheme.colorOutlineNeutralLow,
                shape = RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .background(
                color = PDSTheme.colorBackgroundBaseline,
                shape = RoundedCornerShape(PDSGlobal.borderRadius200)
            )
            .padding(PDSGlobal.space200)
            .focusable()
            .clearAndSetSemantics { this.contentDescription = contentDescription },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PDSImageContainer(
            modifier = Modifier
                .height(PDSGlobal.sizeHeight700)
                .width(PDSGlobal.sizeWidth700)
                .align(Alignment.CenterVertically),
            source = image,
            contentDescription = "",
        )
        Column(
            modifier = Modifier
                .padding(start = PDSGlobal.space300)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PDSText(
                text = title,
                size = TextToken.Size.Small,
                color = TextToken.Color.NeutralHigh,
                weight = TextToken.Weight.Bold
            )
            PDSText(
                text = subtitle,
                size = TextToken.Size.Small,
                color = TextToken.Color.NeutralHigh,
                weight = TextToken.Weight.Regular
            )
        }
    }
}

/**
 * Two discover cards side by side. IntrinsicSize.Min height, together with fillMaxHeight on each
 * card, makes both cards as tall as the taller one when text wraps. weight 1f splits the width
 * left after the space200 gap equally between them.
 */
@Composable
fun DiscoverRow(
    modifier: Modifier = Modifier,
    leftCardTitle: String,
    leftCardSubtitle: String,
    leftCardImage: Int,
    rightCardTitle: String,
    rightCardSubtitle: String,
    rightCardImage: Int
) {
    Row(
        modifier = modifier
            .padding(horizontal = PDSGlobal.space400)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        verticalAlignment = Alignment.Top
    ) {
        DiscoverCard(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            title = leftCardTitle,
            subtitle = leftCardSubtitle,
            image = leftCardImage
        )
        DiscoverCard(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            title = rightCardTitle,
            subtitle = rightCardSubtitle,
            image = rightCardImage
        )
    }
}

/**
 * The deals wrapper is non-null but its data is null, so no deal count exists. Rewards are 0,
 * which is not positive, so the summary here would show no benefit section.
 */
@Preview(showSystemUi = true)
@Composable
fun UnifyUserOnboardingPreview() {
    UnifyUserOnboarding(
        userName = "First Name",
        dealsLiveData = MutableLiveData(DataWrapper(null,DataWrapper.STATUS.SUCCESS,null)),
        rewardsLiveData = MutableLiveData(0),
        )
}
