/*
 * Maps JSON keys v1 and v2 to two banner models; either may be null when its key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class MarketplacePDPBannerData(
    @SerializedName("v1")
    var marketplacePDPBanner: MarketplacePDPBanner? = null,
    @SerializedName("v2")
    var marketplacePDPBannerV2: MarketplacePDPBannerV2? = null
)
