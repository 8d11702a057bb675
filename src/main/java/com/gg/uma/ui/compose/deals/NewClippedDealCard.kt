/*
 * Draws one clipped-deal card in Compose from a NewClippedDealCardUiModel: a tag, the deal image,
 * price lines, name, description with expiry, an optional bonus-path section and a row of links.
 * NewClippedDealCard builds the layout and hands the model, the card's index and the onLinkClick
 * callback down to private helpers, so every tap reports which card and which ClickableLinkType
 * was hit. The index also sets accessibility traversal order, with each part of a card taking
 * index * 10 plus a fixed offset from 1 to 6. Focus is shared with the caller through
 * FocusRequesters and focusedItemIndex: only the card whose index matches can take focus. The
 * preview models at the end feed the card one case per bonus-path state, deal type and pricing
 * variant.
 */
package com.gg.uma.ui.compose.deals

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.extension.isNotNullOrEmptySafeCheck
import com.gg.uma.ui.compose.uimodel.BonusPathState
import com.gg.uma.ui.compose.uimodel.ClickableLinkType
import com.gg.uma.ui.compose.uimodel.DealTagType
import com.gg.uma.ui.compose.uimodel.DealType
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagFixed
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * Top-level card. The caller passes focusRequester and focusRequesters.first, which are both
 * attached to the main row, and focusRequesters.second, which goes to the "offer details" link.
 * This lets the caller move focus either to the card body or to its link. The index must be unique
 * per card so that traversal indices do not collide.
 */
@Suppress("LongParameterList")
@Composable
fun NewClippedDealCard(
    uiModel: NewClippedDealCardUiModel,
    isExpanded: Boolean,
    onLinkClick: (NewClippedDealCardUiModel, ClickableLinkType, Int) -> Unit,
    focusRequesters: Pair<FocusRequester, FocusRequester>,
    focusRequester: FocusRequester,
    focusedItemIndex: Int,
    index: Int,
) {
    // The outer column pads only the end and bottom edges. The start inset comes from the inner
    // row, so the Label tag can sit flush at the top-left.
    Column(
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space50),
        modifier =
        Modifier
            .fillMaxWidth()
            .background(PDSGlobal.colorGeneralWhiteA100)
            .padding(end = PDSGlobal.space400, bottom = PDSGlobal.space400)
            .semantics { }
    ) {
        // The label is always composed, even for DealTagType.NONE, where it is only made
        // transparent. This keeps every card's content at the same vertical offset.
        Label(model = uiModel, index = index)
        // The whole body row is clickable and reports OFFER_DETAILS. The link further down reports
        // OFFER_DETAILS_LINK, so the caller can tell a tap on the body from a tap on the link.
        Row(
            modifier = Modifier
                .padding(start = PDSGlobal.space300)
                .focusRequester(focusRequester)
                .focusRequester(focusRequesters.first)
                .focusable(index == focusedItemIndex)
                .clickable {
                    onLinkClick(uiModel, ClickableLinkType.OFFER_DETAILS, index)
                }
                .semantics {
                    // Body row gets slot 2, e.g. card index 3 gives traversal index 32, read right
                    // after its tag at 31.
                    traversalIndex = (index * 10 + 2).toFloat()
                },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
        ) {
            // The image has an empty content description, so the screen reader announces the deal
            // through its text rather than the picture.
            PDSImageContainer(
                modifier = Modifier.size(
                    PDSGlobal.sizeHeight900,
                ),
                source = uiModel.dealImageUrl,
                "",
            )
            // weight(1f) gives the text column all the width left after the fixed-size image.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200),
                ) {
                    PDSText(
                        text = uiModel.priceText,
                        weight = TextToken.Weight.SemiBold,
                        size = TextToken.Size.Medium,
                        maxLines = 1,
                    )
                    // The struck-through regular price appears only when the model carries one.
                    // Otherwise the row holds just priceText.
                    if (uiModel.regularPrice.isNotNullOrEmptySafeCheck()) {
                        // orEmpty turns the nullable regularPrice into a String for
                        // FPUtils.appendDollar. The null case was already excluded by the check
                        // above.
                        val regularPrice = with(FPUtils) { uiModel.regularPrice.orEmpty().appendDollar() }
                        // The fp_original_price resource is used as a format string and the
                        // formatted price is inserted into it. This gives the spoken label its
                        // wording, since the line-through styling itself is not announced.
                        val regularPriceContentDesc = String.format(
                            stringResource(R.string.fp_original_price),
                            regularPrice
                        )
                        PDSText(
                            text = regularPrice,
                            textDecoration = TextDecoration.LineThrough,
                            size = TextToken.Size.Medium,
                            maxLines = 1,
                            modifier = Modifier.semantics {
                                contentDescription = regularPriceContentDesc
                            }
                        )
                    }
                }
                PDSText(
                    text = uiModel.dealName,
                    size = TextToken.Size.Medium,
                    weight = TextToken.Weight.SemiBold,
                    maxLines = 1,
                    modifier = Modifier.padding(top = PDSGlobal.space50),
                )

                // The description row always follows the name. The bonus-path and link sections
                // stack below it in a fixed order.
                DealDescription(uiModel)
                // DealType values are enum singletons, so this identity check behaves like !=.
                // REGULAR deals skip the bonus-path section entirely.
                if (uiModel.dealType !== DealType.REGULAR) {
                    BonusPathDetails(uiModel, index, onLinkClick)
                }
                // focusRequesters.second is passed down to the "offer details" link, so the caller
                // can focus that link directly.
                BottomClickableLinks(
                    uiModel,
                    index,
                    focusedItemIndex,
                    focusRequesters.second,
                    isExpanded,
                    onLinkClick
                )
            }
        }
    }
}

/**
 * Maps dealTagType to the tag's text, color and opacity. The tag is pinned to the top-left corner.
 */
@Composable
private fun Label(model: NewClippedDealCardUiModel, index: Int) {
    // These defaults (neutral color, empty text, full opacity) stay in force for any tag type not
    // matched below, through the empty else branch.
    var color = PDSTagColor.NEUTRAL
    var text = ""
    var alpha = PDSGlobal.opacity1000

    when (model.dealTagType) {
        DealTagType.BONUS_PATH -> {
            text = stringResource(R.string.bonus_path_tag)
            color = PDSTagColor.LIME
        }
        DealTagType.ITEMS_YOU_BUY -> {
            text = stringResource(R.string.item_you_buy_tag)
            color = PDSTagColor.NEUTRAL
        }
        // NONE keeps the tag in the layout at opacity0. It still takes up space but is not
        // visible.
        DealTagType.NONE -> {
            alpha = PDSGlobal.opacity0
            text = ""
        }
        else -> {}
    }
    PDSTag(
        label = text,
        color = color,
        fixed = PDSTagFixed.TOP_LEFT,
        modifier = Modifier
            .alpha(alpha)
            .semantics {
                // Each card reserves ten traversal slots so its parts are read in order.
                traversalIndex = (index * 10 + 1).toFloat()
            }
    )
}

/**
 * Shows the description, then at most one expiry element. The expiring-soon tag wins over
 * expiresText, and if both strings are empty only the description is shown.
 */
@Composable
private fun DealDescription(model: NewClippedDealCardUiModel) {
    Row(
        modifier = Modifier.padding(top = PDSGlobal.space50),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The description gets weight(1f) and a single line, so it shrinks and truncates. The
        // expiry parts after it keep their full width.
        PDSText(
            text = model.description,
            size = TextToken.Size.Small,
            weight = TextToken.Weight.Regular,
            textAlign = TextAlign.Start,
            color = TextToken.Color.NeutralHigh,
            maxLines = 1,
            modifier = Modifier
                .wrapContentWidth(Alignment.Start)
                .weight(1f)
        )
        if (model.expiringSoonLabelText.isNotEmpty()) {
            // This separator dot has no traversal index or description of its own. It only
            // visually divides the description from the tag.
            PDSText(
                text = " • ",
                size = TextToken.Size.Small,
                weight = TextToken.Weight.Regular,
                textAlign = TextAlign.Center,
                color = TextToken.Color.NeutralMedium,
                maxLines = 1,
                modifier = Modifier.semantics { }
            )
            // requiredWidth(IntrinsicSize.Max) keeps the tag at its full text width, so the
            // truncation falls on the description instead.
            PDSTag(
                label = model.expiringSoonLabelText,
                color = PDSTagColor.LIME,
                modifier = Modifier.requiredWidth(IntrinsicSize.Max)
            )
        } else if (model.expiresText.isNotEmpty()) {
            // The bullet is inlined into the text here. The screen reader reads expiryAnnouncement
            // in place of the visible string.
            PDSText(
                text = " • ${model.expiresText}",
                size = TextToken.Size.Small,
                weight = TextToken.Weight.Regular,
                textAlign = TextAlign.Start,
                color = TextToken.Color.NeutralMedium,
                maxLines = 1,
                modifier = Modifier.semantics {
                    contentDescription = model.expiryAnnouncement
                }
            )
        }
    }
}

/**
 * Chooses between three layouts. COMPLETED shows the completed row for any deal type. An
 * unfinished BONUS_PATH_CONTINUITY deal shows challenge text and a progress bar. Any other
 * unfinished non-regular deal shows "in progress" plus a navigation link.
 */
@Suppress("LongMethod")
@Composable
private fun BonusPathDetails(
    model: NewClippedDealCardUiModel,
    index: Int,
    onLinkClick: (NewClippedDealCardUiModel, ClickableLinkType, Int) -> Unit
) {
    if (model.bonusPathState == BonusPathState.COMPLETED) {
        BonusPathCompletedState(index = index)
    } else {
        if (model.dealType == DealType.BONUS_PATH_CONTINUITY) {
            // A single text holds two colored spans: the purchased_challenges label followed by a
            // space in black, then bonusPathChallengeText in the primary color. The whole line is
            // read as one item at slot 3.
            PDSText(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = PDSGlobal.colorGeneralBlackA100)) {
                        append(stringResource(com.dornerel.andztp.R.string.purchased_challenges) + " ")
                    }
                    withStyle(SpanStyle(color = PDSTheme.colorBackgroundPrimary)) {
                        append(model.bonusPathChallengeText)
                    }
                },
                size = TextToken.Size.Small,
                color = TextToken.Color.NeutralHigh,
                modifier = Modifier.padding(
                    top = PDSGlobal.space100,
                    bottom = PDSGlobal.space200
                ).semantics {
                    traversalIndex = (index * 10 + 3).toFloat()
                },
            )
            // challengePercentage is on a 0 to 100 scale and is turned into a fraction. For
            // example, 50.0 gives 0.5, and null gives 0f, an empty bar.
            HorizontalProgressBar(model.challengePercentage?.let {
                it.toFloat() / 100f
            } ?: 0f)
        } else {
            // The in-progress label shares slot 3 with the continuity text and the completed row.
            // Only one of the three is composed at a time, so they never clash.
            PDSText(
                text = stringResource(coil.compose.base.R.string.in_progress),
                size = TextToken.Size.Small,
                weight = TextToken.Weight.SemiBold,
                color = TextToken.Color.Primary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(
                    top = PDSGlobal.space100,
                ).semantics {
                    traversalIndex = (index * 10 + 3).toFloat()
                }
            )
            // A null qualificationBehaviorLinkText yields a link with empty text. Its tap still
            // reports BEHAVIORAL_OFFER_NAVIGATION with this card's index.
            PDSLink(
                size = LinkToken.Size.Small,
                weight = LinkToken.Weight.SemiBold,
                color = LinkToken.Color.NeutralHigh,
                text = model.qualificationBehaviorLinkText ?: "",
                onClick = {
                    onLinkClick(model, ClickableLinkType.BEHAVIORAL_OFFER_NAVIGATION, index)
                },
                modifier = Modifier.semantics {
                    // Slot 4 puts this link after the in-progress label and before the bottom
                    // links at slot 5.
                    traversalIndex = (index * 10 + 4).toFloat()
                 }
            )
        }
    }
}

/**
 * Shows a green check icon next to the completed text. The icon has an empty description, so only
 * the text, at slot 3, is announced.
 */
@Composable
private fun BonusPathCompletedState(index: Int) {
    Row(
        modifier = Modifier.padding(
            top = PDSGlobal.space200,
            bottom = PDSGlobal.space200,
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(com.dornerel.andztp.R.drawable.ic_checkmark_circle_filled_green),
            contentDescription = "",
            modifier = Modifier.requiredSize(PDSGlobal.space300)
        )
        PDSText(
            text = stringResource(com.dornerel.andztp.R.string.bonus_path_ada_completed),
            size = TextToken.Size.Small,
            weight = TextToken.Weight.Regular,
            textAlign = TextAlign.Center,
            color = TextToken.Color.Positive,
            modifier = Modifier.padding(start = PDSGlobal.space100)
                .semantics {
                    traversalIndex = (index * 10 + 3).toFloat()
                }
        )
    }
}

/**
 * Draws a rounded track at full width with the progress fill over it. progress is a fraction where
 * 0.5 fills half the width.
 */
@Composable
private fun HorizontalProgressBar(progress: Float) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(PDSGlobal.sizeHeight50)
    ) {
        // borderRadius100 is a Dp value, converted to pixels inside the draw scope because
        // drawRoundRect takes pixel corner radii.
        val cornerRadiusPx = PDSGlobal.borderRadius100.toPx()

        // The track is drawn first. The fill drawn next must paint over it, so swapping the two
        // calls would hide the progress.
        drawRoundRect(
            color = PDSGlobal.colorGeneralBlue10,
            size = size,
            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
        )

        // The fill width scales the canvas width by progress. For example, with a 300 px canvas
        // and progress 0.5 the fill is 150 px wide and as tall as the track.
        drawRoundRect(
            color = PDSTheme.colorForegroundPrimary,
            size = Size(width = size.width * progress, height = size.height),
            cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx)
        )
    }
}

/**
 * Puts the "offer details" link at the start and, when present, the eligible-items toggle at the
 * end, using SpaceBetween.
 */
@Composable
private fun BottomClickableLinks(
    model: NewClippedDealCardUiModel,
    index: Int,
    focusedItemIndex: Int,
    focusRequester: FocusRequester,
    isExpanded: Boolean,
    onLinkClick: (NewClippedDealCardUiModel, ClickableLinkType, Int) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = PDSGlobal.space100),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // This link takes the caller's focus requester and, like the body row, is focusable only
        // on the card matching focusedItemIndex.
        PDSLink(
            text = stringResource(R.string.offer_details),
            color = LinkToken.Color.Primary,
            size = LinkToken.Size.Small,
            weight = LinkToken.Weight.Regular,
            modifier = Modifier.focusRequester(focusRequester)
                .focusable(index == focusedItemIndex)
                .semantics {
                    traversalIndex = (index * 10 + 5).toFloat()
                },
            onClick = {
                onLinkClick(model, ClickableLinkType.OFFER_DETAILS_LINK, index)
            }
        )
        // The eligible-items toggle appears only for deals that have UPCs or are health coupons.
        // Otherwise the row holds just the "offer details" link.
        if (model.hasUPCs || model.isHealthCoupon) {
            EligibleItemsLink(model, index, isExpanded, onLinkClick)
        }
    }
}

/**
 * A single clickable row toggles the eligible-items list. The caller owns isExpanded and passes it
 * back in. This composable only reports ELIGIBLE_ITEMS and shows state through its wording and the
 * chevron's rotation.
 */
@Composable
private fun EligibleItemsLink(
    model: NewClippedDealCardUiModel,
    index: Int,
    isExpanded: Boolean,
    onLinkClick: (NewClippedDealCardUiModel, ClickableLinkType, Int) -> Unit
) {
    // The spoken description and the click action label both follow isExpanded. The screen reader
    // therefore announces the current state and what a tap will do.
    val description = if (isExpanded) {
        stringResource(id = R.string.eligible_items_expanded)
    } else {
        stringResource(id = R.string.eligible_items_collapsed)
    }
    val label = if (isExpanded) {
        stringResource(id = R.string.collapse)
    } else {
        stringResource(id = com.dornerel.andztp.R.string.expand)
    }
    // semantics is applied before clickable, so the row carries slot 6 and the state description
    // and is announced as one element.
    val rowModifier = Modifier.semantics {
        traversalIndex = (index * 10 + 6).toFloat()
        contentDescription = description
    }.clickable(
        onClickLabel = label
    ) {
        onLinkClick(model, ClickableLinkType.ELIGIBLE_ITEMS, index)
    }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space100, Alignment.End),
        modifier = rowModifier
    ) {
        PDSText(
            text = stringResource(R.string.eligible_items),
            size = TextToken.Size.Small,
            weight = TextToken.Weight.Regular,
            color = TextToken.Color.Primary,
            modifier = Modifier.semantics { }
        )
        // The chevron animates between 0 degrees when collapsed and -180 degrees when expanded,
        // over animationDuration500. For example, it flips from pointing down to pointing up on
        // expand.
        val rotation = animateFloatAsState(
            targetValue = if (!isExpanded) 0f else -180f,
            label = "ExpandableAnimation",
            animationSpec = tween(
                durationMillis = PDSGlobal.animationDuration500
            )
        )
        // The chevron has an empty content description because its state is already given by the
        // row's description and click label.
        Image(
            painter = painterResource(id = com.dornerel.andztp.R.drawable.chevron_down_outlined_16),
            contentDescription = "",
            modifier = Modifier.rotate(rotation.value),
            colorFilter = ColorFilter.tint(
                PDSTheme.colorForegroundPrimary
            )
        )
    }
}

/**
 * Preview data for an unfinished continuity deal. Its NONE tag is hidden, the non-empty
 * expiringSoonLabelText shows the lime tag instead of expiresText, and 50.0 fills half the
 * progress bar. The long strings test single-line truncation.
 */
private val newClippedDealCardUiModelBonusPathContinuityInProgress = NewClippedDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.NONE,
    dealImageUrl = "https://images.deals.example/image/970592650",
    priceText = "$1.00 off when you buy 2. Limit 1. $1.00 off when you buy 2. Limit 1.",
    dealName = "Oreo cookies Oreo cookies Oreo cookies Oreo cookies Oreo cookies ",
    description = "",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "Expires in 2 days",
    dealType = DealType.BONUS_PATH_CONTINUITY,
    bonusPathState = BonusPathState.IN_PROGRESS,
    bonusPathChallengeText = "2 / 4",
    challengePercentage = 50.0,
    hasUPCs = true,
)

/**
 * Continuity deal in COMPLETED state. It shows the check row instead of the challenge text and
 * progress bar, even though challengePercentage is set.
 */
private val newClippedDealCardUiModelBonusPathContinuityCompleted = NewClippedDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.BONUS_PATH,
    dealImageUrl = "https://images.deals.example/image/970592650",
    priceText = "$1.00 off when you buy 2. Limit 1.",
    dealName = "Oreo cookies",
    description = "16 Oz",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "Expires today",
    dealType = DealType.BONUS_PATH_CONTINUITY,
    bonusPathState = BonusPathState.COMPLETED,
    bonusPathChallengeText = "2 / 4",
    challengePercentage = 50.0,
)

/**
 * Unfinished behavioral deal. It shows the in-progress label and the navigation link, and an empty
 * expiringSoonLabelText leaves expiresText on display.
 */
private val newClippedDealCardUiModelBonusPathBehavioralInProgress = NewClippedDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.BONUS_PATH,
    dealImageUrl = "https://images.deals.example/image/970592650",
    priceText = "$1.00 off when you buy 2. Limit 1.",
    dealName = "Oreo cookies",
    description = "Sample description. Sample description. Sample description. Sample " +
            "description.",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "",
    dealType = DealType.BONUS_PATH_BEHAVIOURAL,
    bonusPathState = BonusPathState.IN_PROGRESS,
    qualificationBehaviorLinkText = "Go to Grocery Rewards",
    hasUPCs = true,
)

/**
 * Completed behavioral deal. It takes the same completed row as the continuity case. With hasUPCs
 * left at its default, the eligible-items toggle is expected to be absent here.
 */
private val newClippedDealCardUiModelBonusPathBehavioralCompleted = NewClippedDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.BONUS_PATH,
    dealImageUrl = "https://images.deals.example/image/970592650",
    priceText = "$1.00 off when you buy 2. Limit 1.",
    dealName = "Oreo cookies",
    description = "16 Oz",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "",
    dealType = DealType.BONUS_PATH_BEHAVIOURAL,
    bonusPathState = BonusPathState.COMPLETED,
    qualificationBehaviorLinkText = "Go to Grocery Rewards",
)

/**
 * A REGULAR deal with the ITEMS_YOU_BUY tag. It skips the bonus-path section and keeps the
 * eligible-items toggle through hasUPCs.
 */
private val newClippedDealCardUiModelRegular = NewClippedDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.ITEMS_YOU_BUY,
    dealImageUrl = "https://images.deals.example/image/970592650",
    priceText = "Buy one, get one free",
    dealName = "O Organics Yogurt",
    description = "8 Oz",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "",
    dealType = DealType.REGULAR,
    hasUPCs = true,
)

/**
 * Same as the regular case but with regularPrice set, which adds the struck-through price beside
 * priceText.
 */
private val newClippedDealCardWithRegularPriceStrikeThrough = NewClippedDealCardUiModel(
    dealId = "123",
    dealTagType = DealTagType.ITEMS_YOU_BUY,
    dealImageUrl = "https://images.deals.example/image/970592650",
    priceText = "$1.00 Each",
    regularPrice = "$2.00",
    dealName = "O Organics Yogurt",
    description = "8 Oz",
    expiresText = "Expires 10/20",
    expiringSoonLabelText = "",
    dealType = DealType.REGULAR,
    hasUPCs = true,
)

/**
 * Previews pass fresh FocusRequesters and make index equal focusedItemIndex. The body row and the
 * "offer details" link are therefore focusable, and clicks do nothing.
 */
@Preview(name = "NewClippedDealCardBonusPathContinuityInProgressPreview")
@Composable
private fun NewClippedDealCardBonusPathContinuityInProgressPreview() {
    NewClippedDealCard(
        uiModel = newClippedDealCardUiModelBonusPathContinuityInProgress,
        isExpanded = true,
        onLinkClick = { _, _, _ -> },
        focusRequesters = Pair(FocusRequester(), FocusRequester()),
        focusedItemIndex = 0,
        focusRequester = FocusRequester(),
        index = 0,
    )
}

@Preview(name = "NewClippedDealCardBonusPathContinuityCompletedPreview")
@Composable
private fun NewClippedDealCardBonusPathContinuityCompletedPreview() {
    NewClippedDealCard(
        uiModel = newClippedDealCardUiModelBonusPathContinuityCompleted,
        isExpanded = false,
        onLinkClick = { _, _, _ -> },
        focusRequesters = Pair(FocusRequester(), FocusRequester()),
        focusedItemIndex = 0,
        focusRequester = FocusRequester(),
        index = 0,
    )
}

@Preview(name = "NewClippedDealCardBonusPathBehavioralInProgressPreview")
@Composable
private fun NewClippedDealCardBonusPathBehavioralInProgressPreview() {
    NewClippedDealCard(
        uiModel = newClippedDealCardUiModelBonusPathBehavioralInProgress,
        isExpanded = false,
        onLinkClick = { _, _, _ -> },
        focusRequesters = Pair(FocusRequester(), FocusRequester()),
        focusedItemIndex = 0,
        focusRequester = FocusRequester(),
        index = 0,
    )
}

@Preview(name = "NewClippedDealCardBonusPathBehavioralCompletedPreview")
@Composable
private fun NewClippedDealCardBonusPathBehavioralCompletedPreview() {
    NewClippedDealCard(
        uiModel = newClippedDealCardUiModelBonusPathBehavioralCompleted,
        isExpanded = false,
        onLinkClick = { _, _, _ -> },
        focusRequesters = Pair(FocusRequester(), FocusRequester()),
        focusedItemIndex = 0,
        focusRequester = FocusRequester(),
        index = 0,
    )
}

@Preview(name = "NewClippedDealCardRegularPreview")
@Composable
private fun NewClippedDealCardRegularPreview() {
    NewClippedDealCard(
        uiModel = newClippedDealCardUiModelRegular,
        isExpanded = false,
        onLinkClick = { _, _, _ -> },
        focusRequesters = Pair(FocusRequester(), FocusRequester()),
        focusedItemIndex = 0,
        focusRequester = FocusRequester(),
        index = 0,
    )
}

@Preview(name = "NewClippedDealCardRegularPriceStrikeThroughPreview")
@Composable
private fun NewClippedDealCardRegularPriceStrikeThroughPreview() {
    NewClippedDealCard(
        uiModel = newClippedDealCardWithRegularPriceStrikeThrough,
        isExpanded = false,
        onLinkClick = { _, _, _ -> },
        focusRequesters = Pair(FocusRequester(), FocusRequester()),
        focusedItemIndex = 0,
        focusRequester = FocusRequester(),
        index = 0,
    )
}
