package com.gg.uma.feature.ism.ui.dimension

import android.os.Build
import androidx.compose.ui.unit.Dp

/**
 * Computes the [IsmDimensions] that fit the current device height and recomputes them
 * when the service-hub or store-map visibility changes.
 *
 * @param deviceHeightInDp full display height.
 * @param statusBarHeightDp status-bar height; subtracted from the display height to get the usable height.
 * @param serviceHubEnabled initial service-hub visibility; selects the dimensions subclass.
 * @param storeMapEnabled initial store-map visibility; forwarded to the dimensions on every recompute.
 * @param dimensionsGenerated invoked once in `init`, and again whenever [updateDimensions]
 *   recomputes, with the new [IsmDimensions].
 */
class IsmHomeScreenDimensionGenerator(
    private val deviceHeightInDp: Dp,
    private val statusBarHeightDp: Dp,
    private var serviceHubEnabled: Boolean,
    private var storeMapEnabled: Boolean,
    private val dimensionsGenerated: (IsmDimensions) -> Unit
) {

    /**
     * The callback runs before the constructor returns, so it must not rely on the generator
     * already being assigned.
     */
    init {
        compute()
    }

    private fun compute() {
        // The offset is added before tier selection, so it also shifts which tier fits.
        val usableDisplayHeight = deviceHeightInDp - statusBarHeightDp + IsmDimensions.floatConversionOffset
        val ismDimensions = getIsmDimensions(usableDisplayHeight)
        // Layout values are finalised here, before the callback receives the dimensions.
        ismDimensions.compute(usableDisplayHeight)
        dimensionsGenerated.invoke(ismDimensions)
    }

    fun updateDimensions(serviceHubEnabled: Boolean, storeMapEnabled: Boolean) {
        // Unchanged flags skip recomputation, so the callback fires only on a real change.
        if (this.serviceHubEnabled == serviceHubEnabled && this.storeMapEnabled == storeMapEnabled) return
        this.serviceHubEnabled = serviceHubEnabled
        this.storeMapEnabled = storeMapEnabled
        compute()
    }

    /**
     * Returns the largest dimensions tier whose minimum UI height fits the usable display height.
     */
    private fun getIsmDimensions(usableDisplayHeight: Dp): IsmDimensions {
        // Tiers are tried largest first; the small tier is the fallback and is returned without a
        // height check.
        val large = getLargeDimensions()
        if (usableDisplayHeight >= large.minimumUiHeight) return large

        val regular = getRegularDimensions()
        if (usableDisplayHeight >= regular.minimumUiHeight) return regular

        return getSmallDimensions()
    }

    /**
     * A new tier object is built on every compute, reading the current flags.
     */
    private fun getLargeDimensions() = if (serviceHubEnabled) {
        LargeIsmDimensions(statusBarHeightDp, storeMapEnabled)
    } else {
        LargeIsmDimensionsWithoutServiceHub(statusBarHeightDp, storeMapEnabled)
    }

    private fun getRegularDimensions() = if (serviceHubEnabled) {
        RegularIsmDimensions(statusBarHeightDp, storeMapEnabled)
    } else {
        RegularIsmDimensionsWithoutServiceHub(statusBarHeightDp, storeMapEnabled)
    }

    private fun getSmallDimensions() = if (serviceHubEnabled) {
        SmallIsmDimensions(statusBarHeightDp, storeMapEnabled)
    } else {
        SmallIsmDimensionsWithoutServiceHub(statusBarHeightDp, storeMapEnabled)
    }

    companion object {
        val isAndroidQOrBelow: Boolean
            get() = Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q
    }
}
