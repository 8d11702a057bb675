package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/*
 API/ Error response object
 */
data class ApiErrorToast(
        @SerializedName("title")
        val title:String? = null) {
}
