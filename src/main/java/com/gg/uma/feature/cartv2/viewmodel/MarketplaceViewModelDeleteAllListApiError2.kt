/*
 * Supplies a fresh single-delivery event holding a Resource for delete-all errors.
 */
package com.gg.uma.feature.cartv2.viewmodel

import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.util.SingleLiveEvent

internal val MarketplaceViewModelDeleteAllListApiError = { SingleLiveEvent<Resource<Any>>() }
