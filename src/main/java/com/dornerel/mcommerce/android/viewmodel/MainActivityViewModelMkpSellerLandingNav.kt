/*
 * Factory lambda for ProductModel events; each call returns a new SingleLiveEvent, not a shared
 * one.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent

private val MkpSellerLandingNav: () -> SingleLiveEvent<ProductModel> = { SingleLiveEvent() }
