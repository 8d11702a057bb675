package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import compose.PDSGlobal

/**
 * IsmDimensions for Regular orientation when Service Hub is not displayed.
 * The global search / service hub spacing and the service hub height are zeroed
 * since the service hub is absent.
 */
internal class RegularIsmDimensionsWithoutServiceHub(
    statusBarHeightDp: Dp,
    storeMapEnabled: Boolean
) : RegularIsmDimensions(
    statusBarHeightDp = statusBarHeightDp,
    storeMapEnabled = storeMapEnabled
) {
    // Spacing between store details and global search title
    override var storeDetailsAndGlobalSearchSpacing: Dp = PDSGlobal.space600
    // No space between global search and service hub because the service hub is not displayed.
    override var globalSearchAndServiceHubSpacing: Dp = PDSGlobal.space0
    // Service hub height set to 0 because it is not displayed.
    override var serviceHubHeight: Dp = PDSGlobal.space0
    override var headerBottomPadding: Dp = PDSGlobal.space800
    override var heroCarouselContextualCardSpacing: Dp = PDSGlobal.space600
    override var firstRowContextualCardVerticalPadding: Dp = PDSGlobal.space200
    override var firstRowContextualCardVerticalSpacing: Dp = PDSGlobal.space200
    override var firstRowContextualCardHeight: Dp = IsmDimensions.dimen81
    override var secondRowContextualCardVerticalPadding: Dp = PDSGlobal.space200
    override var secondRowContextualCardVerticalSpacing: Dp = PDSGlobal.space200
    override var secondRowContextualCardHeight: Dp = PDSGlobal.sizeHeight1400
    // Spacing between the contextual card and Store Nav Tools.
    override var contextualCardStoreNavToolsSpacing: Dp =
        if (storeMapEnabled) IsmDimensions.dimen35 else IsmDimensions.dimen42
    override val storeNavToolsDimensions: StoreNavToolsDimensions = RegularStoreNavToolsDimensions(storeMapEnabled)

    /**
     * Each flexible spacing is swapped for its floor: space200 for the contextual gap, space400
     * and space500 for the two header spacings, and zero (no term) for the hero spacing.
     */
    override val minimumUiHeight: Dp
        get() = uiHeight - (contextualCardStoreNavToolsSpacing + storeDetailsAndGlobalSearchSpacing + headerBottomPadding + heroCarouselContextualCardSpacing) + (PDSGlobal.space200 + PDSGlobal.space400 + PDSGlobal.space500)

    override fun reduceUiHeight(usableHeightDp: Dp) {
        // Runs first, so contextualCardStoreNavToolsSpacing shrinks before any of the spacings
        // below.
        super.reduceUiHeight(usableHeightDp)
        var heightDifference = -getAbsoluteHeightDifference(usableHeightDp)
        // The hero spacing is removed whole, and only when heightDifference covers all of it. A
        // smaller value leaves it untouched and passes straight to the header spacings.
        if (heightDifference >= heroCarouselContextualCardSpacing) {
            heightDifference -= heroCarouselContextualCardSpacing
            heroCarouselContextualCardSpacing = PDSGlobal.space0
        }
        if (heightDifference >= PDSGlobal.space0) {
            // Split evenly; for example, 12dp takes 6dp from each spacing. When a floor clamp
            // swallows part of one half, that part is not moved onto the other spacing.
            val delta = heightDifference / 2
            storeDetailsAndGlobalSearchSpacing = (storeDetailsAndGlobalSearchSpacing - delta)
                .coerceAtLeast(PDSGlobal.space400)
            headerBottomPadding = (headerBottomPadding - delta)
                .coerceAtLeast(PDSGlobal.space500)
        }
    }

    override fun scale(scaleFactor: Float) {
        storeLabelHeight *= scaleFactor
        storeLabelAndStoreDetailsSpacing *= scaleFactor
        storeDetailsHeight *= scaleFactor
        storeDetailsAndGlobalSearchSpacing *= scaleFactor
        globalSearchAndServiceHubSpacing *= scaleFactor
        headerBottomPadding *= scaleFactor
        heroCarouselContextualCardSpacing *= scaleFactor
        firstRowContextualCardVerticalPadding *= scaleFactor
        firstRowContextualCardHeight *= scaleFactor
        secondRowContextualCardVerticalPadding *= scaleFactor
        secondRowContextualCardHeight *= scaleFactor
        contextualCardStoreNavToolsSpacing *= scaleFactor
    }
}
