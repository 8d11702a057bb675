/*
 * File-private SingleLiveEvent carrying Resource payloads, created once on first access through
 * lazy.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.util.SingleLiveEvent

private val _moveAllToListApiErrorLiveEvent: SingleLiveEvent<Resource<Any>> by lazy {
    SingleLiveEvent()
}
