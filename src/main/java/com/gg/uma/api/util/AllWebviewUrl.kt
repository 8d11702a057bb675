package com.gg.uma.api.util

import com.gg.uma.constants.UMABuildConfig
import com.dornerel.mcommerce.android.util.envBannerUrl
import com.dornerel.mcommerce.android.util.envSuffix

/**
 * URLs of the banner's web pages that the app opens in its web views, on the www host of the
 * build's environment (www.<banner>.com in production, www-qa1.<banner>.com in QA1...).
 */
object AllWebviewUrl {

    private val env: String
        get() = UMABuildConfig.BUILD.name

    private fun page(path: String): String = envBannerUrl(env) + path

    /** The environment's www host prefix, to be followed by the banner host name. */
    val envPrefix: String
        get() = "www${envSuffix(env)}."

    val contactUsFormURL: String
        get() = page("/help/contact-us-form.html")

    val deleteAccountLink: String
        get() = page("/account/delete-account.html")

    val studentDiscountLink: String
        get() = page("/student-discount.html")

    val monopolyBannerURL: String
        get() = page("/games/monopoly.html")

    val gamesFAQ: String
        get() = page("/games/faq.html")

    val gamesOfficialRules: String
        get() = page("/games/official-rules.html")

    val flavorAdventureGamePostWebURL: String
        get() = page("/games/flavor-adventure/post.html")

    val petCardTermsAndConditions: String
        get() = page("/pet-card/terms-and-conditions.html")

    /** A games page given by the games' own configuration: a full URL as is, a path on the host. */
    @JvmStatic
    fun getGamesOfficialRulesOrFAQ(url: String?): String {
        val value = url.orEmpty()
        return if (value.startsWith("http", ignoreCase = true)) value else page(value)
    }

    @JvmStatic
    fun getFPFaqURL(): String = page("/freshpass/faq.html")

    @JvmStatic
    fun getFPTermsConditionsURL(): String = page("/freshpass/terms-and-conditions.html")

    @JvmStatic
    fun getFPSnapURL(): String = page("/freshpass/snap.html")

    @JvmStatic
    fun getMkpFaqURL(): String = page("/marketplace/faq.html")

    @JvmStatic
    fun getPetMobileWeb(): String = page("/pet-card.html")

    @JvmStatic
    fun getScheduleAndSaveURL(): String = page("/schedule-and-save.html")

    @JvmStatic
    fun getRewardInfoURL(): String = page("/rewards/how-it-works.html")

    @JvmStatic
    fun getFaqURL(): String = page("/help/faq.html")

    @JvmStatic
    fun getHowForUWorksURL(): String = page("/foru/how-it-works.html")

    @JvmStatic
    fun getHowForUWorksTnCURL(): String = page("/foru/terms-and-conditions.html")

    @JvmStatic
    fun getReferralFaqUrl(): String = page("/referral/faq.html")

    @JvmStatic
    fun getReferralTermsAndConditionUrl(): String = page("/referral/terms-and-conditions.html")

    @JvmStatic
    fun getFlavorAdventureURL(): String = page("/games/flavor-adventure.html")

    /** The wine shop's web base; the page's query is appended to it. */
    @JvmStatic
    fun getWineBaseUrlForWebView(): String = page("/wine-shop.html?")

    /** The community site's host prefix, to be followed by the banner host name. */
    @JvmStatic
    fun getEcommunityUrl(): String = "community${envSuffix(env)}."
}
