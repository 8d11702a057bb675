/*
 * Carries an optional list-count limit, null when the JSON omits it.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CustomListInfo(@SerializedName("maxNumberOfLists") val maxNumberOfLists: Int? = null)
