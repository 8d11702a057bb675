/*
 * Builds the compact label row on a product card: package quantity, size or weight, prep time, an
 * availability time and the snap label, separated by thin dividers. The composable reads the
 * nullable UI model and turns each absent text into an empty string. It then reads the card layout
 * (horizontal, vertical or carousel) from ProductCardItemWrapper and decides which labels qualify
 * for that layout. Qualifying labels are collected in a fixed priority order and cut to the
 * layout's slot count before rendering. A spoken description is built separately, with abbreviated
 * time units spelled out, and attached to the wrapper through semantics.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.layoutId
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isCarouselProductCard
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isHorizontalProductCard
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper.isVerticalProductCard
import com.gg.uma.ui.compose.productcard.productSizePrepTimeMTOWrapperModifier
import com.gg.uma.ui.compose.productcard.uimodel.ProductSizePrepTimeMtoWrapperUiModel
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.components.wrappercomponents.PDSWrapperComponent
import com.dornerel.mcommerce.android.R
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import compose.PDSGlobal
import java.util.Locale

/**
 * These match whole words only: "hr" or "hrs" and "min" or "mins". So "1 hr 30 mins" reads as "1
 * hours 30 minutes" in the content description, while a word such as "minute" is left alone.
 */
val HOURS_REGEX = Regex("\\bhr(?:s)?\\b")
val MIN_REGEX = Regex("\\bmin(?:s)?\\b")
val HOURS = "hours"
val MINUTES = "minutes"
/**
 * PREP is removed with a plain, case-sensitive text replace, not a regex, so it is also stripped
 * from inside longer words.
 */
val PREP = "prep"

@Composable
fun ProductSizePrepTimeMTOWrapperComponent(
    model: ProductSizePrepTimeMtoWrapperUiModel?,
    /** Accepted from the product details label row: the labels are laid out the same there, so nothing here acts on it. */
    isPdp: Boolean = false,
) {
    // A null model, or a display flag set explicitly to false, renders nothing; a null flag counts
    // as show.
    if (model != null && model.displaySizePrepTimeMTOWrapperComponent != false) {
        val packageItemQtyLabel = model.packageItemQtyLabel?.lowercase(Locale.ROOT).orEmpty()
        val sizeWeightQtyLabel = model.sizeWeightLabel?.lowercase(Locale.ROOT).orEmpty()
        val isToShowPrepTime = model.isToShowPrefTime == true
        // Built from the raw prep time even when isToShowPrefTime is off. Example: "1 hr prep"
        // becomes "1 hours " before it is formatted into the string resource.
        val preferredPackageStoreContentDesc = stringResource(
            R.string.prepTimeContentDesc,
            model.prepTime.orEmpty().replace(HOURS_REGEX, HOURS)
                .replace(MIN_REGEX, MINUTES)
                .replace(PREP, ""),
        )
        val isSnapEligible = model.isSnapEligible ?: false
        val snapLabel = stringResource(R.string.pdp_snap_label)
        val availableDisplayTime = model.isAvailableDisplayTime.orEmpty()
        // Blanking the prep time when the flag is off makes isPrepTimePresent false. That removes
        // it from the label list and lets the snap label qualify on horizontal cards.
        val allowedPrepTime = if (isToShowPrepTime) {
            model.prepTime.orEmpty()
        } else {
            ""
        }
        val isPackageItemQtyLabelPresent = packageItemQtyLabel.isNotNullOrEmpty()
        val isSizeWeightPresent = sizeWeightQtyLabel.isNotNullOrEmpty()
        val isPrepTimePresent = allowedPrepTime.isNotNullOrEmpty()
        val isAvailableDisplayTimePresent = availableDisplayTime.isNotNullOrEmpty()
        val isSnapVisible = isSnapEligible && isHorizontalProductCard
        // && binds tighter than ||. Horizontal cards show prep time whenever it is present;
        // vertical and carousel cards, having two slots, show it only when package quantity or
        // size is missing.
        val isShowingPreferredPackageStore = isHorizontalProductCard && isPrepTimePresent ||
                (isVerticalProductCard || isCarouselProductCard) && (!isPackageItemQtyLabelPresent ||
                        !isSizeWeightPresent) && isPrepTimePresent
        // Snap appears only on horizontal cards, and only when at least one of package quantity,
        // size or prep time is absent.
        val isShowingSnapEBT = isHorizontalProductCard && (!isPackageItemQtyLabelPresent || !isSizeWeightPresent || !isPrepTimePresent) && isSnapVisible

        // This reduces to: availability time is present and the card is one of the three known
        // layouts.
        val isDisplayingAvailabilityTime = isHorizontalProductCard && isAvailableDisplayTimePresent || (isVerticalProductCard || isCarouselProductCard) && isAvailableDisplayTimePresent
        // Horizontal cards show up to three labels, vertical and carousel cards up to two
        val maxLabelsToShow = when {
            isHorizontalProductCard -> 3
            isVerticalProductCard || isCarouselProductCard -> 2
            else -> 0
        }
        // List order is priority, so take drops later entries first. Example: a horizontal card
        // with quantity, size, prep time and availability all present yields four candidates (snap
        // is excluded since none of the three is missing), and take(3) drops the availability
        // time.
        val labels =
            buildList {
                if (isPackageItemQtyLabelPresent) add(packageItemQtyLabel to isPackageItemQtyLabelPresent)
                if (isSizeWeightPresent) add(sizeWeightQtyLabel to isSizeWeightPresent)
                if (isShowingPreferredPackageStore) add(allowedPrepTime to isPrepTimePresent)
                if (isDisplayingAvailabilityTime) add(availableDisplayTime to isAvailableDisplayTimePresent)
                if (isShowingSnapEBT) add(snapLabel to isSnapVisible)
            }.take(maxLabelsToShow)
        // remember keys the semantics lambda on every input of the description, so it is rebuilt
        // only when one of them changes.
        PDSWrapperComponent(
            modifier = productSizePrepTimeMTOWrapperModifier
                .semantics(
                    properties = remember<SemanticsPropertyReceiver.() -> Unit>(
                        model,
                        isShowingPreferredPackageStore,
                        isShowingSnapEBT,
                        preferredPackageStoreContentDesc,
                        availableDisplayTime,
                        snapLabel,
                        isDisplayingAvailabilityTime,
                    ) {
                        {
                            contentDescription = ProductCardItemWrapper.getPackageSizeWeightQtyTagContentDesc(
                                model,
                                isShowingPreferredPackageStore,
                                isShowingSnapEBT,
                                preferredPackageStoreContentDesc,
                                availableDisplayTime,
                                snapLabel,
                                isDisplayingAvailabilityTime,
                            )
                        }
                    }
                )
                .layoutId("PRODUCT_SIZE_PREP_TIME_MTO_TAG_WRAPPER_LAYOUT_ID"),
        ) {
            // isLabelVisible is true for every entry, since each add above is guarded by the same
            // flag it stores.
            labels.forEachIndexed { index, (label, isLabelVisible) ->
                ProductCardLabelComponent(
                    label = label,
                    modifier = Modifier,
                    mColor = TextToken.Color.Info,
                    mFontSize = TextToken.Size.XSmall,
                    mFontWeight = TextToken.Weight.Bold,
                    isVisible = isLabelVisible,
                )
                // Dividers go between labels only: three labels get two dividers, a single label
                // none.
                if (index != labels.size - 1) {
                    Divider(
                        modifier = Modifier
                            .width(PDSGlobal.borderWidth80)
                            .height(PDSGlobal.sizeHeight100)
                            .align(Alignment.CenterVertically)
                            .background(color = PDSGlobal.colorGeneralBlue30),
                    )
                }
            }
        }
    }
}

/**
 * Renders the component with a fixed sample model; the arguments are positional, so they must
 * follow the constructor's parameter order.
 */
@Composable
fun ProductSizePrepTimeMTOWrapperComponentPreview() {
    ProductSizePrepTimeMTOWrapperComponent(
        model = ProductSizePrepTimeMtoWrapperUiModel(
            true,
            "2",
            "lb",
            "2 lb",
            true,
            "1 hr",
            true,
            "After 10 AM only"
        )
    )
}
