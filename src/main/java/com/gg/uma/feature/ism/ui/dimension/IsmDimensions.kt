package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import compose.PDSGlobal

/**
 * Interface defining dimension requirements for the ISM Home Screen.
 *
 * This interface specifies the **structural layout** of the ISM screen: the heights of its
 * components and the spacings between them, grouped into header, body and footer.
 *
 * ### Scope and Responsibility:
 * - **Spacing**: Spacings between the screen's elements.
 * - **Component Heights**: Includes heights of key components like the header, store Nav Tools, and body sections.
 *
 * **Note**: Font sizes and other attributes responsible for visual appearance are excluded from this interface.
 */
interface IsmDimensions {
    val statusBarOffset: Dp
    val topPadding: Dp
    val closeButtonSize: Dp
    val storeLabelHeight: Dp
    val storeDetailsHeight: Dp
    val mapIconSize: Dp
    val globalSearchHeight: Dp
    val cartIconSize: Dp
    val serviceHubHeight: Dp
    val heroCarouselHeight: Dp
    val storeNavToolsDimensions: StoreNavToolsDimensions
    /**
     * Sum of the header's heights and spacings. statusBarOffset, closeButtonSize, mapIconSize and
     * cartIconSize are not part of it.
     */
    val headerHeight: Dp
        get() =
            topPadding +
                storeLabelHeight +
                storeLabelAndStoreDetailsSpacing +
                storeDetailsHeight +
                storeDetailsAndGlobalSearchSpacing +
                globalSearchHeight +
                globalSearchAndServiceHubSpacing +
                serviceHubHeight +
                headerBottomPadding
    val storeLabelAndStoreDetailsSpacing: Dp
    val storeDetailsAndGlobalSearchSpacing: Dp
    val globalSearchAndServiceHubSpacing: Dp
    val headerBottomPadding: Dp
    /* Note: The convention used for naming spacing between elements follows the pattern:
        [Element][Element]Spacing, where the first [Element] is the preceding item and the second [Element] is the following item.
        Example: storeLabelAndStoreDetailsSpacing is the space between StoreLabel and StoreDetails.

        [Element]BottomPadding denotes the space at the bottom of the element.
    */
    val bodyHeight: Dp
        get() =
            heroCarouselHeight +
                heroCarouselContextualCardSpacing +
                firstRowContextualCardVerticalPadding * 2 + // Pair -> Multiply by 2
                firstRowContextualCardHeight +
                secondRowContextualCardVerticalPadding * 2 + // Pair -> Multiply by 2
                secondRowContextualCardHeight
    val heroCarouselContextualCardSpacing: Dp
    val firstRowContextualCardVerticalPadding: Dp
    /**
     * The vertical spacings are not counted in bodyHeight. Only the vertical paddings are, twice
     * per row.
     */
    val firstRowContextualCardVerticalSpacing: Dp
    val firstRowContextualCardHeight: Dp
    val secondRowContextualCardVerticalPadding: Dp
    val secondRowContextualCardVerticalSpacing: Dp
    val secondRowContextualCardHeight: Dp
    val footerHeight: Dp
        get() = contextualCardStoreNavToolsSpacing + storeNavToolsHeight
    val contextualCardStoreNavToolsSpacing: Dp
    /**
     * Recomputed on every read, so a change to any size or spacing shows up at once.
     */
    val uiHeight: Dp
        get() = headerHeight + bodyHeight + footerHeight
    /**
     * Heights that scaleUi leaves out of scaling. This uses the fixed 200dp heroCanvasHeight
     * rather than heroCarouselHeight, so it stays the same when the carousel height changes.
     */
    val nonScalingHeight: Dp
        get() =
            storeNavToolsHeight + serviceHubHeight + globalSearchHeight + topPadding + heroCanvasHeight
    val isUiScrollable: Boolean
    val storeMapEnabled: Boolean

    /**
     * Follows storeNavToolsDimensions. Both footerHeight and nonScalingHeight read it.
     */
    val storeNavToolsHeight: Dp
        get() = storeNavToolsDimensions.height

    fun compute(usableHeightDp: Dp)

    // Gets the absolute height difference between uiHeight and usableHeight (never negative).
    fun getHeightDifference(usableHeightDp: Dp, uiHeight: Dp = this.uiHeight): Dp =
        if (uiHeight > usableHeightDp) uiHeight - usableHeightDp else usableHeightDp - uiHeight

    // Gets usableHeight minus uiHeight.
    // Negative: the UI is taller than the usable height (indicates deficiency)
    // Positive: indicates available vertical space
    fun getAbsoluteHeightDifference(usableHeightDp: Dp): Dp = usableHeightDp - uiHeight

    /**
     * Shared defaults. DefaultIsmDimensions starts storeLabelHeight, serviceHubHeight and
     * heroCarouselHeight from these.
     */
    companion object {
        val serviceHubHeight: Dp = PDSGlobal.sizeHeight900
        val serviceHubHeightSmall: Dp = 46.dp
        val storeLabelHeight: Dp = 21.dp
        val heroCanvasHeight: Dp = 200.dp

        val bottomSemiCircleWidth: Dp = 311.dp
        val bottomSemiCircleHeightRegular: Dp = 121.dp
        val bottomSemiCircleHeightSmall: Dp = 109.dp
        val bottomSemiCircleHeightLarge: Dp = 122.dp
        val bottomSemiCircleHeightLargeWithoutServiceHub: Dp = 137.dp

        val storeNavToolNonCenterIconMarginBottomRegular: Dp = PDSGlobal.space900
        /**
         * Each center icon margin is its non-center margin plus a fixed step, so changing a
         * non-center value moves both. Example: the small center margin is 22dp plus space200.
         */
        val storeNavToolCenterIconMarginBottomRegular: Dp =
            storeNavToolNonCenterIconMarginBottomRegular + PDSGlobal.space400
        val storeNavToolNonCenterIconMarginBottomSmall: Dp = 22.dp
        val storeNavToolCenterIconMarginBottomSmall: Dp =
            storeNavToolNonCenterIconMarginBottomSmall + PDSGlobal.space200
        val storeNavToolNonCenterIconMarginBottomSmallWithoutServiceHub: Dp = PDSGlobal.space800
        val storeNavToolCenterIconMarginBottomSmallWithoutServiceHub: Dp =
            storeNavToolNonCenterIconMarginBottomSmallWithoutServiceHub + PDSGlobal.space300
        val storeNavToolNonCenterIconMarginBottomLarge: Dp = 34.dp
        val storeNavToolCenterIconMarginBottomLarge: Dp =
            storeNavToolNonCenterIconMarginBottomLarge + PDSGlobal.space600

        // Total top space; the status bar height is subtracted from it to get topPadding.
        val totalTopPadding: Dp = 44.dp

        val storeNavToolsButtonWidth: Dp = 108.dp
        val storeNavToolsButtonHeight: Dp = 83.dp

        val floatConversionOffset: Dp = 2.dp
        val dimen7: Dp = 7.dp
        val dimen10: Dp = 10.dp
        val dimen23: Dp = 23.dp
        val dimen35: Dp = 35.dp
        val dimen38: Dp = 38.dp
        val dimen42: Dp = 42.dp
        val dimen58: Dp = 58.dp
        val dimen69: Dp = 69.dp
        val dimen77: Dp = 77.dp
        val dimen81: Dp = 81.dp
        val dimen92: Dp = 92.dp
        val dimen93: Dp = 93.dp
        val dimen102: Dp = 102.dp
        val dimen125: Dp = 125.dp

        val maxStoreLabelHeight: Dp = PDSGlobal.sizeHeight400
        val maxStoreLabelStoreDetailsSpacing: Dp = dimen10
        val maxStoreDetailsHeight: Dp = PDSGlobal.sizeHeight400
        val maxStoreDetailsAndGlobalSearchSpacing: Dp = PDSGlobal.space800
        val maxGlobalSearchAndServiceHubSpacing: Dp = PDSGlobal.space600
        val maxHeaderBottomPadding: Dp = PDSGlobal.space900

        val maxHeroCarouselContextualCardSpacing: Dp = PDSGlobal.space600
        val maxFirstRowContextualCardHeight: Dp = dimen102
        val maxContextualCardHeight: Dp = PDSGlobal.sizeHeight1600
        val maxContextualCardVerticalPadding: Dp = 9.dp
    }
}
