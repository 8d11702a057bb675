package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import compose.PDSGlobal

/**
 * Final because the initializer of contextualCardStoreNavToolsSpacing reads it while this
 * constructor runs. A subclass override would be read before that subclass had initialized its own
 * value.
 */
internal open class RegularIsmDimensions(
    statusBarHeightDp: Dp,
    final override val storeMapEnabled: Boolean
) : DefaultIsmDimensions(statusBarHeightDp = statusBarHeightDp) {
    override val isUiScrollable = false
    override var storeLabelAndStoreDetailsSpacing: Dp = PDSGlobal.space200
    override var storeDetailsAndGlobalSearchSpacing: Dp = PDSGlobal.space400
    override var globalSearchAndServiceHubSpacing: Dp = PDSGlobal.space400
    override var heroCarouselHeight: Dp = IsmDimensions.heroCanvasHeight
    override var headerBottomPadding: Dp = PDSGlobal.space400
    override var heroCarouselContextualCardSpacing: Dp = PDSGlobal.space400
    override var firstRowContextualCardVerticalPadding: Dp = PDSGlobal.space200
    override var firstRowContextualCardVerticalSpacing: Dp = PDSGlobal.space100
    override var firstRowContextualCardHeight: Dp = IsmDimensions.dimen77
    override var secondRowContextualCardVerticalPadding: Dp = PDSGlobal.space200
    override var secondRowContextualCardVerticalSpacing: Dp = PDSGlobal.space200
    override var secondRowContextualCardHeight: Dp = PDSGlobal.sizeHeight1400
    /**
     * With the store map shown, this gap already starts at its floor, space200. Only the no-map
     * value leaves reduceUiHeight room to shrink it.
     */
    override var contextualCardStoreNavToolsSpacing: Dp =
        if (storeMapEnabled) PDSGlobal.space200 else IsmDimensions.dimen23
    override val storeNavToolsDimensions: StoreNavToolsDimensions = RegularStoreNavToolsDimensions(storeMapEnabled, true)

    /**
     * The height reached when contextualCardStoreNavToolsSpacing drops to space200. That gap is
     * the only one reduceUiHeight changes here.
     */
    override val minimumUiHeight: Dp
        get() = uiHeight - contextualCardStoreNavToolsSpacing + PDSGlobal.space200

    override fun reduceUiHeight(usableHeightDp: Dp) {
        // No scrolling in Regular: only adjust spacings
        val heightDifference = this.getHeightDifference(usableHeightDp)
        // Reduce spacing between Contextual Card and Store Nav Tools
        contextualCardStoreNavToolsSpacing =
            (contextualCardStoreNavToolsSpacing - heightDifference).coerceAtLeast(PDSGlobal.space200)
    }

    // Regular: Never need to increase Ui height because the screen is not scrollable.
    override fun increaseUiHeight(usableHeightDp: Dp) {
        // Do nothing
    }

    override fun compute(usableHeightDp: Dp) {
        // 1. Resize Ui height if needed to fit usableHeightDp
        resizeUiHeight(usableHeightDp)
        // 2. Scale the ui dimensions if there is a belated difference.
        scaleUi(usableHeightDp)
        // 3. Fix residual space - more likely when scaling the dimensions.
        fixResidualSpace(usableHeightDp)
    }

    /**
     * Every listed dimension takes the same factor, so their proportions hold. The fractional
     * leftover this can create is handled later by fixResidualSpace.
     */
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

    /**
     * Fixes residual space by adding it to [contextualCardStoreNavToolsSpacing]
     */
    private fun fixResidualSpace(usableHeightDp: Dp) {
        // All residual goes into this one gap, so every other dimension keeps its scaled value.
        contextualCardStoreNavToolsSpacing += getResidualSpace(usableHeightDp)
    }
}
