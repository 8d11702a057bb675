package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import compose.PDSGlobal

/**
 * Base class for ISM Home Screen dimension calculations.
 *
 * This abstract class holds the sizes of the ISM home screen's UI elements and provides
 * helpers to fit the UI height to the usable screen height.
 *
 * @property topPadding Top padding computed from the status bar height
 */
abstract class DefaultIsmDimensions(
    // Not kept as a property; used only to compute statusBarOffset and topPadding.
    statusBarHeightDp: Dp,
) : IsmDimensions {
    /**
     * Only on Android Q or below is the status bar height kept as an offset. On later versions the
     * offset is zero.
     */
    override val statusBarOffset: Dp =
        if (IsmHomeScreenDimensionGenerator.isAndroidQOrBelow) statusBarHeightDp else PDSGlobal.space0
    /**
     * Example: 44dp total minus a 24dp status bar gives 20dp, which is then clamped to the
     * space200..space400 range.
     */
    override val topPadding: Dp = computeTopPadding(statusBarHeightDp)
    override var closeButtonSize: Dp = PDSGlobal.sizeWidth800
    override var storeLabelHeight: Dp = IsmDimensions.storeLabelHeight
    override var storeDetailsHeight: Dp = PDSGlobal.sizeHeight300
    override var mapIconSize: Dp = PDSGlobal.sizeHeight200
    override var globalSearchHeight: Dp = PDSGlobal.sizeHeightMinH1100
    override var cartIconSize: Dp = PDSGlobal.sizeHeight400
    override var serviceHubHeight: Dp = IsmDimensions.serviceHubHeight
    override var heroCarouselHeight: Dp = IsmDimensions.heroCanvasHeight

    abstract val minimumUiHeight: Dp

    /**
     * Resizes UI height towards [usableHeightDp]:
     * - Increases it when the UI is shorter than the usable height
     * - Reduces it when the UI is taller than the usable height
     * - Leaves it unchanged when both are equal
     */
    fun resizeUiHeight(usableHeightDp: Dp) {
        // Read once, because uiHeight is recomputed from the current sizes on every access.
        val uiHeight = this@DefaultIsmDimensions.uiHeight
        if (uiHeight < usableHeightDp) {
            increaseUiHeight(usableHeightDp)
        } else if (uiHeight > usableHeightDp) {
            reduceUiHeight(usableHeightDp)
        }
    }

    private fun computeTopPadding(statusBarHeightDp: Dp): Dp =
        (IsmDimensions.totalTopPadding - statusBarHeightDp).coerceIn(
            PDSGlobal.space200,
            PDSGlobal.space400
        )

    // Increases UI height to match the usable screen height.
    abstract fun increaseUiHeight(usableHeightDp: Dp)

    abstract fun reduceUiHeight(usableHeightDp: Dp)

    // Scales the scaling part of the UI so that the whole UI fits the usable height.
    fun scaleUi(usableHeightDp: Dp) {
        // The factor applies only to the part above nonScalingHeight. Example: usable 700dp, UI
        // 800dp and non-scaling 300dp give 400/500 = 0.8. uiHeight must differ from
        // nonScalingHeight.
        if (uiHeight == usableHeightDp) return
        val scaleFactor =
            (usableHeightDp - nonScalingHeight).value / (uiHeight - nonScalingHeight).value
        scale(scaleFactor)
    }

    fun getResidualSpace(usableHeightDp: Dp): Dp {
        // Never negative: a UI taller than the usable height leaves zero residual space.
        return (usableHeightDp - uiHeight).coerceAtLeast(PDSGlobal.space0)
    }

    abstract fun scale(scaleFactor: Float)
}
