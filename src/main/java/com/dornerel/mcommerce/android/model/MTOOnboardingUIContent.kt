/*
 * Gson model of a header title, four subheader strings and a ctaTitle string, all nullable.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys, for example subHeader2 fills desc1, and only
 * buttonTitle is val.
 */
data class MTOOnboardingUIContent(
        @SerializedName("headerTitle") var title: String? = null,
        @SerializedName("subHeader1") var subtitle1: String? = null,
        @SerializedName("subHeader2") var desc1: String? = null,
        @SerializedName("subHeader3") var subtitle2: String? = null,
        @SerializedName("subHeader4") var desc2: String? = null,
        @SerializedName("ctaTitle") val buttonTitle: String? = null
)
