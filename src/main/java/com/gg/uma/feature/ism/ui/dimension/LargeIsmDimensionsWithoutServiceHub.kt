/*
 * Supplies the large ISM screen sizes for a layout without a service hub by overriding
 * LargeIsmDimensions. The service hub height and the spacing above it use the space0 token. The
 * store nav tools get a LargeStoreNavToolsDimensions built with service hub off, and
 * storeMapEnabled feeds both that object and the card-to-nav-tools spacing. Calling scale rewrites
 * the fields in place.
 */
package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp
import compose.PDSGlobal

internal class LargeIsmDimensionsWithoutServiceHub(statusBarHeightDp: Dp, storeMapEnabled: Boolean) :
    LargeIsmDimensions(statusBarHeightDp, storeMapEnabled) {

    override var storeDetailsAndGlobalSearchSpacing: Dp = PDSGlobal.space700
    override var globalSearchAndServiceHubSpacing: Dp = PDSGlobal.space0
    override var serviceHubHeight: Dp = PDSGlobal.space0
    override var headerBottomPadding: Dp = PDSGlobal.space800
    override var heroCarouselContextualCardSpacing: Dp = PDSGlobal.space900
    override var firstRowContextualCardVerticalPadding: Dp = PDSGlobal.space200
    override var firstRowContextualCardVerticalSpacing: Dp = PDSGlobal.space200
    override var firstRowContextualCardHeight: Dp = IsmDimensions.dimen102
    override var secondRowContextualCardVerticalPadding: Dp = PDSGlobal.space400
    override var secondRowContextualCardVerticalSpacing: Dp = PDSGlobal.space200
    override var secondRowContextualCardHeight: Dp = IsmDimensions.dimen125
    /**
     * The spacing below the contextual cards is dimen38 when the store map is on and dimen58 when
     * it is off.
     */
    override var contextualCardStoreNavToolsSpacing: Dp =
        if (storeMapEnabled) IsmDimensions.dimen38 else IsmDimensions.dimen58
    override var storeNavToolsDimensions: StoreNavToolsDimensions =
        LargeStoreNavToolsDimensions(false, storeMapEnabled)

    // Scales each dimension, capping it at its maximum.
    override fun scale(scaleFactor: Float) {
        // Each field is multiplied by scaleFactor and capped only from above, so a factor below 1
        // shrinks values with no floor. For example, a 40dp value with factor 1.5 becomes 60dp
        // unless its cap is smaller. The fields are vars, so a second call compounds on already
        // scaled values. serviceHubHeight, both vertical spacings,
        // contextualCardStoreNavToolsSpacing and storeNavToolsDimensions stay unscaled.
        storeLabelHeight = (storeLabelHeight * scaleFactor).coerceAtMost(IsmDimensions.maxStoreLabelHeight)
        storeLabelAndStoreDetailsSpacing = (storeLabelAndStoreDetailsSpacing * scaleFactor)
            .coerceAtMost(IsmDimensions.maxStoreLabelStoreDetailsSpacing)
        storeDetailsHeight = (storeDetailsHeight * scaleFactor).coerceAtMost(IsmDimensions.maxStoreDetailsHeight)
        storeDetailsAndGlobalSearchSpacing = (storeDetailsAndGlobalSearchSpacing * scaleFactor)
            .coerceAtMost(IsmDimensions.maxStoreDetailsAndGlobalSearchSpacing)
        globalSearchAndServiceHubSpacing = (globalSearchAndServiceHubSpacing * scaleFactor)
            .coerceAtMost(IsmDimensions.maxGlobalSearchAndServiceHubSpacing)
        headerBottomPadding = (headerBottomPadding * scaleFactor).coerceAtMost(IsmDimensions.maxHeaderBottomPadding)
        heroCarouselContextualCardSpacing = (heroCarouselContextualCardSpacing * scaleFactor)
            .coerceAtMost(IsmDimensions.maxHeroCarouselContextualCardSpacing)
        firstRowContextualCardVerticalPadding = (firstRowContextualCardVerticalPadding * scaleFactor)
            .coerceAtMost(IsmDimensions.maxContextualCardVerticalPadding)
        firstRowContextualCardHeight = (firstRowContextualCardHeight * scaleFactor)
            .coerceAtMost(IsmDimensions.maxFirstRowContextualCardHeight)
        // Both row paddings share maxContextualCardVerticalPadding as their cap.
        secondRowContextualCardVerticalPadding = (secondRowContextualCardVerticalPadding * scaleFactor)
            .coerceAtMost(IsmDimensions.maxContextualCardVerticalPadding)
        // The second row's height is capped by maxContextualCardHeight, not by a row-specific
        // maximum.
        secondRowContextualCardHeight = (secondRowContextualCardHeight * scaleFactor)
            .coerceAtMost(IsmDimensions.maxContextualCardHeight)
    }
}
