/*
 * Supplies regular-layout store nav tool sizes, where each bottom height or margin default
 * subtracts dimen10 when reduceHeight is set, else space0.
 */
package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp

import compose.PDSGlobal

/**
 * Explicitly passed heights skip the reduceHeight subtraction entirely.
 */
data class RegularStoreNavToolsDimensions(
    override val storeMapEnabled: Boolean,
    private val reduceHeight: Boolean = false,
    override val bottomCircleHeight: Dp = IsmDimensions.bottomSemiCircleHeightRegular - if (reduceHeight) IsmDimensions.dimen10 else PDSGlobal.space0,
    override val storeNavToolCenterIconMarginBottom: Dp = IsmDimensions.storeNavToolCenterIconMarginBottomRegular - if (reduceHeight) IsmDimensions.dimen10 else PDSGlobal.space0,
    override val storeNavToolNonCenterIconMarginBottom: Dp = IsmDimensions.storeNavToolNonCenterIconMarginBottomRegular - if (reduceHeight) IsmDimensions.dimen10 else PDSGlobal.space0,
) : StoreNavToolsDimensions {
    /**
     * Rebuilds from defaults, keeping only storeMapEnabled, so custom heights are dropped.
     */
    fun reduceHeight() = RegularStoreNavToolsDimensions(storeMapEnabled, true)
}
