/*
 * Wraps the header's optional v1 object, which Gson reads from key v1.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class UnsubscribedDetailsHeader(@SerializedName("v1")
                                     val v1: UnsubscribedDetailsHeaderV1? = null)
