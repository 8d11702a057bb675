/*
 * Extends the network library's SubError with optional payment and balance details. Each property
 * carries @Expose, so Gson instances that keep only exposed fields still include them.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.Expose

class SubError(
    @Expose val walletMessage: String? = null,
    @Expose val paymentType: String? = null,
    @Expose val paymentSubType: String? = null,
    @Expose val tokenNumber: String? = null,
    @Expose val ebtCashBalance: Double? = null,
    @Expose val ebtSNAPBalance: Double? = null,
    @Expose val coaBalance: Double? = null,
    @Expose val data: com.dornerel.mcommerce.android.model.order.Data? = null
) : com.dornerel.android.network.model.SubError()
