/*
 * Sizes the vertical layout of the in-store home screen for small displays. Every field starts
 * from a design-token value and is then adapted to the usable height. compute either marks the
 * screen scrollable or runs three steps in order: resize, scale, then fix the residual space. The
 * base class's height helpers tie these steps together. All fields are mutable and shared, so each
 * step works on the values the previous step left behind.
 */
package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import compose.PDSGlobal
import kotlin.ranges.coerceAtMost

open class SmallIsmDimensions(statusBarHeightDp: Dp, final override val storeMapEnabled: Boolean) : DefaultIsmDimensions(statusBarHeightDp) {

    override var isUiScrollable: Boolean = false

    override var storeLabelAndStoreDetailsSpacing: Dp = PDSGlobal.space100
    override var storeDetailsAndGlobalSearchSpacing: Dp = PDSGlobal.space200
    override var globalSearchAndServiceHubSpacing: Dp = PDSGlobal.space300
    override var serviceHubHeight: Dp = IsmDimensions.serviceHubHeightSmall
    override var headerBottomPadding: Dp = PDSGlobal.space300
    override var heroCarouselContextualCardSpacing: Dp = PDSGlobal.space400
    override var firstRowContextualCardVerticalPadding: Dp = PDSGlobal.space100
    override var firstRowContextualCardVerticalSpacing: Dp = PDSGlobal.space100
    override var firstRowContextualCardHeight: Dp = IsmDimensions.dimen69
    override var secondRowContextualCardVerticalPadding: Dp = PDSGlobal.space200
    override var secondRowContextualCardVerticalSpacing: Dp = PDSGlobal.space100
    override var secondRowContextualCardHeight: Dp = PDSGlobal.sizeHeight1300
    /**
     * With the store map this gap starts at space100, otherwise at dimen7. It is the one field
     * that reduceUiHeight shrinks and fixResidualSpace grows.
     */
    override var contextualCardStoreNavToolsSpacing: Dp = if (storeMapEnabled) {
        PDSGlobal.space100
    } else {
        IsmDimensions.dimen7
    }
    override var storeNavToolsDimensions: StoreNavToolsDimensions = SmallStoreNavToolsDimensions(storeMapEnabled)

    /**
     * The tightest layout: the current uiHeight with this gap replaced by space100, which is the
     * same floor that reduceUiHeight keeps.
     */
    override val minimumUiHeight: Dp
        get() = with(PDSGlobal) {
            uiHeight - contextualCardStoreNavToolsSpacing + space100
        }

    override fun compute(usableHeightDp: Dp) = with(PDSGlobal) {
        // Below the minimum, every size keeps its default and only isUiScrollable changes.
        if (usableHeightDp < minimumUiHeight) {
            isUiScrollable = true
            return@with
        }

        // Scaling and the residual fix assume the heights have already been resized, so this order
        // must be kept.
        resizeUiHeight(usableHeightDp)
        scaleUi(usableHeightDp)
        fixResidualSpace(usableHeightDp)
    }

    override fun reduceUiHeight(usableHeightDp: Dp) = with(PDSGlobal) {
        val heightDifference = getHeightDifference(usableHeightDp)
        // For example, a 4dp gap with a 10dp shortfall ends at space100 rather than going
        // negative.
        contextualCardStoreNavToolsSpacing = (contextualCardStoreNavToolsSpacing - heightDifference).coerceAtLeast(
            space100
        )
    }

    override fun increaseUiHeight(usableHeightDp: Dp) = with(PDSGlobal) {
        val heightDifference = getAbsoluteHeightDifference(usableHeightDp)
        // A negative difference becomes space0, so the header spacings never shrink here.
        adjustExtraSpaceInHeader(heightDifference.coerceAtLeast(space0))
        useBiggerStoreNavToolsIfPossible(usableHeightDp)
        adjustExtraSpaceInContextualCards(usableHeightDp)
    }

    /**
     * The two vertical card spacings and serviceHubHeight are left unscaled.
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

    private fun fixResidualSpace(usableHeightDp: Dp) {
        // Whatever getResidualSpace reports is absorbed by this single gap.
        contextualCardStoreNavToolsSpacing += getResidualSpace(usableHeightDp)
    }

    private fun adjustExtraSpaceInHeader(heightDifference: Dp) = with(PDSGlobal) {
        // The difference is split equally over four header spacings. Space cut off by a cap is not
        // given to the others.
        val extraSpace = heightDifference / 4f
        storeLabelAndStoreDetailsSpacing = (storeLabelAndStoreDetailsSpacing + extraSpace).coerceAtMost(space200)
        storeDetailsAndGlobalSearchSpacing = (storeDetailsAndGlobalSearchSpacing + extraSpace).coerceAtMost(space400)
        globalSearchAndServiceHubSpacing = (globalSearchAndServiceHubSpacing + extraSpace).coerceAtMost(space400)
        headerBottomPadding = (headerBottomPadding + extraSpace).coerceAtMost(space500)
    }

    fun adjustExtraSpaceInContextualCards(usableHeightDp: Dp) = with(PDSGlobal) {
        val heightDifference = getHeightDifference(usableHeightDp)
        // the first row gets a third of the extra space, the second row the rest
        if (heightDifference <= space0) return@with
        // For example, a 30dp difference gives 10dp to the first row (capped at dimen77) and 20dp
        // to the second row (capped at sizeHeight1400).
        val extraSpace = heightDifference / 3f
        val excessSpace = heightDifference - extraSpace

        firstRowContextualCardHeight = (firstRowContextualCardHeight + extraSpace).coerceAtMost(IsmDimensions.dimen77)

        // The second row also gets wider spacing once its share reaches space300.
        if (excessSpace >= space300) {
            secondRowContextualCardVerticalSpacing = space200
        }
        secondRowContextualCardHeight = (secondRowContextualCardHeight + excessSpace).coerceAtMost(sizeHeight1400)
    }

    private fun useBiggerStoreNavToolsIfPossible(usableHeightDp: Dp) = with(PDSGlobal) {
        // This uses the height difference measured after the header spacings have grown.
        var extraSpace = getAbsoluteHeightDifference(usableHeightDp).coerceAtLeast(space0)
        val regularStoreNavToolsDimensionsForSmallUi = RegularStoreNavToolsDimensions(storeMapEnabled)

        // The regular tools are chosen only if the extra space exceeds how much taller they are
        // than the current tools. Whatever is left over then decides whether the map variant uses
        // the reduced height (under space600) or the full height.
        if (extraSpace > regularStoreNavToolsDimensionsForSmallUi.height - storeNavToolsDimensions.height) {
            extraSpace -= regularStoreNavToolsDimensionsForSmallUi.height - storeNavToolsDimensions.height
            storeNavToolsDimensions = if (storeMapEnabled && extraSpace < space600) {
                regularStoreNavToolsDimensionsForSmallUi.reduceHeight()
            } else {
                regularStoreNavToolsDimensionsForSmallUi
            }
            return@with
        }

        // Failing that, the variant without the service hub is tried under the same rule;
        // otherwise the small tools stay.
        val smallStoreNavToolsDimensionsWithoutServiceHub = SmallStoreNavToolsDimensionsWithoutServiceHub(
            storeMapEnabled
        )
        if (extraSpace > smallStoreNavToolsDimensionsWithoutServiceHub.height - storeNavToolsDimensions.height) {
            storeNavToolsDimensions = smallStoreNavToolsDimensionsWithoutServiceHub
        }
    }
}
