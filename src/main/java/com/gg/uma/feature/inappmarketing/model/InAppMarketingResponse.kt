/*
 * Gson model for the in-app marketing reply, mapping "items" to inAppMessages, which is null by
 * default.
 */
package com.gg.uma.feature.inappmarketing.model

import com.gg.uma.api.model.aem_parity.ZoneItems
import com.google.gson.annotations.SerializedName

data class InAppMarketingResponse(@SerializedName("items") val inAppMessages: List<ZoneItems>? = null)
