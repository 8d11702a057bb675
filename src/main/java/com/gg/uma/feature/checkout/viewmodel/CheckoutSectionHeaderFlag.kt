/*
 * Exposes the checkout section header flag as a function that asks the retriever on each call.
 */
package com.gg.uma.feature.checkout.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal val CheckoutSectionHeaderFlag: () -> Boolean =
    UtilFeatureFlagRetriever::isCheckoutSectionHeaderEnabled
