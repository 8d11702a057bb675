/*
 * Gives the small nav tools sizes: the small semicircle height and small icon bottom margins. The
 * non-center margin gains space100 when the store map is disabled. The class is open so a variant
 * can replace the margins.
 */
package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp

import compose.PDSGlobal

open class SmallStoreNavToolsDimensions(final override val storeMapEnabled: Boolean) :
    StoreNavToolsDimensions {
    override val bottomCircleHeight: Dp = IsmDimensions.bottomSemiCircleHeightSmall

    override val storeNavToolCenterIconMarginBottom =
        IsmDimensions.storeNavToolCenterIconMarginBottomSmall
    override val storeNavToolNonCenterIconMarginBottom =
        IsmDimensions.storeNavToolNonCenterIconMarginBottomSmall + if (storeMapEnabled) PDSGlobal.space0 else PDSGlobal.space100
}
