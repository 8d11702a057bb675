/*
 * Groups three optional navigation payloads parsed from the response's navOptions object, reusing
 * the NavOptions and ZoneItems types; each stays null when its key is absent.
 */
package com.gg.uma.feature.personalization.yearendreview.model

import com.gg.uma.api.model.aem_parity.NavOptions
import com.gg.uma.api.model.aem_parity.ZoneItems
import com.google.gson.annotations.SerializedName

data class YearEndNavOptions(
    @SerializedName("haloNavOption")
    var haloNavOption: NavOptions? = null,
    @SerializedName("inAppMsgBannerOption")
    var inAppMsgBannerOption: ZoneItems? = null,
    @SerializedName("accountBannerOption")
    var accountBannerOption: AccountBannerOption? = null
)
