/*
 * Carries customer, store and payment-method context values plus an HTTP method, which defaults to
 * GET when not given.
 */
package com.dornerel.mcommerce.android.model

import com.dornerel.android.network.api.NetworkModuleHttpMethods

data class FpPaymentApiConfigModel(
    val customerId: String? = null,
    val storeId: String? = null,
    val paymentMethodContextValue: String? = null,
    val httpMethods: NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET,
)
