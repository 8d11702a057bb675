/*
 * Gson-parsed configuration holding a standard and a referral welcome offer, each optional and
 * null when absent.
 */
package com.gg.uma.feature.aemwebmobile.response

import com.google.gson.annotations.SerializedName

data class AppWebMobileConfResponse(
    val welcomeOffer: WelcomeOffer? = null,
    @SerializedName("welcomeOfferReferral")
    val welcomeOfferReferral: WelcomeOffer? = null
)
