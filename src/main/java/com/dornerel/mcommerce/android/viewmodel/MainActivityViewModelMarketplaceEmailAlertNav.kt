package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.SingleLiveEvent

/**
     * When a second product is added to the cart, the email alert is
     * displayed unless the email already exists.
 */
private val MarketplaceEmailAlertNav: () -> SingleLiveEvent<ProductModel> = { SingleLiveEvent() }
