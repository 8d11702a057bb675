/*
 * File-private SingleLiveEvent of Any, built once on first access by lazy.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

private val _grOfferDetailsClickedLiveEvent: SingleLiveEvent<Any> by lazy {
    SingleLiveEvent()
}
