package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Model for ask associate entries
 */
data class AskAssociate(
        @SerializedName("ask_associate")
        var askAssociate: ArrayList<String>? = null,
)
