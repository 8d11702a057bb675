/*
 * Renders the action area of a deal from a ClipDealStatesButtonUiModel, choosing between a clip
 * button, a clipped confirmation, bonus path activation, progress and completion views.
 * ClipDealStatesButton is the entry point: it branches on the deal type and its clipped flag, then
 * hands off to one private state composable. None of these composables navigates on its own; each
 * tap is passed to the shared onLinkClick callback as a ClipDealLinkType. The isOfferDetailsScreen
 * flag reaches each rendered branch and mostly changes width, side padding, centering and where
 * the FreshPass redeem link appears. The preview models and the two preview composables at the end
 * render these branches in card and offer details layouts.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.gg.uma.ui.compose.uimodel.BonusPathState
import com.gg.uma.ui.compose.uimodel.BonusPathTypeUiModel
import com.gg.uma.ui.compose.uimodel.ClipDealLinkType
import com.gg.uma.ui.compose.uimodel.ClipDealStatesButtonUiModel
import com.gg.uma.ui.compose.uimodel.DealTypeUiModel
import com.dornerel.andztp.R
import com.dornerel.coreui.pantry.components.button.PDSButton
import com.dornerel.coreui.pantry.components.button.PDSButtonColor
import com.dornerel.coreui.pantry.components.button.PDSButtonSize
import com.dornerel.coreui.pantry.components.button.PDSButtonVariant
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Composable to render Clip deal states button
 */
@Composable
fun ClipDealStatesButton(uiModel: ClipDealStatesButtonUiModel, onLinkClick: (type: ClipDealLinkType) -> Unit) {
    // Each state composable is emitted into this top-aligned column. States that emit several
    // siblings without their own container, such as the Continuity in-progress text and bar,
    // therefore stack vertically here.
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only Regular and BonusPath are drawn. Any other DealTypeUiModel subtype reaches the else
        // branch and leaves the column empty.
        when (val dealType = uiModel.dealTypeUiModel) {
            is DealTypeUiModel.Regular -> {
                // An unclipped regular deal shows the outlined clip button. Once it is clipped, it
                // shows the clipped confirmation, or the eligible items button under sort variant
                // B on a card.
                if (dealType.isClipped.not()) {
                    RegularDealUnClippedState(onLinkClick, dealType.isOfferDetailsScreen)
                } else {
                    RegularDealClippedState(
                        onLinkClick,
                        dealType.isOfferDetailsScreen,
                        dealType.isDealsSortAbTestVariantB
                    )
                }
            }

            is DealTypeUiModel.BonusPath -> {
                // An unclipped bonus path deal always shows the activate button, whatever its
                // bonus path subtype. Once clipped, the subtype and its state decide what is
                // drawn.
                if (dealType.isClipped.not()) {
                    BonusPathDealUnClippedState(dealType.isOfferDetailsScreen, onLinkClick)
                } else {
                    BonusPathDealClippedState(
                        model = dealType.bonusPathTypeUiModel,
                        isOfferDetailsScreen = dealType.isOfferDetailsScreen,
                        onLinkClick = onLinkClick
                    )
                }
            }

            else -> {}
        }
    }
}

@Composable
private fun BonusPathDealClippedState(
    model: BonusPathTypeUiModel,
    isOfferDetailsScreen: Boolean,
    onLinkClick: (ClipDealLinkType) -> Unit
) {
    // Only Continuity and Behavioural are handled. Any other BonusPathTypeUiModel fails both
    // checks and renders nothing.
    if (model is BonusPathTypeUiModel.Continuity) {
        // Every state other than COMPLETED, including IN_PROGRESS, takes the progress branch
        // below.
        if (model.bonusPathState == BonusPathState.COMPLETED) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The FreshPass flag is forwarded so that the completed row can place the redeem
                // link inside itself, but it does so only on offer details.
                BonusPathCompletedState(
                    isOfferDetailsScreen = isOfferDetailsScreen,
                    isFreshPassBonusPath = model.isFreshPassBonusPath,
                    onLinkClick = onLinkClick
                )
                // On a card the redeem link goes below the completed row instead. Together with
                // the in-row placement on offer details, this shows the link exactly once in
                // either layout.
                if (model.isFreshPassBonusPath && !isOfferDetailsScreen) {
                    RedeemFreshPassOfferLink(onLinkClick)
                }
            }
        } else {
            val purchasedText = stringResource(id = R.string.purchased_challenges)
            // The label is one annotated string with two spans: the purchased prefix in black
            // followed by a space, then the challenge text (for example "2 / 4") in the theme's
            // primary background color.
            val ada = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = PDSGlobal.colorGeneralBlackA100
                    )
                ) {
                    append("$purchasedText ")
                }
                withStyle(
                    style = SpanStyle(
                        color = PDSTheme.colorBackgroundPrimary
                    )
                ) {
                    append(model.bonusPathChallengeText)
                }
            }
            PDSText(
                text = ada,
                modifier = Modifier.clearAndSetSemantics {
                    // clearAndSetSemantics replaces the spoken form of the styled spans. A screen
                    // reader hears the prefix followed by bonusPathChallengeAdaText, which can be
                    // worded differently from the visible challenge text.
                    this.contentDescription = "$purchasedText ${model.bonusPathChallengeAdaText}"
                },
                color = TextToken.Color.NeutralHigh,
                size = TextToken.Size.Small
            )
            // Converts a 0 to 100 percentage into the 0 to 1 fraction the bar expects. For
            // example, 50.0 becomes 0.5, and a null percentage becomes 0, which draws an empty
            // fill.
            val progress = model.challengePercentage?.toFloat()?.div(100f) ?: 0.0f
            // The text and the bar are emitted as siblings, so they stack in the caller's column
            // rather than in a container of their own.
            HorizontalProgressBar(progress, model.isTempProgress)
        }
    } else if (model is BonusPathTypeUiModel.Behavioural) {
        if (model.bonusPathState == BonusPathState.COMPLETED) {
            // isFreshPassBonusPath is left at its default of false, so a completed behavioural
            // path never shows the redeem link.
            BonusPathCompletedState(
                isOfferDetailsScreen = isOfferDetailsScreen,
                onLinkClick = onLinkClick
            )
        } else {
            // On a card, an in-progress behavioural path shows a status label with a text link
            // under it. On offer details it becomes a full-width filled button instead. Both
            // controls report BEHAVIORAL_OFFER_NAVIGATION.
            if (!isOfferDetailsScreen) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    PDSText(
                        text = stringResource(id = coil.compose.base.R.string.in_progress),
                        modifier = Modifier.padding(top = 4.dp),
                        color = TextToken.Color.Primary,
                        size = TextToken.Size.Small,
                        textAlign = TextAlign.Center,
                        weight = TextToken.Weight.Regular
                    )
                    // orEmpty turns a missing link text into an empty string, so the link is still
                    // built when the model carries no text.
                    PDSLink(
                        text = model.qualificationBehaviorLinkText.orEmpty(),
                        color = LinkToken.Color.NeutralHigh,
                        size = LinkToken.Size.Small,
                        weight = LinkToken.Weight.Regular,
                        onClick = { onLinkClick(ClipDealLinkType.BEHAVIORAL_OFFER_NAVIGATION) }
                    )
                }
            } else {
                PDSButton(
                    label = model.qualificationBehaviorLinkText,
                    onClick = { onLinkClick(ClipDealLinkType.BEHAVIORAL_OFFER_NAVIGATION) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(horizontal = 50.dp),
                    color = PDSButtonColor.PRIMARY,
                    size = PDSButtonSize.MEDIUM,
                    variant = PDSButtonVariant.FILLED
                )
            }
        }
    }
}

/**
 * Activation button for a bonus path deal that is not yet clipped; it reports ACTIVATE. Like the
 * regular clip button, it uses 50dp side padding on offer details and 4dp on a card.
 */
@Composable
private fun BonusPathDealUnClippedState(
    isOfferDetailsScreen: Boolean,
    onLinkClick: (ClipDealLinkType) -> Unit
) {
    PDSButton(
        label = stringResource(id = R.string.bonus_path_activate),
        onClick = { onLinkClick(ClipDealLinkType.ACTIVATE) },
        modifier = Modifier
            .height(40.dp)
            .fillMaxWidth()
            .then(
                if (isOfferDetailsScreen) {
                    Modifier.padding(horizontal = 50.dp, vertical = 0.dp)
                } else {
                    Modifier.padding(
                        horizontal = 4.dp,
                        vertical = 0.dp
                    )
                }
            ),
        color = PDSButtonColor.PRIMARY,
        variant = PDSButtonVariant.OUTLINED
    )
}

/**
 * Outlined clip button for an unclipped regular deal. It reports CLIP_DEAL and leaves what
 * clipping does to the caller.
 */
@Composable
private fun RegularDealUnClippedState(
    onLinkClick: (ClipDealLinkType) -> Unit,
    isOfferDetailsScreen: Boolean
) {
    PDSButton(
        label = stringResource(id = R.string.coreui_clip_deal_text),
        onClick = { onLinkClick(ClipDealLinkType.CLIP_DEAL) },
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .then(if (isOfferDetailsScreen) Modifier.padding(horizontal = 50.dp, vertical = 0.dp) else Modifier.padding(horizontal = 4.dp, vertical = 0.dp)),
        color = PDSButtonColor.PRIMARY,
        size = PDSButtonSize.MEDIUM,
        variant = PDSButtonVariant.OUTLINED
    )
}

/**
 * Redeem link used by both completed layouts, inside the row on offer details and below it on a
 * card. It reports REDEEM_FRESH_PASS_OFFER.
 */
@Composable
private fun RedeemFreshPassOfferLink(
    onLinkClick: (ClipDealLinkType) -> Unit
) {
    PDSLink(
        text = stringResource(id = R.string.freshpass_bonus_path_cta_link),
        color = LinkToken.Color.Primary,
        size = LinkToken.Size.Small,
        weight = LinkToken.Weight.Regular,
        onClick = { onLinkClick(ClipDealLinkType.REDEEM_FRESH_PASS_OFFER) }
    )
}

@Composable
private fun RegularDealClippedState(
    onLinkClick: (ClipDealLinkType) -> Unit,
    isOfferDetailsScreen: Boolean,
    isDealsSortAbTestVariantB: Boolean
) {
    when {
        // With AB test variant B outside the offer details screen, an eligible items button replaces the clipped state
        isDealsSortAbTestVariantB && !isOfferDetailsScreen -> {
            PDSButton(
                label = stringResource(id = R.string.eligible_items_cta_text),
                onClick = { onLinkClick(ClipDealLinkType.ELIGIBLE_ITEMS) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = 4.dp, vertical = 0.dp),
                color = PDSButtonColor.PRIMARY,
                size = PDSButtonSize.MEDIUM,
                variant = PDSButtonVariant.FILLED
            )
        }

        else -> {
            // ClippedContent emits a row and a link as two siblings with no container of its own.
            // The wrapper chosen below therefore decides whether they sit side by side or stack.
            @Composable
            fun ClippedContent() {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The empty description and the cleared semantics hide the checkmark from
                    // accessibility services, so only the clipped text beside it is announced.
                    Image(
                        painter = painterResource(id = R.drawable.ic_checkmark_circle_filled_green),
                        contentDescription = "",
                        modifier = Modifier.requiredSize(12.dp).clearAndSetSemantics { }
                    )
                    PDSText(
                        text = stringResource(id = com.dornerel.mcommerce.android.R.string.clipped_text),
                        modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                        color = TextToken.Color.Positive,
                        size = TextToken.Size.Small,
                        textAlign = TextAlign.Center,
                        weight = TextToken.Weight.Regular
                    )
                }
                // The all clipped deals link reports CLIP_DEAL, the same link type the unclipped
                // clip button sends.
                PDSLink(
                    text = stringResource(id = com.dornerel.mcommerce.android.R.string.all_clipped_deals),
                    color = LinkToken.Color.Primary,
                    size = LinkToken.Size.Small,
                    weight = LinkToken.Weight.Regular,
                    onClick = { onLinkClick(ClipDealLinkType.CLIP_DEAL) }
                )
            }

            // On offer details, the row and link line up horizontally, centred across the full
            // width. On a card they stack and stay left aligned.
            if (isOfferDetailsScreen) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ClippedContent()
                }
            } else {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ClippedContent()
                }
            }
        }
    }
}

/**
 * Completed row with a checkmark and a completed label. The FreshPass redeem link is added inside
 * the row only on offer details; on a card the caller draws it below instead.
 */
@Composable
private fun BonusPathCompletedState(
    isOfferDetailsScreen: Boolean,
    isFreshPassBonusPath: Boolean = false,
    onLinkClick: (ClipDealLinkType) -> Unit
) {
    // On offer details, full width combined with centered arrangement centres the icon and label.
    // On a card the row only wraps its content.
    Row(
        modifier = if (isOfferDetailsScreen) Modifier.fillMaxWidth() else Modifier.wrapContentWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Hidden from accessibility in the same way as the clipped checkmark, so only the
        // completed label is read.
        Image(
            painter = painterResource(id = R.drawable.ic_checkmark_circle_filled_green),
            contentDescription = "",
            modifier = Modifier.requiredSize(12.dp).clearAndSetSemantics { }
        )
        // maxLines of 1 keeps the completed label on one line, sharing the row with the icon and,
        // on offer details, the redeem link.
        PDSText(
            text = stringResource(id = R.string.bonus_path_ada_completed),
            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
            color = TextToken.Color.Positive,
            size = TextToken.Size.Small,
            textAlign = TextAlign.Center,
            maxLines = 1,
            weight = TextToken.Weight.Regular
        )
        // Both flags must hold. In the card layout, BonusPathDealClippedState adds the link under
        // this row instead.
        if (isFreshPassBonusPath) {
            if (isOfferDetailsScreen) {
                RedeemFreshPassOfferLink(onLinkClick)
            }
        }
    }
}

/**
 * Draws a 6dp rounded track with a fill whose width is progress times the track width. For
 * example, progress 0.5 on a 300px wide canvas gives a 150px fill.
 */
@Composable
private fun HorizontalProgressBar(progress: Float, isTempProgress: Boolean) {
    // The color is resolved before the Canvas because colorResource is composable and cannot be
    // called inside the draw lambda. Temporary progress uses its own resource color; otherwise the
    // theme's primary foreground is used.
    val colorForegroundPrimary = if (isTempProgress) {
        colorResource(id = R.color.uma_temp_progress_bar)
    } else {
        PDSTheme.colorForegroundPrimary
    }
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(6.dp)
    ) {
        // A 3dp radius is half the 6dp height, so both the track and the fill get fully rounded
        // ends.
        val cornerRadius = CornerRadius(3.dp.toPx(), 3.dp.toPx())
        // The full-size track is drawn first so the fill drawn next lands on top of it. Drawing
        // them in the other order would cover the fill.
        drawRoundRect(
            color = PDSGlobal.colorGeneralBlue10,
            size = size,
            cornerRadius = cornerRadius
        )
        // size.copy keeps the full height and scales only the width. Progress 0 gives a zero-width
        // fill, leaving only the track visible.
        drawRoundRect(
            color = colorForegroundPrimary,
            size = size.copy(width = progress * size.width),
            cornerRadius = cornerRadius
        )
    }
}

//******************************  Preview UI  *********************************************//

internal val clipDealButtonNotClippedOnCard = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.Regular(
        isClipped = false,
        isOfferDetailsScreen = false,
        isDealsSortAbTestVariantB = false
    )
)

/**
 * Clipped regular deal on a card without the sort variant. It shows the checkmark, the clipped
 * text and the stacked all clipped deals link.
 */
internal val clipDealButtonClippedOnCard = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.Regular(
        isClipped = true,
        isOfferDetailsScreen = false,
        isDealsSortAbTestVariantB = false
    )
)

/**
 * The same clipped card, but sort variant B replaces the confirmation with the filled eligible
 * items button.
 */
internal val clipDealButtonClippedOnCardWithDealsSortVariantB = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.Regular(
        isClipped = true,
        isOfferDetailsScreen = false,
        isDealsSortAbTestVariantB = true
    )
)

/**
 * Not clipped on offer details, so the clip button gets the wider 50dp side padding.
 */
private val clipDealButtonNotClippedOnOfferDetails = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.Regular(
        isClipped = false,
        isOfferDetailsScreen = true,
        isDealsSortAbTestVariantB = false
    )
)

/**
 * Clipped on offer details, so the confirmation and link sit in one centred row.
 */
private val clipDealButtonClippedOnOfferDetails = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.Regular(
        isClipped = true,
        isOfferDetailsScreen = true,
        isDealsSortAbTestVariantB = false
    )
)

/**
 * isClipped false sends this model to the activate button, so its Continuity state is never read.
 */
internal val clipBonusPathDealButtonNotClippedOnCard = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.BonusPath(
        isClipped = false,
        isOfferDetailsScreen = false,
        bonusPathTypeUiModel = BonusPathTypeUiModel.Continuity(
            bonusPathState = BonusPathState.IN_PROGRESS,
            isFreshPassBonusPath = false
        )
    )
)

private val clipBonusPathDealButtonNotClippedOnDetails = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.BonusPath(
        isClipped = false,
        isOfferDetailsScreen = true,
        bonusPathTypeUiModel = BonusPathTypeUiModel.Continuity(
            bonusPathState = BonusPathState.IN_PROGRESS,
            isFreshPassBonusPath = false
        )
    )
)

/**
 * A percentage of 50.0 fills half the bar, and "2 / 4" appears after the purchased prefix. With no
 * ada text set, what a screen reader hears after the prefix depends on that field's default.
 */
internal val clipBonusPathDealInProgressOnCard = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.BonusPath(
        isClipped = true,
        isOfferDetailsScreen = false,
        bonusPathTypeUiModel = BonusPathTypeUiModel.Continuity(
            bonusPathState = BonusPathState.IN_PROGRESS,
            bonusPathChallengeText = "2 / 4",
            challengePercentage = 50.0,
            isFreshPassBonusPath = false
        )
    )
)

private val clipBonusPathDealInProgressOnOfferDetails = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.BonusPath(
        isClipped = true,
        isOfferDetailsScreen = true,
        bonusPathTypeUiModel = BonusPathTypeUiModel.Continuity(
            bonusPathState = BonusPathState.IN_PROGRESS,
            bonusPathChallengeText = "2 / 4",
            challengePercentage = 50.0,
            isFreshPassBonusPath = false
        )
    )
)

/**
 * isTempProgress switches the fill to the temporary progress color resource, while the track stays
 * the same.
 */
private val clipBonusPathDealInProgressTempProgressOnOfferDetails = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.BonusPath(
        isClipped = true,
        isOfferDetailsScreen = true,
        bonusPathTypeUiModel = BonusPathTypeUiModel.Continuity(
            bonusPathState = BonusPathState.IN_PROGRESS,
            bonusPathChallengeText = "0.00 / 5.00 lbs",
            challengePercentage = 50.0,
            isFreshPassBonusPath = false,
            isTempProgress = true
        )
    )
)

/**
 * Completed Continuity on a card without FreshPass shows only the wrapped completed row.
 */
internal val clipBonusPathDealButtonCompletedOnCard = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.BonusPath(
        isClipped = true,
        isOfferDetailsScreen = false,
        bonusPathTypeUiModel = BonusPathTypeUiModel.Continuity(
            bonusPathState = BonusPathState.COMPLETED,
            isFreshPassBonusPath = false
        )
    )
)

/**
 * FreshPass completed on a card places the redeem link under the completed row.
 */
internal val clipBonusPathFreshPassDealButtonCompletedOnCard = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.BonusPath(
        isClipped = true,
        isOfferDetailsScreen = false,
        bonusPathTypeUiModel = BonusPathTypeUiModel.Continuity(
            bonusPathState = BonusPathState.COMPLETED,
            isFreshPassBonusPath = true
        )
    )
)

/**
 * Behavioural in progress on a card shows the in-progress label, with this text as the link below
 * it.
 */
internal val clipBonusPathBehaviouralButtonInProgressOnCard = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.BonusPath(
        isClipped = true,
        isOfferDetailsScreen = false,
        bonusPathTypeUiModel = BonusPathTypeUiModel.Behavioural(
            bonusPathState = BonusPathState.IN_PROGRESS,
            qualificationBehaviorLinkText = "Go to Account Settings"
        )
    )
)

/**
 * On offer details, the same behavioural text becomes the label of a filled full-width button.
 */
private val clipBonusPathBehaviouralButtonInProgressOnDetails = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.BonusPath(
        isClipped = true,
        isOfferDetailsScreen = true,
        bonusPathTypeUiModel = BonusPathTypeUiModel.Behavioural(
            bonusPathState = BonusPathState.IN_PROGRESS,
            qualificationBehaviorLinkText = "Go to Account Settings"
        )
    )
)

/**
 * Completed on offer details without FreshPass shows the centred completed row with no link.
 */
private val clipBonusPathDealButtonCompletedOnDetails = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.BonusPath(
        isClipped = true,
        isOfferDetailsScreen = true,
        bonusPathTypeUiModel = BonusPathTypeUiModel.Continuity(
            bonusPathState = BonusPathState.COMPLETED,
            isFreshPassBonusPath = false
        )
    )
)

/**
 * FreshPass completed on offer details places the redeem link inside the centred completed row.
 */
private val clipBonusPathFreshPassDealButtonCompletedOnDetails = ClipDealStatesButtonUiModel(
    dealTypeUiModel = DealTypeUiModel.BonusPath(
        isClipped = true,
        isOfferDetailsScreen = true,
        bonusPathTypeUiModel = BonusPathTypeUiModel.Continuity(
            bonusPathState = BonusPathState.COMPLETED,
            isFreshPassBonusPath = true
        )
    )
)

/**
 * Renders the regular deal states: the card variants in a fixed two-column grid, then the offer
 * details variants directly in the full-width column.
 */
@Preview
@Composable
private fun ClipDealButtonForRegularDealPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(45.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PDSText(
            text = "Regular Deals",
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold,
            textDecoration = TextDecoration.Underline
        )

        PDSText(
            text = "On Card",
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold
        )

        // Every item passes an empty click lambda, so taps do nothing in the preview.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(25.dp),
            horizontalArrangement = Arrangement.spacedBy(25.dp)
        ) {
            // Card Tiles
            item { ClipDealStatesButton(clipDealButtonNotClippedOnCard) { } }
            item { ClipDealStatesButton(clipDealButtonClippedOnCard) { } }
            item { ClipDealStatesButton(clipDealButtonClippedOnCardWithDealsSortVariantB) { } }
        }

        HorizontalDivider()

        PDSText(
            text = "On Offer details",
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold
        )

        // Placed outside the grid, so the offer details variants take the full column width, as
        // they would on that screen.
        ClipDealStatesButton(clipDealButtonNotClippedOnOfferDetails) { }

        ClipDealStatesButton(clipDealButtonClippedOnOfferDetails) { }
    }
}

/**
 * Same layout for the bonus path states, including the temporary progress and behavioural variants
 * on offer details.
 */
@Preview
@Composable
private fun ClipDealButtonForBonusPathDealsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PDSText(
            text = "Bonus Path Deals",
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold,
            textDecoration = TextDecoration.Underline
        )

        PDSText(
            text = "On Card",
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold
        )

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(25.dp),
            horizontalArrangement = Arrangement.spacedBy(25.dp)
        ) {
            // Card Tiles
            item { ClipDealStatesButton(clipBonusPathDealButtonNotClippedOnCard) { } }
            // In-progress Continuity on a card shows the challenge text above the half-filled bar.
            item { ClipDealStatesButton(clipBonusPathDealInProgressOnCard) { } }
            item { ClipDealStatesButton(clipBonusPathDealButtonCompletedOnCard) { } }
            item { ClipDealStatesButton(clipBonusPathFreshPassDealButtonCompletedOnCard) { } }
            item { ClipDealStatesButton(clipBonusPathBehaviouralButtonInProgressOnCard) { } }
        }

        HorizontalDivider()

        PDSText(
            text = "On Offer details",
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold
        )

        ClipDealStatesButton(clipBonusPathDealButtonNotClippedOnDetails) { }

        ClipDealStatesButton(clipBonusPathDealInProgressOnOfferDetails) { }

        ClipDealStatesButton(clipBonusPathDealButtonCompletedOnDetails) { }

        ClipDealStatesButton(clipBonusPathFreshPassDealButtonCompletedOnDetails) { }

        // Shows the temporary progress fill color next to the normal in-progress model rendered
        // above it.
        ClipDealStatesButton(clipBonusPathDealInProgressTempProgressOnOfferDetails) { }

        ClipDealStatesButton(clipBonusPathBehaviouralButtonInProgressOnDetails) { }
    }
}
