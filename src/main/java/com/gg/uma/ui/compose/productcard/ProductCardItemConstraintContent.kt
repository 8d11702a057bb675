/*
 * Composes every part of a product card in turn inside the caller's ConstraintLayout, where
 * placement comes from layout ids rather than from this order. Each part gets its own slice of the
 * ProductCardUiModel, and each click wrapper built here pairs the shared onClick with this same
 * card model, so callers handle every card action through one callback. The only model change made
 * here is a copy carrying the add CTA's picked quantity and weight; the model passed in is copied,
 * not changed.
 */
package com.gg.uma.ui.compose.productcard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModel
import com.gg.uma.ui.compose.productcard.wrapper.AddCtaWrapperComponent
import com.gg.uma.ui.compose.productcard.wrapper.BuyItAgainLabelComponent
import com.gg.uma.ui.compose.productcard.wrapper.CouponWrapperComponent
import com.gg.uma.ui.compose.productcard.wrapper.ImageWrapperComponent
import com.gg.uma.ui.compose.productcard.wrapper.ProductCardAisleComponent
import com.gg.uma.ui.compose.productcard.wrapper.ProductCardDescriptionComponent
import com.gg.uma.ui.compose.productcard.wrapper.ProductCardLabelComponent
import com.gg.uma.ui.compose.productcard.wrapper.ProductCardPriceWrapperComponent
import com.gg.uma.ui.compose.productcard.wrapper.ProductSizePrepTimeMTOWrapperComponent
import com.gg.uma.ui.compose.productcard.wrapper.ProductVariantLabelComponent
import com.gg.uma.ui.compose.productcard.wrapper.RatingWrapperComponent
import com.gg.uma.ui.compose.productcard.wrapper.ScheduleAndSaveLabelComponent
import com.gg.uma.ui.compose.productcard.wrapper.SponsoredLabelComponent
import com.dornerel.mcommerce.android.R

/**
 * The parts of a product card inside its ConstraintLayout. Each part carries the layoutId that
 * productCardConstraint places and shows or hides for the card type; parts without data draw
 * nothing. Every tap reaches onClick with its ClickType and the card model, the add CTA with the
 * picked quantity and weight written into the model's addCtaUiModel.
 */
@Composable
fun ProductCardItemConstraintContent(
    productCardUiModel: ProductCardUiModel,
    onClick: (ClickType, ProductCardUiModel) -> Unit,
) {
    ImageWrapperComponent(productCardUiModel.imageUiModel)
    BuyItAgainLabelComponent(productCardUiModel.buyItAgainPrepTimeSubscribedUiModel)
    SponsoredLabelComponent(productCardUiModel.sponsoredLabel)
    ProductCardDescriptionComponent(productCardUiModel.productDescription)
    ProductCardPriceWrapperComponent(productCardUiModel.priceUiModel)
    RatingWrapperComponent(productCardUiModel.ratingUiModel)
    // The variant label's click is wrapped together with the card model, so onClick receives both.
    ProductVariantLabelComponent(
        productCardUiModel.variantDataUiModel,
        ProductVariantClick(onClick, productCardUiModel)
    )
    ProductSizePrepTimeMTOWrapperComponent(productCardUiModel.productSizePrepTimeMtoWrapperUiModel)

    // The snap line: the single-line row with the snap and prep-time flag, the older EBT row otherwise.
    if (productCardUiModel.snapEligible == true) {
        // The feature flag only swaps the modifier; the label itself shows whenever snapEligible
        // is true.
        ProductCardLabelComponent(
            label = stringResource(R.string.pdp_snap_label),
            modifier = if (ProductCardFeatureFlag.isSnapAndPrepTagEnabled) newSnapModifier else oldSnapModifier,
            isVisible = true
        )
    }
    // A null displayPrepTime counts as false, as snapEligible does above.
    if (productCardUiModel.displayPrepTime == true) {
        if (productCardUiModel.snapEligible == true) {
            // The separator spacer is only needed when a snap label sits before the prep time.
            Spacer(modifier = snapAndPrepTimePipelineModifier)
        }
        // Always placed with the new prep-time modifier whatever the flag; a null or empty
        // prepTime composes the label hidden.
        ProductCardLabelComponent(
            label = productCardUiModel.prepTime.orEmpty(),
            modifier = newPrepTimeModifier,
            isVisible = !productCardUiModel.prepTime.isNullOrEmpty()
        )
    }
    // Only an explicit true shows the schedule-and-save label.
    if (productCardUiModel.saveAndScheduleVisibility == true) {
        ScheduleAndSaveLabelComponent(productCardUiModel.saveAndScheduleLabel)
    }
    // Coupon clip taps report through the same onClick with this card model.
    CouponWrapperComponent(productCardUiModel.couponUiModel, ClipStatusClick(onClick, productCardUiModel))

    // The marketplace seller's name, a link to the seller's page.
    productCardUiModel.mkpSellerUiModel
        ?.takeIf { it.mkpSellerInfoLabelVisibility == true && !it.sellerName.isNullOrEmpty() }
        ?.let { seller ->
            Spacer(modifier = mkpSellerTopSpaceModifier)
            // The takeIf above already ensures the name is non-empty, so orEmpty only satisfies
            // the type.
            ProductCardLabelComponent(
                label = seller.sellerName.orEmpty(),
                modifier = mkpSellerModifier,
                textDecoration = TextDecoration.Underline,
                isVisible = true,
                onClick = MkpSellerClick(onClick, productCardUiModel)
            )
        }
    // Uses the same aisle tag wrapper as the add CTA below, so both aisle tags report identically.
    ProductCardAisleComponent(
        aisleUiModel = productCardUiModel.aisleUiModel,
        onAisleTagClick = AisleTagClick(onClick, productCardUiModel)
    )

    // The out-of-stock label and its vertical divider appear and disappear together.
    if (productCardUiModel.showOutOfStockLabel == true) {
        // Resolved once so the same text is both shown and handed to the modifier.
        val outOfStock = stringResource(R.string.out_of_stock_product)
        ProductCardLabelComponent(
            label = outOfStock,
            modifier = Modifier.productOutOfStockLabelModifier(outOfStock),
            isVisible = true
        )
        Divider(modifier = Modifier.verticalDividerModifier())
    }
    // The similar-products link needs an explicit true; whether it is clickable is a separate flag
    // handed to the modifier.
    productCardUiModel.similarProductUiModel
        ?.takeIf { it.isToShowSimilarProductLink == true }
        ?.let { similar ->
            val similarLabel = stringResource(R.string.similar_products_title)
            // Whether the card is an ISM type is read from ProductCardItemWrapper at composition
            // time, not from this card's model.
            ProductCardLabelComponent(
                label = similarLabel,
                modifier = Modifier.similarProductModifier(
                    isIsmProductCard = ProductCardItemWrapper.checkISMProductCardType(),
                    isSimilarItemClickable = similar.similarItemIsClickable == true,
                    similarProductContentDescription = similarLabel,
                    onClickEvent = SimilarItemClick(onClick, productCardUiModel)
                ),
                textDecoration = TextDecoration.Underline,
                isVisible = true
            )
        }
    // Drawn for every card, unlike the out-of-stock divider.
    Divider(modifier = Modifier.dividerModifier())

    // Reports ADD_TO_LIST with the card model unchanged.
    AddToListButton(productCardUiModel.addToListUiModel) {
        onClick(ClickType.ADD_TO_LIST, productCardUiModel)
    }
    // The CTA hands back its own model with the picked quantity and weight; they are merged into a
    // copy of the card model before onClick.
    AddCtaWrapperComponent(
        model = productCardUiModel.addCtaUiModel,
        aisleUiModel = productCardUiModel.aisleUiModel,
        onClick = { clickType, addCtaUiModel, quantity, weight ->
            // The search list's add-to-list stepper keeps its own count and weight.
            val updated = if (addCtaUiModel.isProductListSearch) {
                // For example, picking 3 in a product-list search sets quantityAddedInProductList
                // to 3 and leaves qty as it was.
                addCtaUiModel.copy(quantityAddedInProductList = quantity, selectedWeightInProductList = weight.toFloat())
            } else {
                // Otherwise qty and selectedWeight take the values, and the product-list fields
                // keep theirs.
                addCtaUiModel.copy(qty = quantity, selectedWeight = weight.toFloat())
            }
            onClick(clickType, productCardUiModel.copy(addCtaUiModel = updated))
        },
        onAisleTagClick = AisleTagClick(onClick, productCardUiModel)
    )
    Spacer(modifier = verticalCardBottomSpaceModifier)
}
