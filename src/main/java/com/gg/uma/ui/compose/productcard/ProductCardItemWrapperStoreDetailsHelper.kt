/*
 * Creates a new StoreDetailsHelper through its no-argument constructor on every invocation, so no
 * instance is shared.
 */
package com.gg.uma.ui.compose.productcard

import com.gg.uma.feature.storedetails.model.StoreDetailsHelper

internal object ProductCardItemWrapperStoreDetailsHelper : Function0<StoreDetailsHelper> {
    override fun invoke(): StoreDetailsHelper = StoreDetailsHelper()
}
