/*
 * Supplies the small-screen layout dimensions for the variant with no service hub, which zeroes
 * the service hub height and its spacing and starts every other spacing at its roomiest value.
 * When the usable height is short, reduceUiHeight runs the parent's reduction, then shrinks the
 * header bottom padding down to space300, then switches to the plain small nav tools if space is
 * still short. When there is extra height, increaseUiHeight spreads it over three header spacings,
 * then upgrades to the regular nav tools, then passes control to the contextual cards. scale
 * multiplies most of the same fields by one factor.
 */
package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast

import compose.PDSGlobal

class SmallIsmDimensionsWithoutServiceHub(
    statusBarHeightDp: Dp,
    storeMapEnabled: Boolean
) : SmallIsmDimensions(statusBarHeightDp, storeMapEnabled) {
    /**
     * These start at the upper caps that adjustExtraSpaceInHeader grows them back to; they are
     * vars because the reduce, increase and scale methods rewrite them in place.
     */
    override var storeDetailsAndGlobalSearchSpacing = PDSGlobal.space400
    override var globalSearchAndServiceHubSpacing = PDSGlobal.space0
    override var serviceHubHeight = PDSGlobal.space0
    override var headerBottomPadding = PDSGlobal.space500
    override var firstRowContextualCardVerticalPadding = PDSGlobal.space200
    override var firstRowContextualCardVerticalSpacing = PDSGlobal.space100
    override var firstRowContextualCardHeight = IsmDimensions.dimen77
    override var secondRowContextualCardVerticalPadding = PDSGlobal.space200
    override var secondRowContextualCardVerticalSpacing = PDSGlobal.space100
    override var secondRowContextualCardHeight = IsmDimensions.dimen92
    /**
     * With the store map enabled, this gap is one step smaller.
     */
    override var contextualCardStoreNavToolsSpacing =
        if (storeMapEnabled) PDSGlobal.space100 else PDSGlobal.space200

    /**
     * Starts with the variant built for this layout; reduceUiHeight may replace it with the plain
     * small set and increaseUiHeight with the regular set.
     */
    override var storeNavToolsDimensions: StoreNavToolsDimensions =
        SmallStoreNavToolsDimensionsWithoutServiceHub(storeMapEnabled)

    /**
     * Takes the parent's minimum, removes the current nav tools height and header bottom padding,
     * and adds the plain small nav tools height plus space300, the lowest values reduceUiHeight
     * can reach.
     */
    override val minimumUiHeight: Dp
        get() {
            val smallStoreNavToolsDimensions = SmallStoreNavToolsDimensions(storeMapEnabled)
            return super.minimumUiHeight - (storeNavToolsDimensions.height + headerBottomPadding) + (smallStoreNavToolsDimensions.height + PDSGlobal.space300)
        }

    override fun reduceUiHeight(usableHeightDp: Dp) {
        super.reduceUiHeight(usableHeightDp)
        val heightDifference = getAbsoluteHeightDifference(usableHeightDp)
        // A zero or positive difference means the content already fits, so nothing more shrinks.
        if (heightDifference >= PDSGlobal.space0) return

        // The padding loses the size of the shortfall, down to a floor of space300. For example, a
        // padding of 20dp with a 6dp shortfall becomes 14dp, unless that is below the floor.
        headerBottomPadding = (headerBottomPadding - (-heightDifference)).coerceAtLeast(PDSGlobal.space300)
        val smallStoreNavToolsDimensions = SmallStoreNavToolsDimensions(storeMapEnabled)
        // Recomputed because the header padding just changed. Switches to the small nav tools
        // whenever any shortfall remains, since that switch saves the difference in their heights.
        if (-getAbsoluteHeightDifference(usableHeightDp) > PDSGlobal.space0)
            storeNavToolsDimensions = smallStoreNavToolsDimensions
    }

    /**
     * The order matters: the header takes its share first, and the nav tools check then measures
     * what is left.
     */
    override fun increaseUiHeight(usableHeightDp: Dp) {
        adjustExtraSpaceInHeader(getHeightDifference(usableHeightDp))
        useBiggerStoreNavToolsIfPossible(usableHeightDp)
        adjustExtraSpaceInContextualCards(usableHeightDp)
    }

    private fun adjustExtraSpaceInHeader(heightDifference: Dp) {
        // Each of the three spacings gets an equal third and is capped separately. For example,
        // 30dp of extra height adds 10dp to each, and any amount lost to a cap is not handed to
        // the others.
        val extraHeight = heightDifference / 3f
        storeLabelAndStoreDetailsSpacing =
            (storeLabelAndStoreDetailsSpacing + extraHeight).coerceAtMost(PDSGlobal.space200)
        storeDetailsAndGlobalSearchSpacing =
            (storeDetailsAndGlobalSearchSpacing + extraHeight).coerceAtMost(PDSGlobal.space400)
        headerBottomPadding =
            (headerBottomPadding + extraHeight).coerceAtMost(PDSGlobal.space500)
    }

    private fun useBiggerStoreNavToolsIfPossible(usableHeightDp: Dp) {
        val heightDifference = getHeightDifference(usableHeightDp)
        val regularStoreNavToolsDimensions = RegularStoreNavToolsDimensions(storeMapEnabled)
        val difference = regularStoreNavToolsDimensions.height - storeNavToolsDimensions.height
        // The switch happens only when the remaining extra height is strictly larger than the
        // extra height the regular nav tools need.
        if (heightDifference > difference)
            storeNavToolsDimensions = regularStoreNavToolsDimensions
    }

    /**
     * The service hub height, both contextual card vertical spacings and the nav tools dimensions
     * keep their size.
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
}
