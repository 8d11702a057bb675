/*
 * Maps each key of the JSON "featured" object to a list of config items.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class BrowsePage(
    @SerializedName("featured") val featured: Map<String, ArrayList<AppConfigItem>>? = null
)
