/*
 * Draws the small text and tag labels on a product card in Compose: buy-again style badges,
 * sponsored text, aisle tag, description, save-and-schedule note and size or flavor variants. Most
 * composables return without emitting anything when their text input is null or empty. Several
 * read the shared static flags on ProductCardItemWrapper (vertical, carousel, spotlight video) to
 * pick color, line count, line height and weight, so those flags must be set before composition.
 * BuyItAgainLabelComponent routes its chosen text through ProductCardLabelComponent, and the
 * preview functions at the end render a few components with sample values.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDecoration.Companion.Underline
import androidx.compose.ui.tooling.preview.Preview

import com.gg.uma.extension.isNotNullOrEmptySafeCheck
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.aisleModifier
import com.gg.uma.ui.compose.productcard.baseVariantModifier
import com.gg.uma.ui.compose.productcard.buyItAgainLabelModifier
import com.gg.uma.ui.compose.productcard.otherBaseVariantModifier
import com.gg.uma.ui.compose.productcard.productCardTitleModifier
import com.gg.uma.ui.compose.productcard.saveAndScheduleModifier
import com.gg.uma.ui.compose.productcard.sponsoredModifier
import com.gg.uma.ui.compose.productcard.uimodel.AisleUiModel
import com.gg.uma.ui.compose.productcard.uimodel.BuyItAgainPrepTimeSubscribedLabelUiModel
import com.gg.uma.ui.compose.productcard.uimodel.ProductVariantData
import com.dornerel.coreui.pantry.components.tag.PDSTag
import com.dornerel.coreui.pantry.components.tag.PDSTagBehaviour
import com.dornerel.coreui.pantry.components.tag.PDSTagBehaviour.INTERACTIVE
import com.dornerel.coreui.pantry.components.tag.PDSTagColor
import com.dornerel.coreui.pantry.components.tag.PDSTagSize
import com.dornerel.coreui.pantry.components.tag.PDSTagVariant
import com.dornerel.coreui.pantry.components.text.PDSMidEllipsisText
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken.Color
import com.dornerel.coreui.pantry.components.text.TextToken.Color.NeutralHigh
import com.dornerel.coreui.pantry.components.text.TextToken.Color.NeutralLow
import com.dornerel.coreui.pantry.components.text.TextToken.Color.NeutralMedium
import com.dornerel.coreui.pantry.components.text.TextToken.Size
import com.dornerel.coreui.pantry.components.text.TextToken.Weight
import com.dornerel.coreui.pantry.components.text.TextToken.Weight.Regular
import com.dornerel.coreui.pantry.components.text.TextToken.Weight.SemiBold

import com.dornerel.mcommerce.android.R

import compose.PDSGlobal

@Composable
fun BuyItAgainLabelComponent(buyItAgainPrepTimeSubscribedUiModel: BuyItAgainPrepTimeSubscribedLabelUiModel? = null) {
    var label: String? = ""
    if (buyItAgainPrepTimeSubscribedUiModel != null) {
        // Only one badge is shown, chosen by priority: subscribed, then buy again, made to order,
        // prep time, best seller. For example, a model with both displaySubscribedLabel and
        // displayBuyItAgainLabel true shows only the subscribed string. Each flag is compared with
        // == true, so a null flag counts as false.
        label = when {
            buyItAgainPrepTimeSubscribedUiModel.displaySubscribedLabel == true -> {
                stringResource(R.string.vpc_subscribed)
            }

            buyItAgainPrepTimeSubscribedUiModel.displayBuyItAgainLabel == true -> {
                stringResource(R.string.label_buy_again)
            }

            buyItAgainPrepTimeSubscribedUiModel.displayMadeToOrderLabel == true -> {
                stringResource(R.string.pdp_mto_title)
            }

            // prepTime is the one branch that can yield null, which is why label is declared
            // nullable; a null label skips the let block below.
            buyItAgainPrepTimeSubscribedUiModel.displayPrepTimeLabel == true -> {
                buyItAgainPrepTimeSubscribedUiModel.prepTime
            }

            buyItAgainPrepTimeSubscribedUiModel.displayBestSellerRank == true -> {
                stringResource(R.string.bestseller)
            }

            else -> ""
        }

        label?.let {
            // An empty result, from the else branch or an empty prepTime, leaves the composable so
            // no badge is drawn.
            if (label.isNullOrEmpty()) return
            // The three flags are read again from the model rather than from the branch that won,
            // so the modifier sees every true flag even when a higher-priority label was chosen.
            val modifier = Modifier.buyItAgainLabelModifier(
                it,
                buyItAgainPrepTimeSubscribedUiModel.displayBuyItAgainLabel == true,
                buyItAgainPrepTimeSubscribedUiModel.displayMadeToOrderLabel == true,
                buyItAgainPrepTimeSubscribedUiModel.displayBestSellerRank == true
            )
            ProductCardLabelComponent(
                label = it,
                modifier = modifier,
                mColor = NeutralHigh,
                mFontSize = Size.Small,
                isVisible = it.isNotNullOrEmptySafeCheck()
            )
        }
    }
}

@Composable
fun SponsoredLabelComponent(
    sponsoredLabel: String? = null
) {
    if (sponsoredLabel.isNullOrEmpty()) return
    // Vertical and carousel cards get the medium neutral color; every other card layout gets the
    // low one.
    val color =
        if (ProductCardItemWrapper.isVerticalProductCard || ProductCardItemWrapper.isCarouselProductCard) {
            NeutralMedium
        } else {
            NeutralLow
        }
    PDSText(
        text = sponsoredLabel,
        modifier = sponsoredModifier,
        color = color,
        size = Size.XSmall,
    )
}

@Composable
fun ProductCardAisleComponent(
    aisleUiModel: AisleUiModel? = null,
    tagColor: PDSTagColor = PDSTagColor.NEUTRAL_TRANSPARENT,
    tagSize: PDSTagSize = PDSTagSize.MEDIUM,
    tagVariant: PDSTagVariant = PDSTagVariant.WITH_ICON,
    onAisleTagClick: () -> Unit,
) {

    // A null model or null aisleInfo both become an empty string, which ends composition on the
    // next check.
    val aisleText = aisleUiModel?.aisleInfo.orEmpty()

    if (aisleText.isEmpty()) return

    val isClickable = aisleUiModel?.isAisleClickable ?: false

    // A clickable tag's description wraps the aisle text in a formatted link phrase, while a plain
    // tag just reads the aisle text.
    val contentDescription = if (isClickable) {
        stringResource(R.string.hpc_aisle_link_content_description, aisleText)
    } else {
        aisleText
    }

    // The action description is built from contentDescription, so on a clickable tag it repeats
    // the link phrase; it stays empty unless the map link is valid.
    val assistiveText = if (aisleUiModel?.isValidToShowMapLink == true) {
        stringResource(R.string.map_link_action_cd, contentDescription)
    } else {
        ""
    }

    // Both behaviour and onClick follow isClickable, so onAisleTagClick is never attached to a
    // non-interactive tag.
    PDSTag(
        modifier = aisleModifier,
        label = aisleText,
        pdsTagContentDescription = contentDescription,
        pdsTagActionDescription = assistiveText,
        pdsTagColor = tagColor,
        size = tagSize,
        variant = tagVariant,
        behaviour = if (isClickable) INTERACTIVE else PDSTagBehaviour.INFO,
        onClick = if (isClickable) onAisleTagClick else null,
        leading = {
            if (aisleUiModel?.isToShowAisleInformation == true) {
                // The location icon has no description of its own because the tag already supplies
                // pdsTagContentDescription.
                Icon(
                    painter = painterResource(id = com.dornerel.andztp.R.drawable.location_filled_12),
                    contentDescription = null
                )
            }
        })
}

@Composable
fun ProductCardDescriptionComponent(
    productDescription: String? = null
) {
    val isProductCardVerticalOrVideoMf = ProductCardItemWrapper.isVerticalProductCard
            || ProductCardItemWrapper.isSpotlightVideoProductCard

    productDescription?.let {
        if (productDescription.isEmpty()) return
        val modifier = Modifier.productCardTitleModifier()
        // Vertical and spotlight video cards allow the two-line resource; all other layouts use
        // the three-line one.
        val lines =
            if (isProductCardVerticalOrVideoMf) integerResource(R.integer.lines_count_2) else integerResource(
                R.integer.lines_count_3
            )
        val lineHeight =
            if (ProductCardItemWrapper.isCarouselProductCard) PDSGlobal.fontLineHeight200 else PDSGlobal.fontLineHeight100
        // Only spotlight video cards use regular weight; other layouts render the description
        // semi-bold.
        val weight =
            if (ProductCardItemWrapper.isSpotlightVideoProductCard) Regular else SemiBold
        // The full description is passed as contentDescription, so accessibility services get the
        // whole text even when it is cut to maxLines.
        PDSMidEllipsisText(
            label = productDescription,
            modifier = modifier,
            maxLines = lines,
            mLineHeight = lineHeight,
            mColor = NeutralHigh,
            mFontSize = Size.Medium,
            mFontWeight = weight,
            contentDescription = productDescription
        )
    }
}

/**
 * isVisible defaults to false, so a caller must pass true for any text to be drawn; a null
 * mFontWeight falls back to Regular.
 */
@Composable
fun ProductCardLabelComponent(
    label: String = "",
    modifier: Modifier = Modifier,
    mColor: Color = NeutralHigh,
    mFontSize: Size = Size.Small,
    mFontWeight: Weight? = Weight.Regular,
    maxLines: Int = Int.MAX_VALUE,
    textDecoration: TextDecoration? = TextDecoration.None,
    isVisible: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    if (isVisible) {
        PDSText(
            text = label,
            modifier = modifier,
            color = mColor,
            size = mFontSize,
            textAlign = TextAlign.Start,
            maxLines = maxLines,
            weight = mFontWeight ?: Weight.Regular,
            decoration = textDecoration,
            onClick = onClick
        )
    }
}

@Composable
fun ScheduleAndSaveLabelComponent(saveAndScheduleLabel: String? = null) {
    // maxLines comes from the two-line integer resource, and the text has no click handler.
    if (saveAndScheduleLabel.isNullOrEmpty()) return
    PDSText(
        text = saveAndScheduleLabel,
        modifier = saveAndScheduleModifier,
        color = NeutralMedium,
        size = Size.XSmall,
        decoration = TextDecoration.None,
        maxLines = integerResource(R.integer.lines_count_2),
        onClick = null
    )
}

@Composable
fun ProductVariantLabelComponent(productVariantData: ProductVariantData?, onVariantClick: () -> Unit) {
    // The tag needs both a non-empty sizeOrFlavorInfo and a non-null baseVariantContentDesc; if
    // either is missing the tag is skipped.
    productVariantData?.let {
        productVariantData.sizeOrFlavorInfo?.let { sizeOrFlavor ->
            if (sizeOrFlavor.isEmpty()) return
            productVariantData.baseVariantContentDesc?.let { sizeOrFlavorContentDesc ->
                PDSTag(
                    modifier = baseVariantModifier,
                    label = sizeOrFlavor,
                    pdsTagContentDescription = sizeOrFlavorContentDesc,
                    pdsTagColor = PDSTagColor.NEUTRAL,
                    size = PDSTagSize.SMALL,
                    variant = PDSTagVariant.WITHOUT_ICON,
                    behaviour = PDSTagBehaviour.INFO
                )
            }
        }

        productVariantData.moreSizeOrFlavorInfo?.let { moreSizeOrFlavor ->
            if (moreSizeOrFlavor.isEmpty()) return
            productVariantData.otherVariantContentDesc?.let { moreSizeOrFlavorContentDesc ->
                val modifier = otherBaseVariantModifier.semantics {
                    contentDescription = moreSizeOrFlavorContentDesc
                }
                PDSText(
                    text = moreSizeOrFlavor,
                    modifier = modifier,
                    size = Size.XSmall,
                    maxLines = integerResource(R.integer.lines_count_1),
                    weight = SemiBold,
                    onClick = onVariantClick,
                    decoration = Underline
                )
            }
        }
    }
}

@Preview
@Composable
fun BuyItAgainLabelComponentPreview() {
    // Only displaySubscribedLabel is set, so the preview takes the first branch and shows the
    // subscribed string.
    BuyItAgainLabelComponent(
        BuyItAgainPrepTimeSubscribedLabelUiModel(
            displaySubscribedLabel = true,
        )
    )
}

@Preview
@Composable
fun SponsoredLabelComponentPreview() {
    SponsoredLabelComponent("Sponsored")
}

@Preview
@Composable
fun ProductCardLabelComponentPreview() {
    // With isVisible left at its default of false, this preview emits no text.
    ProductCardLabelComponent(label = "Label")
}

@Preview
@Composable
fun ScheduleAndSaveLabelComponentPreview() {
    ScheduleAndSaveLabelComponent("Save and Schedule")
}

@Preview
@Composable
fun ProductCardAisleComponentPreview() {
    // No aisle model is passed, so aisleText is empty and the component returns before drawing a
    // tag.
    ProductCardAisleComponent(onAisleTagClick = {})
}
