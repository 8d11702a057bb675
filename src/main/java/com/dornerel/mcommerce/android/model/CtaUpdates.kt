package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Button labels of the merger pop-ups: the one shown on the home screen and the one shown elsewhere.
 *
 */
data class CtaUpdates(
    @SerializedName("homeScreenPopupCta")
    val homeScreenPopupCta: String? = null,
    @SerializedName("popupCta")
    val popupCta: String? = null,
)
