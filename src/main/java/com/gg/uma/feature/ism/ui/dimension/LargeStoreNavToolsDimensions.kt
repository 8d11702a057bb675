/*
 * Derives large-layout store nav tool sizes from two flags. serviceHubEnabled only chooses the
 * bottom semicircle height and is not kept after construction. storeMapEnabled is exposed and sets
 * the icon margins.
 */
package com.gg.uma.feature.ism.ui.dimension

import androidx.compose.ui.unit.Dp
import compose.PDSGlobal

/**
 * Large implementation of StoreNavTools dimensions.
 */
internal class LargeStoreNavToolsDimensions(serviceHubEnabled: Boolean, override val storeMapEnabled: Boolean) :
    StoreNavToolsDimensions {

    override val bottomCircleHeight: Dp =
        if (serviceHubEnabled) {
            IsmDimensions.bottomSemiCircleHeightLarge
        } else {
            IsmDimensions.bottomSemiCircleHeightLargeWithoutServiceHub
        }

    /**
     * With the store map off, both icon margins add space100 to their large base; with it on, they
     * add space0.
     */
    override val storeNavToolCenterIconMarginBottom: Dp =
        IsmDimensions.storeNavToolCenterIconMarginBottomLarge + if (storeMapEnabled) {
            PDSGlobal.space0
        } else {
            PDSGlobal.space100
        }

    override val storeNavToolNonCenterIconMarginBottom: Dp =
        IsmDimensions.storeNavToolNonCenterIconMarginBottomLarge + if (storeMapEnabled) {
            PDSGlobal.space0
        } else {
            PDSGlobal.space100
        }
}
