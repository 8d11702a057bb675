/*
 * Wraps the optional v1 JSON object, which is read as a WeeklyPZNError.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class WeeklyPZN(@SerializedName("v1")
                     val v1: WeeklyPZNError? = null)
