/*
 * Holds the errorState object read from JSON, which is null when the key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class WeeklyPZNError(@SerializedName("errorState")
                          val errorState: ErrorState? = null)
