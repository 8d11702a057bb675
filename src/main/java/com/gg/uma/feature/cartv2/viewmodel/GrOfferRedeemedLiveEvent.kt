/*
 * File-private SingleLiveEvent carrying DataWrapper payloads, created once on first access through
 * lazy.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.util.SingleLiveEvent

private val _grOfferRedeemedLiveEvent: SingleLiveEvent<DataWrapper<Any>> by lazy {
    SingleLiveEvent()
}
