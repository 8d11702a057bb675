/*
 * Each access yields a lambda that hands the offer to onLbcOffer.
 */
package com.gg.uma.feature.dashboard.home.viewmodel

import com.dornerel.mcommerce.android.model.OfferObject

internal val HomeViewModel.performLbcOperations: (OfferObject) -> Unit
    get() = {
        onLbcOffer(it)
    }
