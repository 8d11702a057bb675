package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.OfferObject

/** Figures the product screens show. */
object ProductUIUtil {

    /** How many of the offers the user has already clipped. */
    @JvmStatic
    fun getClippedOffersCount(offers: List<OfferObject>?): Int = offers?.count { it.isClipped } ?: 0
}
