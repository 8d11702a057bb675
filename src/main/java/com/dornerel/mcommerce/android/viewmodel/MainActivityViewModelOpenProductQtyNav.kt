/*
 * Factory for events that pair a product with its quantity stepper view; each invocation creates a
 * separate SingleLiveEvent.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.coreui.customviews.BaseStepperView
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import kotlin.Pair

internal val OpenProductQtyNav: () -> SingleLiveEvent<Pair<ProductModel, BaseStepperView>> = { SingleLiveEvent() }
