/*
 * Keeps the small semicircle height and replaces only the two icon margins with their values for
 * the layout without a service hub. Here the non-center margin gains space200 instead of space100
 * when the store map is off.
 */
package com.gg.uma.feature.ism.ui.dimension

import compose.PDSGlobal

class SmallStoreNavToolsDimensionsWithoutServiceHub(storeMapEnabled: Boolean) :
    SmallStoreNavToolsDimensions(storeMapEnabled) {
    override val storeNavToolCenterIconMarginBottom =
        IsmDimensions.storeNavToolCenterIconMarginBottomSmallWithoutServiceHub
    override val storeNavToolNonCenterIconMarginBottom =
        IsmDimensions.storeNavToolNonCenterIconMarginBottomSmallWithoutServiceHub +
                if (storeMapEnabled) PDSGlobal.space0 else PDSGlobal.space200
}
