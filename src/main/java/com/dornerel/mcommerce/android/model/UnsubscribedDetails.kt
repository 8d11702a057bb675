/*
 * Wraps an optional header object read from the JSON key header.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class UnsubscribedDetails(@SerializedName("header")
                               val header: UnsubscribedDetailsHeader? = null)
