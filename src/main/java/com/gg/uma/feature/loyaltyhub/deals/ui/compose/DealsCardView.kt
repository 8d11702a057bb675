/*
 * Renders one deal as a fixed-size card: product image with at most one badge, a price row, name,
 * description, an offer-details link, expiry text and a clip button. DealsCardView reads a
 * DealUiModel, maps its flags to a tag type for BadgeView and to a DealTypeUiModel for
 * ClipDealStatesButton. The card itself, the link and the button all report back through the one
 * onLinkClick callback, always passing the same model. Private SemanticsPropertyReceiver
 * extensions at the end shape what a screen reader hears: the card is a traversal group, the link
 * is one spoken stop, and the expiry has its own spoken form. The preview functions and sample
 * DealUiModel values lay cards out in two-column grids covering regular, continuity, behavioral
 * and Fresh Pass deals in unclipped, clipped and completed states.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.gg.uma.base.OfferImageDimension
import com.gg.uma.extension.isNotNullOrEmptySafeCheck
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.ui.compose.deals.ClipDealStatesButton
import com.gg.uma.ui.compose.uimodel.BonusPathState
import com.gg.uma.ui.compose.uimodel.BonusPathTypeUiModel
import com.gg.uma.ui.compose.uimodel.ClipDealLinkType
import com.gg.uma.ui.compose.uimodel.ClipDealStatesButtonUiModel
import com.gg.uma.ui.compose.uimodel.DealTagType
import com.gg.uma.ui.compose.uimodel.DealTypeUiModel
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.FPUtils
import com.dornerel.coreui.pantry.components.image.v2.PDSImageContainer
import com.dornerel.coreui.pantry.components.link.LinkToken
import com.dornerel.coreui.pantry.components.link.PDSLink
import com.dornerel.coreui.pantry.components.tag.v2.PDSTag
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.v2.PDSTagFixed
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

/**
 * Stateless card for one deal; everything shown is read from model at composition, so a new model
 * recomposes the whole card. Callers get one callback for every interaction: a tap on the card,
 * the link or the clip button calls onLinkClick with a ClipDealLinkType and this same model.
 * isRounded defaults to true, which draws the border and rounds the corners; false gives square
 * corners and no border.
 */
@Composable
fun DealsCardView(
    model: DealUiModel,
    isRounded: Boolean = true,
    onLinkClick: (linkType: ClipDealLinkType, dealUiModel: DealUiModel) -> Unit,
) {
    // Elevation comes from a dimension resource rather than a PDS token, so it can be changed per
    // resource qualifier without touching this code.
    val cardElevation = dimensionResource(id = R.dimen.deal_card_elevation)
    // Modifiers apply in order: width and height tokens first, then the model's minimum height
    // converted to dp, then the click handler, then the optional border. The border's shape uses
    // the same borderRadius200 as the card's own shape when isRounded is true, so the outline
    // follows the rounded corners.
    Card(
        modifier = Modifier
            .width(PDSGlobal.sizeWidth1900)
            .height(PDSGlobal.sizeHeightMinH2700)
            .heightIn(min = model.dealsCardMinHeight.dp)
            .clickable {
                // A tap anywhere on the card counts as OFFER_DETAILS, the same link type the offer
                // details link sends further down, so both paths lead to the same handling in the
                // caller.
                onLinkClick(ClipDealLinkType.OFFER_DETAILS, model)
            }.then(if (isRounded)
            Modifier.border(
                width = PDSGlobal.borderWidth100,
                color = colorResource(id = com.dornerel.andztp.R.color.uma_tertiary_3),
                shape = RoundedCornerShape(PDSGlobal.borderRadius200)
            )
        else Modifier),
        shape = RoundedCornerShape(
            if (isRounded) PDSGlobal.borderRadius200 else PDSGlobal.borderRadius0
        ),
        elevation = CardDefaults.elevatedCardElevation(
            defaultElevation = cardElevation
        ),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            contentColor = Color.White
        )
    ) {
        // The context is captured here because formattedExpirationDate and
        // getQualificationBehaviorLinkText both need it, and LocalContext can only be read inside
        // composition.
        val context = LocalContext.current
        val offerDetailsAndEligibleItems = stringResource(R.string.offer_details_and_eligible_items)
        val pdsLinkDesc = stringResource(id = com.dornerel.andztp.R.string.pds_link_content_description)
        val doubleTapToActivate = stringResource(R.string.double_tap_to_activate)
        // The three resources are joined as "first, second. third", for example "A, B. C" for
        // inputs A, B and C; the result becomes the single spoken description of the offer details
        // link.
        val offerDetailsLinkDesc =
            String.format("%s, %s. %s", offerDetailsAndEligibleItems, pdsLinkDesc, doubleTapToActivate)
        // The outer column fills the card and is focusable; dealsCardSemantics marks it as a
        // traversal group so its focusable children are visited in sequence before focus moves on
        // to the next card.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .focusable()
                .semantics {
                    dealsCardSemantics(model)
                }
        ) {
            // Box stacks its children in order, so the badge from the when below is drawn on top
            // of the image column rather than beside it.
            Box {
                // Top padding pushes the image down from the card's edge, and horizontal centering
                // keeps it in the middle of the card's width.
                Column(
                    modifier = Modifier
                        .padding(top = PDSGlobal.space400)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The raw imageUrl is not shown directly; it is first passed through
                    // OfferImageDimension.CARD.getImageUrl, and its result is what the image
                    // container loads.
                    val dealImageUrl =
                        OfferImageDimension.CARD.getImageUrl(model.imageUrl)
                    // The image is a square of the sizeHeight1300 token; an empty content
                    // description is passed for it.
                    PDSImageContainer(
                        modifier = Modifier.size(PDSGlobal.sizeHeight1300),
                        urlString = dealImageUrl,
                        contentDescription = "",
                    )
                }
                when {
                    // Only show one badge, with priority to Items You Buy
                    model.showBuyAgain == true && !model.isBonusPath ->
                        BadgeView(DealTagType.ITEMS_YOU_BUY)

                    // Show Bonus Path badge with lower priority
                    model.isBonusPath ->
                        BadgeView(DealTagType.BONUS_PATH)
                }
            }
            // Holds all text and the clip button; horizontal padding here insets every child by
            // the same space300 token.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = PDSGlobal.space300)
            ) {
                // The price row comes first in the text block, above the name.
                DealPriceWithStrikethrough(model)
                // A null name renders as empty text; maxLines caps long names at two lines so
                // cards in a grid keep their fixed height.
                PDSText(
                    text = model.name ?: "",
                    modifier = Modifier
                        .focusable()
                        .padding(
                            top = PDSGlobal.space50
                        ),
                    color = TextToken.Color.NeutralHigh,
                    size = TextToken.Size.Medium,
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                    weight = TextToken.Weight.Bold
                )
                // Same rules as the name: a null description becomes empty text and at most two
                // lines are shown, in the smaller regular weight.
                PDSText(
                    text = model.description ?: "",
                    modifier = Modifier
                        .focusable()
                        .padding(top = PDSGlobal.space50),
                    color = TextToken.Color.NeutralHigh,
                    size = TextToken.Size.Small,
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                    weight = TextToken.Weight.Regular
                )
                // The link's focus and semantics are moved onto this wrapping Box: the Box is the
                // focusable node and carries the joined description from offerDetailsLinkDesc,
                // while the link inside is made unfocusable and silent, so a screen reader meets
                // one stop instead of two.
                Box(
                    modifier = Modifier
                        .padding(top = PDSGlobal.space50)
                        .focusable()
                        .semantics {
                            offerDetailsSemantics(offerDetailsLinkDesc)
                        }
                ) {
                    // clearAndSetSemantics with an empty block removes the link's own spoken text
                    // and role; only the Box above is announced. The onClick still fires on touch
                    // and reports OFFER_DETAILS with the model.
                    PDSLink(
                        text = stringResource(R.string.offer_details_and_eligible_items),
                        modifier = Modifier
                            .focusable(false)
                            .clearAndSetSemantics { },
                        color = LinkToken.Color.Primary,
                        size = LinkToken.Size.Small,
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                        weight = LinkToken.Weight.Regular,
                        onClick = { onLinkClick(ClipDealLinkType.OFFER_DETAILS, model) }
                    )
                }
                // The visible date text is formattedExpirationDate(context), while the semantics
                // block replaces what is spoken with formattedExpirationDateADA, so what is seen
                // and what is heard come from two different model methods. The larger bottom
                // padding separates the date from the button area.
                PDSText(
                    text = model.formattedExpirationDate(context),
                    modifier = Modifier
                        .focusable()
                        .padding(top = PDSGlobal.space50, bottom = PDSGlobal.space500)
                        .semantics {
                            expirationSemantics(model)
                        },
                    color = TextToken.Color.NeutralMedium,
                    size = TextToken.Size.Small,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    weight = TextToken.Weight.SemiBold
                )
                // The weighted Spacer takes whatever height the column leaves over, which pushes
                // the clip button below it toward the bottom of the card when content is short.
                Spacer(modifier = Modifier.weight(1f))
                // The state is COMPLETED when bonusPathStatus equals "Completed" exactly, with
                // matching case, or when isChallengeAchieved is true; any other status text,
                // including "" or null, falls to IN_PROGRESS unless the achieved flag is set.
                // Example: status "Completed" with isChallengeAchieved false still gives
                // COMPLETED.
                val bonusPathState =
                    if (model.bonusPathStatus == "Completed" || model.isChallengeAchieved) {
                        BonusPathState.COMPLETED
                    } else {
                        BonusPathState.IN_PROGRESS
                    }

                // This value is built for every card, but only the BonusPath branch of dealType
                // below reads it; regular deals ignore it.
                val bonusPathType = if (model.isBehavioralChallenge) {
                    // Behavioral challenges show link text that getQualificationBehaviorLinkText
                    // derives from the model's qualificationBehavior string and the context,
                    // together with the shared bonusPathState.
                    BonusPathTypeUiModel.Behavioural(
                        bonusPathState = bonusPathState,
                        qualificationBehaviorLinkText = model.getQualificationBehaviorLinkText(
                            model.qualificationBehavior, context
                    ))
                } else {
                    // Non-behavioral deals use the continuity form: the progress text is
                    // challengeProgress, " / " and challengeTarget joined as plain strings, so "2"
                    // and "5" give "2 / 5", "5.00" and "10.00 lbs" give "5.00 / 10.00 lbs", and
                    // two empty strings give " / ". No number parsing happens here;
                    // challengePercentage is passed through separately.
                    BonusPathTypeUiModel.Continuity(
                        bonusPathState = bonusPathState,
                        bonusPathChallengeText = model.challengeProgress + " / " + model.challengeTarget,
                        challengePercentage = model.challengePercentage,
                        isFreshPassBonusPath = model.isFreshPassBonusPath
                    )
                }
                // The deals card is not the offer details screen, so both deal types say so. A null
                // isClipped is treated as unclipped.
                val dealType = if (model.isBonusPath) {
                    // Bonus path deals hand the button both the clip state and the bonus path
                    // description built above, so the button can reflect progress as well as
                    // clipping.
                    DealTypeUiModel.BonusPath(
                        isOfferDetailsScreen = false,
                        isClipped = model.isClipped ?: false,
                        bonusPathTypeUiModel = bonusPathType
                    )
                } else {
                    // Regular deals pass only the clip state and the deals sort A/B variant flag
                    // from the model; no bonus path information reaches the button.
                    DealTypeUiModel.Regular(
                        isOfferDetailsScreen = false,
                        isClipped = model.isClipped ?: false,
                        isDealsSortAbTestVariantB = model.isDealsSortABTestVariantB,
                    )
                }
                // BottomCenter alignment centers the button horizontally and pins it to the bottom
                // of this Box; the bottom padding keeps it off the card's edge.
                Box(
                    modifier = Modifier.padding(bottom = PDSGlobal.space500),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The button reports only a link type; the lambda adds this card's model so
                    // the caller receives the same two-argument call as from the card and link
                    // taps.
                    ClipDealStatesButton(
                        uiModel = ClipDealStatesButtonUiModel(
                            dealTypeUiModel = dealType
                        ),
                        onLinkClick = { linkType -> onLinkClick(linkType, model) },
                    )
                }
            }
        }
    }
}

/**
 * Shows the deal's price text and, when a regular price exists, that price struck through beside
 * it. IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic height, so
 * both texts share one row height and centered vertical alignment lines them up.
 */
@Composable
fun DealPriceWithStrikethrough(
    model: DealUiModel
) {
    // The row is focusable on its own, so the price block is a separate focus stop inside the
    // card's traversal group.
    val modifier = Modifier
        .fillMaxWidth()
        .focusable()
        .padding(top = PDSGlobal.space50)
        .height(IntrinsicSize.Min)

    // spacedBy puts a space200 gap between the price and the struck-through price, on top of the
    // struck-through text's own start padding.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space200)
    ) {
        // A null priceUnit renders as empty text; the price is always shown in the primary color,
        // large and bold, on a single line.
        PDSText(
            model.priceUnit ?: "",
            color = TextToken.Color.Primary,
            size = TextToken.Size.Large,
            maxLines = 1,
            weight = TextToken.Weight.Bold
        )

        // The struck-through price is composed only when isNotNullOrEmptySafeCheck passes for
        // regularPrice; otherwise the row holds just the price. The sample deals with regularPrice
        // = "" exercise the case without it.
        if (model.regularPrice.isNotNullOrEmptySafeCheck()) {
            // orEmpty turns a null into "" before FPUtils.appendDollar is applied, so the
            // extension is never called on null even though the check above already filtered that
            // case.
            val formattedPrice = with(FPUtils) { model.regularPrice.orEmpty().appendDollar() }
            // formattedPrice is substituted into the fp_original_price string, so a screen reader
            // hears that sentence rather than the bare number whose strikethrough it cannot
            // convey.
            val regularPriceContentDesc =
                String.format(stringResource(R.string.fp_original_price), formattedPrice)
            PDSText(
                modifier = Modifier
                    .padding(start = PDSGlobal.space50)
                    .semantics {
                    // This content description stands in for the visible text when spoken; the
                    // visible text stays formattedPrice with a line through it.
                    contentDescription = regularPriceContentDesc
                },
                text = formattedPrice,
                color = TextToken.Color.NeutralMedium,
                size = TextToken.Size.Large,
                maxLines = 1,
                textDecoration = TextDecoration.LineThrough
            )
        }
    }
}

/**
 * Picks text, color and opacity for a badge from the tag type and draws it as a PDS tag fixed to
 * the top-left of its parent. Callers in this file pass only BONUS_PATH or ITEMS_YOU_BUY, both of
 * which resolve to visible badges.
 */
@Composable
private fun BadgeView(dealTagType: DealTagType) {
    // The Triple is destructured in order into text, color and alpha, so each branch must list
    // them in that order; a nullable color is allowed because some branches have none.
    val (text, color, alpha) = when (dealTagType) {
        DealTagType.BONUS_PATH -> {
            // Bonus path badges use the lime tag color at full opacity.
            Triple(
                stringResource(R.string.bonus_path_tag),
                PDSTagColor.LIME, 1f,
            )
        }

        DealTagType.ITEMS_YOU_BUY -> {
            // Items You Buy badges use the neutral tag color at full opacity.
            Triple(
                stringResource(R.string.item_you_buy_tag),
                PDSTagColor.NEUTRAL, 1f,
            )
        }

        DealTagType.NONE -> {
            // NONE still composes a tag, but with empty text and alpha 0, so it is laid out yet
            // invisible.
            Triple("", null, 0f)
        }

        else -> {
            // Any other tag type falls back to empty text, no color and full opacity.
            Triple("", null, 1f)
        }
    }
    // A null color from the branches above falls back to NEUTRAL, so PDSTag always receives a
    // color; alpha is applied through the modifier rather than the color.
    PDSTag(
        modifier = Modifier.alpha(alpha),
        text = text,
        fixed = PDSTagFixed.TOP_LEFT,
        color = color ?: PDSTagColor.NEUTRAL,
    )
}

/**
 * Design-time preview of the regular deal cards; the callbacks are empty lambdas, so taps do
 * nothing here.
 */
@Preview(showBackground = true)
@Composable
private fun RegularDealsPreview() {
    // Each preview uses the same frame: a padded column with a heading above a grid of cards.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        PDSText(
            modifier = Modifier.padding(vertical = 16.dp),
            text = "Regular Deals",
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold,
            textDecoration = TextDecoration.Underline
        )

        // Two fixed columns show cards side by side at their fixed width, roughly as they would
        // sit in a grid on screen.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)

        ) {
            // Covers an unclipped card with no struck-through price, a clipped card with a regular
            // price, a card flagged for the Items You Buy badge, and a card with
            // isPromotionBullsPass set.
            item { DealsCardView(regularDealUnClipped) { _, _ -> } }
            item { DealsCardView(regularDealClipped) { _, _ -> } }
            item { DealsCardView(regularDealWithItemYouBuy) { _, _ -> } }
            item { DealsCardView(regularDealUnClippedEligibleCTA) { _, _ -> } }
        }
    }
}

/**
 * Continuity previews step through progress 2 of 5 unclipped, 2 of 5 clipped at 40 percent, and 5
 * of 5 achieved.
 */
@Preview(showBackground = true)
@Composable
private fun ContinuityDealsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        PDSText(
            modifier = Modifier.padding(vertical = 16.dp),
            text = "Continuity Deals",
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold,
            textDecoration = TextDecoration.Underline
        )

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)

        ) {
            // Whether these render the bonus path button depends on the model's isBonusPath, which
            // DealsCardView reads rather than computes.
            item { DealsCardView(continuityDealUnClipped) { _, _ -> } }
            item { DealsCardView(continuityDealInProgress) { _, _ -> } }
            item { DealsCardView(continuityDealCompleted) { _, _ -> } }
        }
    }
}

/**
 * Behavioral reward previews share the qualificationBehavior "GR Clip" and differ only in clip
 * state and completion status.
 */
@Preview(showBackground = true)
@Composable
private fun BehavioralRewardDealsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        PDSText(
            modifier = Modifier.padding(vertical = 16.dp),
            text = "Behavioral Reward Deals",
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold,
            textDecoration = TextDecoration.Underline
        )

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)

        ) {
            item { DealsCardView(behavioralRewardDealUnClipped) { _, _ -> } }
            item { DealsCardView(behavioralRewardDealClipped) { _, _ -> } }
            item { DealsCardView(behavioralRewardDealCompleted) { _, _ -> } }
        }
    }
}

/**
 * Behavioral cart previews share the qualificationBehavior "ECOM Fulfillment", so they exercise a
 * second link text from getQualificationBehaviorLinkText.
 */
@Preview(showBackground = true)
@Composable
private fun BehavioralCartDealsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        PDSText(
            modifier = Modifier.padding(vertical = 16.dp),
            text = "Behavioral Cart Deals",
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold,
            textDecoration = TextDecoration.Underline
        )

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)

        ) {
            item { DealsCardView(behavioralCartDealUnClipped) { _, _ -> } }
            item { DealsCardView(behavioralCartDealClipped) { _, _ -> } }
            item { DealsCardView(behavioralCartDealCompleted) { _, _ -> } }
        }
    }
}

/**
 * Behavioral account previews share the qualificationBehavior "UCA Email Opt In", a third input
 * for the qualification link text.
 */
@Preview(showBackground = true)
@Composable
private fun BehavioralAccountDealsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        PDSText(
            modifier = Modifier.padding(vertical = 16.dp),
            text = "Behavioral Account Deals",
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold,
            textDecoration = TextDecoration.Underline
        )

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)

        ) {
            item { DealsCardView(behavioralAccountDealUnClipped) { _, _ -> } }
            item { DealsCardView(behavioralAccountDealClipped) { _, _ -> } }
            item { DealsCardView(behavioralAccountDealCompleted) { _, _ -> } }
        }
    }
}

/**
 * Fresh Pass previews take the continuity branch, because isBehavioralChallenge is false, with
 * isFreshPassBonusPath set to true.
 */
@Preview(showBackground = true)
@Composable
private fun FreshPassDealsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        PDSText(
            modifier = Modifier.padding(vertical = 16.dp),
            text = "Fresh Pass Deals",
            size = TextToken.Size.XLarge,
            weight = TextToken.Weight.Bold,
            textDecoration = TextDecoration.Underline
        )

        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)

        ) {
            // The clipped sample uses a target with a unit in it, so its progress text reads "5.00
            // / 10.00 lbs", showing that the values are joined as text and not parsed.
            item { DealsCardView(FreshPassBonusPathUnClipped) { _, _ -> } }
            item { DealsCardView(FreshPassBonusPathClipped) { _, _ -> } }
            item { DealsCardView(FreshPassBonusPathCompleted) { _, _ -> } }
        }
    }
}

/**
 * Baseline regular deal: isClipped false, showBuyAgain false and regularPrice "", so the card
 * shows no badge and no struck-through price, and the button gets isClipped false. The challenge
 * fields are empty because the card only reads them for bonus path deals.
 */
val regularDealUnClipped = DealUiModel(
    id = "101",
    name = "Regular Deal - Unclipped",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Regular Deal unClipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = false,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid522"),
    isChallenge = false,
    isBehavioralChallenge = false,
    isFreshPassBonusPath = false,
    qualificationBehavior = "",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "",
    challengeName = ""
)

/**
 * Same as the unclipped sample except isClipped true, a longer priceUnit and regularPrice "$2.00",
 * which makes DealPriceWithStrikethrough add the struck-through price.
 */
val regularDealClipped = DealUiModel(
    id = "102",
    name = "Regular Deal - Clipped + strike through price",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00 Only",
    description = "Regular Deal Clipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid522"),
    isChallenge = false,
    isBehavioralChallenge = false,
    isFreshPassBonusPath = false,
    qualificationBehavior = "",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * showBuyAgain true selects the Items You Buy badge as long as the model's isBonusPath is false;
 * it is also clipped and carries a regular price.
 */
val regularDealWithItemYouBuy = DealUiModel(
    id = "103",
    name = "Regular Deal",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Regular Deal Item You Buy Description",
    showBuyAgain = true,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid522"),
    isChallenge = false,
    isBehavioralChallenge = false,
    isFreshPassBonusPath = false,
    qualificationBehavior = "",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Built with isClipped = true and isPromotionBullsPass = true and an empty regularPrice; of these,
 * the card passes isClipped to the button and reads none of the others directly.
 */
val regularDealUnClippedEligibleCTA = DealUiModel(
    id = "120",
    name = "Regular Deal - clipped",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Regular Deal Clipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = true,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid522"),
    isChallenge = false,
    isBehavioralChallenge = false,
    isFreshPassBonusPath = false,
    qualificationBehavior = "",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "",
    challengeName = ""
)

/**
 * Continuity sample before clipping: progress "2" of target "5" gives "2 / 5", isChallengeAchieved
 * false and an empty bonusPathStatus give IN_PROGRESS, and challengePercentage is 0.0.
 */
val continuityDealUnClipped = DealUiModel(
    id = "104",
    name = "Continuity Deal",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Continuity Deal UnClipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = false,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid6"),
    isChallenge = true,
    isBehavioralChallenge = false,
    isFreshPassBonusPath = false,
    qualificationBehavior = "",
    challengeProgress = "2",
    challengeTarget = "5",
    challengeUnits = "Items",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Clipped continuity sample at 2 of 5 with challengePercentage 40.0, which matches 2 divided by 5;
 * the state is still IN_PROGRESS.
 */
val continuityDealInProgress = DealUiModel(
    id = "105",
    name = "Continuity Deal",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Continuity Deal Clipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid6"),
    isChallenge = true,
    isBehavioralChallenge = false,
    isFreshPassBonusPath = false,
    qualificationBehavior = "",
    challengeProgress = "2",
    challengeTarget = "5",
    challengeUnits = "Items",
    isChallengeAchieved = false,
    challengePercentage = 40.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * bonusPathStatus is not passed here, so the constructor's default is used; COMPLETED comes from
 * isChallengeAchieved = true alone, with "5 / 5" and 100.0 percent.
 */
val continuityDealCompleted = DealUiModel(
    id = "106",
    name = "Continuity Deal Bonus Path Completed",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Continuity Deal Bonus Path Completed Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid6"),
    isChallenge = true,
    isBehavioralChallenge = false,
    isFreshPassBonusPath = false,
    qualificationBehavior = "",
    challengeProgress = "5",
    challengeTarget = "5",
    challengeUnits = "Items",
    isChallengeAchieved = true,
    challengePercentage = 100.0,
    clipTimeStamp = "",
    pegItemJson = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Behavioral sample: isBehavioralChallenge true sends it down the Behavioural branch, and its
 * progress and target fields are empty because that branch does not read them.
 */
val behavioralRewardDealUnClipped = DealUiModel(
    id = "107",
    name = "Behavioral Bonus Path - Reward - Unclipped",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Behavioral Bonus Path Deal Unclipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = false,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$10k Grocery Giveaway"),
    isChallenge = false,
    isBehavioralChallenge = true,
    isFreshPassBonusPath = false,
    qualificationBehavior = "GR Clip",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Clipped counterpart of the reward sample; the state remains IN_PROGRESS since the status is ""
 * and the achieved flag is false.
 */
val behavioralRewardDealClipped = DealUiModel(
    id = "108",
    name = "Behavioral Bonus Path - Reward - Clipped",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Behavioral Bonus Path Deal Clipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$10k Grocery Giveaway"),
    isChallenge = false,
    isBehavioralChallenge = true,
    isFreshPassBonusPath = false,
    qualificationBehavior = "GR Clip",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * bonusPathStatus "Completed" with isChallengeAchieved false still gives COMPLETED, because either
 * condition is enough.
 */
val behavioralRewardDealCompleted = DealUiModel(
    id = "109",
    name = "Behavioral Bonus Path - Reward - Completed",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Behavioral Bonus Path - Reward - Completed Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$10k Grocery Giveaway"),
    isChallenge = false,
    isBehavioralChallenge = true,
    isFreshPassBonusPath = false,
    qualificationBehavior = "GR Clip",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "Completed",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Unclipped behavioral cart sample; its qualificationBehavior differs from the reward samples,
 * which changes only the qualification link text.
 */
val behavioralCartDealUnClipped = DealUiModel(
    id = "110",
    name = "Behavioral Bonus Path - Cart - Unclipped",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Behavioral Bonus Path - Cart - Unclipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = false,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$5 Friday, Dana's event WeeklyAd"),
    isChallenge = false,
    isBehavioralChallenge = true,
    isFreshPassBonusPath = false,
    qualificationBehavior = "ECOM Fulfillment",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Clipped behavioral cart sample, still IN_PROGRESS because neither completion condition holds.
 */
val behavioralCartDealClipped = DealUiModel(
    id = "111",
    name = "Behavioral Bonus Path - Cart - Clipped",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Behavioral Bonus Path - Cart - Clipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$5 Friday, Dana's event WeeklyAd"),
    isChallenge = false,
    isBehavioralChallenge = true,
    isFreshPassBonusPath = false,
    qualificationBehavior = "ECOM Fulfillment",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Completed through bonusPathStatus "Completed" while isChallengeAchieved stays false.
 */
val behavioralCartDealCompleted = DealUiModel(
    id = "112",
    name = "Behavioral Bonus Path - Cart - Completed",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Behavioral Bonus Path - Cart - Completed Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$5 Friday, Dana's event WeeklyAd"),
    isChallenge = false,
    isBehavioralChallenge = true,
    isFreshPassBonusPath = false,
    qualificationBehavior = "ECOM Fulfillment",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "Completed",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Unclipped behavioral account sample with its own qualificationBehavior value.
 */
val behavioralAccountDealUnClipped = DealUiModel(
    id = "113",
    name = "Behavioral Bonus Path - Account - Unclipped",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Behavioral Bonus Path - Account - Unclipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = false,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid"),
    isChallenge = false,
    isBehavioralChallenge = true,
    isFreshPassBonusPath = false,
    qualificationBehavior = "UCA Email Opt In",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Clipped behavioral account sample, IN_PROGRESS like the other clipped behavioral samples.
 */
val behavioralAccountDealClipped = DealUiModel(
    id = "114",
    name = "Behavioral Bonus Path - Account - Clipped",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Behavioral Bonus Path - Account - Clipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid"),
    isChallenge = false,
    isBehavioralChallenge = true,
    isFreshPassBonusPath = false,
    qualificationBehavior = "UCA Email Opt In",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Completed through the status string, the same way as the other completed behavioral samples.
 */
val behavioralAccountDealCompleted = DealUiModel(
    id = "115",
    name = "Behavioral Bonus Path - Account - Completed",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Behavioral Bonus Path - Account - Completed Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid"),
    isChallenge = false,
    isBehavioralChallenge = true,
    isFreshPassBonusPath = false,
    qualificationBehavior = "UCA Email Opt In",
    challengeProgress = "",
    challengeTarget = "",
    challengeUnits = "",
    isChallengeAchieved = false,
    challengePercentage = 0.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "Completed",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Fresh Pass sample before clipping: 2 of 5 at 40.0 percent with isFreshPassBonusPath true, which
 * is forwarded to the continuity form.
 */
val FreshPassBonusPathUnClipped = DealUiModel(
    id = "116",
    name = "Fresh Pass Bonus Path - Unclipped",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Fresh Pass Bonus Path - Unclipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = false,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid19 Testq1"),
    isChallenge = true,
    isBehavioralChallenge = false,
    isFreshPassBonusPath = true,
    qualificationBehavior = "",
    challengeProgress = "2",
    challengeTarget = "5",
    challengeUnits = "Items",
    isChallengeAchieved = false,
    challengePercentage = 40.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Clipped Fresh Pass sample at 50.0 percent, with a progress and target that are joined as text
 * into "5.00 / 10.00 lbs".
 */
val FreshPassBonusPathClipped = DealUiModel(
    id = "117",
    name = "Fresh Pass Bonus Path - Clipped",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Fresh Pass Bonus Path - Clipped Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid19 Testq1"),
    isChallenge = true,
    isBehavioralChallenge = false,
    isFreshPassBonusPath = true,
    qualificationBehavior = "",
    challengeProgress = "5.00",
    challengeTarget = "10.00 lbs",
    challengeUnits = "Items",
    isChallengeAchieved = false,
    challengePercentage = 50.0,
    clipTimeStamp = "",
    pegItemJson = "",
    bonusPathStatus = "",
    regularPrice = "$2.00",
    challengeName = ""
)

/**
 * Like the completed continuity sample, bonusPathStatus is left to the constructor's default, and
 * COMPLETED comes from isChallengeAchieved = true.
 */
val FreshPassBonusPathCompleted = DealUiModel(
    id = "118",
    name = "Fresh Pass Bonus Path - Completed",
    expiry = DateConversionUtils.convertEpochToDate("1630444800"),
    imageUrl = "https://images.media.example/is/image/Stage/999999?*\$app-offer-card\$*defaultImage=999999",
    priceUnit = "$1.00",
    description = "Fresh Pass Bonus Path - Completed Description",
    showBuyAgain = false,
    isProductClipped = "1",
    startDate = "1708714800000",
    offerPgm = "1708714800000",
    isPromotionBullsPass = false,
    isClipped = true,
    dealTypeId = "Deal Types",
    sortingStartDate = "1630444800",
    itemPromotionHighlights = listOf("$1 Event Hid19 Testq1"),
    isChallenge = true,
    isBehavioralChallenge = false,
    isFreshPassBonusPath = true,
    qualificationBehavior = "",
    challengeProgress = "5",
    challengeTarget = "5",
    challengeUnits = "Items",
    isChallengeAchieved = true,
    challengePercentage = 100.0,
    clipTimeStamp = "",
    pegItemJson = "",
    regularPrice = "$2.00",
    challengeName = ""
)

// The offer details link is announced by the description built for it, as one stop.
private fun SemanticsPropertyReceiver.offerDetailsSemantics(description: String) {
    // The description passed in is offerDetailsLinkDesc from DealsCardView; it is the only spoken
    // text for the link, because the link's own semantics are cleared inside the Box.
    contentDescription = description
}

// The card is one traversal group, so its parts are read together before the next card.
private fun SemanticsPropertyReceiver.dealsCardSemantics(model: DealUiModel) {
    // A traversal group only orders focus; it does not merge children, so the price row, texts,
    // link box and expiry stay separate focusable stops within the card.
    isTraversalGroup = true
}

// The expiry is announced in its spoken form, which reads the dates and ranges out in full.
private fun SemanticsPropertyReceiver.expirationSemantics(model: DealUiModel) {
    // This runs inside the expiry text's semantics block and reads the same model the visible date
    // came from, so both stay in step when the model changes.
    contentDescription = model.formattedExpirationDateADA()
}
