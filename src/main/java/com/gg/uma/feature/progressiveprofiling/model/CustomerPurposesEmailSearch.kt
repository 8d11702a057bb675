/*
 * A single purpose name on a phone in the email search reply; it may be null.
 */
package com.gg.uma.feature.progressiveprofiling.model

import com.google.gson.annotations.SerializedName

data class CustomerPurposesEmailSearch(
    @SerializedName("name") var name: String? = null
)
