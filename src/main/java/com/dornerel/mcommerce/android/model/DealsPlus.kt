/*
 * Gson wrapper whose only field, v1, holds the nested DealsPlusV1 payload.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class DealsPlus(@SerializedName("v1") val v1: DealsPlusV1? = null)
