/*
 * Pairs a widget and a response read from JSON, both defaulting to empty instances.
 */
package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.searchentities.Response

data class Metadata(
    @SerializedName("widget") var widget: WcWidget? = WcWidget(),

    @SerializedName("response") var response: Response? = Response()
)
