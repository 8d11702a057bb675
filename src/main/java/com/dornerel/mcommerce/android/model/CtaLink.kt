/*
 * Gson model wrapping one optional string read from the JSON key q.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CtaLink(@SerializedName("q") var q: String? = null)
