/*
 * Groups a promo value and EBT cash, EBT SNAP and FSA balances, all kept as strings.
 */
package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.Expose

/**
 * Without SerializedName, each JSON key is the property name.
 */
class Data(
        @Expose val promo: String? = null,
        @Expose val ebtCashBalance: String? = null,
        @Expose val ebtSNAPBalance: String? = null,
        @Expose val fsaBalance: String? = null) {
}
