/*
 * Module-internal SingleLiveEvent of Any, built once on first access by lazy.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal val _giftingRemovedLiveEvent: SingleLiveEvent<Any> by lazy {
    SingleLiveEvent()
}
