/*
 * Supplies the starting heights and spacings of the large ISM home-screen tier and fits them to
 * the usable height. Header bottom padding and both contextual-card heights depend on
 * storeMapEnabled. compute runs three steps in order: resize, scale, then put the leftover height
 * into the spacing above the store navigation tools.
 */
package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import compose.PDSGlobal

/**
 * The largest ISM dimensions tier. Selected when the usable height is at least
 * [minimumUiHeight]; below that a [RegularIsmDimensions] / [SmallIsmDimensions] tier is used instead.
 */
open class LargeIsmDimensions(statusBarHeightDp: Dp, final override val storeMapEnabled: Boolean) : DefaultIsmDimensions(statusBarHeightDp) {
    override val isUiScrollable: Boolean
        get() = false

    /**
     * Equal to uiHeight, so this tier is chosen only when the usable height covers the layout at
     * its own unscaled size.
     */
    override val minimumUiHeight: Dp
        get() = uiHeight

    /**
     * The fixed top padding less the status bar, floored at space600, so a tall status bar cannot
     * remove the top gap.
     */
    override val topPadding: Dp = getTopPadding(statusBarHeightDp)
    override var storeLabelAndStoreDetailsSpacing = PDSGlobal.space200
    override var storeDetailsAndGlobalSearchSpacing = PDSGlobal.space500
    override var heroCarouselHeight = IsmDimensions.heroCanvasHeight
    override var globalSearchAndServiceHubSpacing = PDSGlobal.space500
    /**
     * Without the store map the header padding goes up from space600 to space700.
     */
    override var headerBottomPadding = if (storeMapEnabled) PDSGlobal.space600 else PDSGlobal.space700
    override var heroCarouselContextualCardSpacing = PDSGlobal.space600
    override var firstRowContextualCardVerticalPadding = PDSGlobal.space200
    override var firstRowContextualCardVerticalSpacing = PDSGlobal.space300
    /**
     * Without the store map this card gets an extra sizeHeight50; with it, space0 is added.
     */
    override var firstRowContextualCardHeight = IsmDimensions.dimen93 + if (storeMapEnabled) PDSGlobal.space0 else PDSGlobal.sizeHeight50
    override var secondRowContextualCardVerticalPadding = PDSGlobal.space200
    override var secondRowContextualCardVerticalSpacing = PDSGlobal.space200
    override var secondRowContextualCardHeight = PDSGlobal.sizeHeight1500 + if (storeMapEnabled) PDSGlobal.space0 else PDSGlobal.sizeHeight50
    override var contextualCardStoreNavToolsSpacing = PDSGlobal.space500
    override val storeNavToolsDimensions: StoreNavToolsDimensions = LargeStoreNavToolsDimensions(true, storeMapEnabled)

    /**
     * Adds at most one space100 step, to the second-row spacing and card height, and only when the
     * height difference is larger than space100.
     */
    override fun increaseUiHeight(usableHeightDp: Dp) {
        var heightDifference = getHeightDifference(usableHeightDp)
        if (heightDifference > PDSGlobal.space100) {
            secondRowContextualCardVerticalSpacing += PDSGlobal.space100
            secondRowContextualCardHeight += PDSGlobal.space100
            heightDifference -= PDSGlobal.space100
        }
    }

    /**
     * This tier never shrinks its layout.
     */
    override fun reduceUiHeight(usableHeightDp: Dp) {}

    /**
     * Each value is multiplied by scaleFactor and then capped at its IsmDimensions maximum. The
     * card vertical spacings, the hero carousel height and the nav-tools spacing keep their
     * values.
     */
    override fun scale(scaleFactor: Float) {
        storeLabelHeight = (storeLabelHeight * scaleFactor).coerceAtMost(IsmDimensions.maxStoreLabelHeight)
        storeLabelAndStoreDetailsSpacing = (storeLabelAndStoreDetailsSpacing * scaleFactor).coerceAtMost(IsmDimensions.maxStoreLabelStoreDetailsSpacing)
        storeDetailsHeight = (storeDetailsHeight * scaleFactor).coerceAtMost(IsmDimensions.maxStoreDetailsHeight)
        storeDetailsAndGlobalSearchSpacing = (storeDetailsAndGlobalSearchSpacing * scaleFactor).coerceAtMost(IsmDimensions.maxStoreDetailsAndGlobalSearchSpacing)
        globalSearchAndServiceHubSpacing = (globalSearchAndServiceHubSpacing * scaleFactor).coerceAtMost(IsmDimensions.maxGlobalSearchAndServiceHubSpacing)
        headerBottomPadding = (headerBottomPadding * scaleFactor).coerceAtMost(IsmDimensions.maxHeaderBottomPadding)
        heroCarouselContextualCardSpacing = (heroCarouselContextualCardSpacing * scaleFactor).coerceAtMost(IsmDimensions.maxHeroCarouselContextualCardSpacing)
        firstRowContextualCardVerticalPadding = (firstRowContextualCardVerticalPadding * scaleFactor).coerceAtMost(IsmDimensions.maxContextualCardVerticalPadding)
        firstRowContextualCardHeight = (firstRowContextualCardHeight * scaleFactor).coerceAtMost(IsmDimensions.maxFirstRowContextualCardHeight)
        secondRowContextualCardVerticalPadding = (secondRowContextualCardVerticalPadding * scaleFactor).coerceAtMost(IsmDimensions.maxContextualCardVerticalPadding)
        secondRowContextualCardHeight = (secondRowContextualCardHeight * scaleFactor).coerceAtMost(IsmDimensions.maxContextualCardHeight)
    }

    /**
     * Residual space is fixed last, so it takes up whatever height the scaling caps leave unused.
     */
    override fun compute(usableHeightDp: Dp) {
        resizeUiHeight(usableHeightDp)
        scaleUi(usableHeightDp)
        fixResidualSpace(usableHeightDp)
    }

    /**
     * Adds the nav-tools spacing and the hero carousel height, since scale leaves both unchanged.
     */
    override val nonScalingHeight: Dp
        get() = super.nonScalingHeight + contextualCardStoreNavToolsSpacing + heroCarouselHeight

    private fun fixResidualSpace(usableHeightDp: Dp) {
        contextualCardStoreNavToolsSpacing += getResidualSpace(usableHeightDp)
    }

    private fun getTopPadding(statusBarHeightDp: Dp): Dp = (IsmDimensions.totalTopPadding - statusBarHeightDp).coerceAtLeast(PDSGlobal.space600)
}
