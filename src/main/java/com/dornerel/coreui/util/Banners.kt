/*
 * Maps each banner to Android resource IDs for its names, logos, colors and tag, plus two plain
 * strings, and turns free-form banner names into entries. The companion lookups first test fixed
 * special names case-insensitively. They then compare a normalized input with each entry's
 * bannerName string resource in declaration order, falling back to the entry that currentBanner
 * starts with. setCurrentBanner stores the Context lookup's result in currentBanner, which nothing
 * else can write, while a third lookup returns only a constant's name and reads no resources.
 */
package com.dornerel.coreui.util

import android.content.Context
import com.dornerel.coreui.R

/**
 * Every Int parameter is an Android resource ID (string, drawable or color), not the value itself,
 * so it must be resolved through a Context or Resources. alternativeBannerName defaults to
 * bannerName and differs only for the two entries declared with all arguments positional.
 */
enum class Banners(
    val displayName: Int,
    val bannerName: Int,
    val alternativeBannerName: Int = bannerName,
    val image: Int,
    val primaryColor: Int,
    val primaryButtonColor: Int,
    val linkColor: Int,
    val ssoLogo: Int,
    val umaPackageId: String,
    val roktTagId: Int,
    val inStoreWifiSsid: String
) {
    /**
     * With all eleven arguments positional, their order must match the constructor exactly;
     * swapping two Int IDs still compiles and only shows up at runtime.
     */
    ACME(
        R.string.coreui_acme_banner_name,
        R.string.coreui_acme_banner,
        R.string.coreui_acme_banner_alternative,
        R.drawable.coreui_acme_color_banner_logo,
        R.color.coreui_main_primary,
        R.color.coreui_main_button,
        R.color.coreui_main_link,
        R.drawable.ic_img_acme_logo,
        "com.dornerel.client.android.acme$debugSuffix",
        R.string.coreui_acme_banner_rokt_id,
        "ACME_FREE_WIFI"
    ),
    /**
     * Two positional arguments fill displayName and bannerName and the rest are named, so
     * alternativeBannerName falls back to bannerName. Its coreui_obdaria_* colors are also used by
     * KINGS.
     */
    OBDARIA(
        R.string.coreui_obdaria_banner_name,
        R.string.coreui_obdaria_banner,
        image = R.drawable.coreui_obdaria_color_banner_logo,
        primaryColor = R.color.coreui_obdaria_primary,
        primaryButtonColor = R.color.coreui_obdaria_button,
        linkColor = R.color.coreui_obdaria_link,
        ssoLogo = R.drawable.ic_img_obdaria_logo,
        umaPackageId = "com.dornerel.client.android.obdaria$debugSuffix",
        roktTagId = R.string.coreui_obdaria_banner_rokt_id,
        inStoreWifiSsid = "OBDARIA_FREE_WIFI"
    ),
    /**
     * This entry and every other one wired to coreui_main_primary, coreui_main_button and
     * coreui_main_link share one set of color resources, so editing those resources restyles all
     * of them.
     */
    CARRS(
        R.string.coreui_carrs_banner_name,
        R.string.coreui_carrs_banner,
        image = R.drawable.coreui_carrs_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_carrs_logo,
        umaPackageId = "com.carrs.shop$debugSuffix",
        roktTagId = R.string.coreui_carrs_banner_rokt_id,
        inStoreWifiSsid = "CARRS_FREE_WIFI"
    ),
    JEWEL_OSCO(
        R.string.coreui_jewelosco_banner_name,
        R.string.coreui_jewelosco_banner,
        image = R.drawable.coreui_jewelosco_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_jewel_osco_logo,
        umaPackageId = "com.dornerel.client.android.jewelosco$debugSuffix",
        roktTagId = R.string.coreui_jewelosco_banner_rokt_id,
        inStoreWifiSsid = "JEWEL_OSCO_FREE_WIFI"
    ),
    PAVILIONS(
        R.string.coreui_pavilions_banner_name,
        R.string.coreui_pavilions_banner,
        image = R.drawable.coreui_pavilions_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_pavilions_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_pavilions_logo,
        umaPackageId = "com.dornerel.client.android.pavillions$debugSuffix",
        roktTagId = R.string.coreui_pavilions_banner_rokt_id,
        inStoreWifiSsid = "PAVILIONS_FREE_WIFI"
    ),
    RANDALLS(
        R.string.coreui_randalls_banner_name,
        R.string.coreui_randalls_banner,
        image = R.drawable.coreui_randalls_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_randalls_logo,
        umaPackageId = "com.dornerel.client.android.randalls$debugSuffix",
        roktTagId = R.string.coreui_randalls_banner_rokt_id,
        inStoreWifiSsid = "RANDALLS_FREE_WIFI"
    ),
    /**
     * Besides being a banner in its own right, this entry is what every failed Context lookup
     * returns and the initial value of currentBanner.
     */
    SAFEWAY(
        R.string.coreui_safeway_banner_name,
        R.string.coreui_safeway_banner,
        image = R.drawable.coreui_safeway_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_safeway_logo,
        umaPackageId = "com.dornerel.client.android.safeway$debugSuffix",
        roktTagId = R.string.coreui_safeway_banner_rokt_id,
        inStoreWifiSsid = "SAFEWAY_FREE_WIFI"
    ),
    /**
     * Its coreui_shaws_* colors are reused by two later entries in this list, so editing them
     * affects three banners.
     */
    SHAWS(
        R.string.coreui_shaws_banner_name,
        R.string.coreui_shaws_banner,
        image = R.drawable.coreui_shaws_color_banner_logo,
        primaryColor = R.color.coreui_shaws_primary,
        primaryButtonColor = R.color.coreui_shaws_button,
        linkColor = R.color.coreui_shaws_link,
        ssoLogo = R.drawable.ic_img_shaws_logo,
        umaPackageId = "com.dornerel.client.android.shaws$debugSuffix",
        roktTagId = R.string.coreui_shaws_banner_rokt_id,
        inStoreWifiSsid = "SHAWS_FREE_WIFI"
    ),
    STAR_MARKET(
        R.string.coreui_starmarket_banner_name,
        R.string.coreui_starmarket_banner,
        image = R.drawable.coreui_starmarket_color_banner_logo,
        primaryColor = R.color.coreui_starmarket_primary,
        primaryButtonColor = R.color.coreui_starmarket_button,
        linkColor = R.color.coreui_starmarket_link,
        ssoLogo = R.drawable.ic_img_star_market_logo,
        umaPackageId = "com.dornerel.client.android.starmarket$debugSuffix",
        roktTagId = R.string.coreui_starmarket_banner_rokt_id,
        inStoreWifiSsid = "STAR_FREE_WIFI"
    ),
    TOM_THUMB(
        R.string.coreui_tomthumb_banner_name,
        R.string.coreui_tomthumb_banner,
        image = R.drawable.coreui_tom_thumb_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_tomthumb_logo,
        umaPackageId = "com.dornerel.client.android.tomthumb$debugSuffix",
        roktTagId = R.string.coreui_tomthumb_banner_rokt_id,
        inStoreWifiSsid = "TOM_THUMB_FREE_WIFI"
    ),
    ANDRONICOS(
        R.string.coreui_andronicos_banner_name,
        R.string.coreui_andronicos_banner,
        image = R.drawable.coreui_andronicos_color_banner_logo,
        primaryColor = R.color.coreui_shaws_primary,
        primaryButtonColor = R.color.coreui_shaws_button,
        linkColor = R.color.coreui_shaws_link,
        ssoLogo = R.drawable.ic_img_andronicos_logo,
        umaPackageId = "com.dornerel.client.android.andronicos$debugSuffix",
        roktTagId = R.string.coreui_andronicos_banner_rokt_id,
        inStoreWifiSsid = "ANDRONICOS_FREE_WIFI"
    ),
    HAGGEN(
        R.string.coreui_haggen_banner_name,
        R.string.coreui_haggen_banner,
        image = R.drawable.coreui_haggen_color_banner_logo,
        primaryColor = R.color.coreui_shaws_primary,
        primaryButtonColor = R.color.coreui_shaws_button,
        linkColor = R.color.coreui_shaws_link,
        ssoLogo = R.drawable.ic_img_haggen_logo,
        umaPackageId = "com.dornerel.client.android.haggen$debugSuffix",
        roktTagId = R.string.coreui_haggen_banner_rokt_id,
        inStoreWifiSsid = "HAGGEN_FREE_WIFI"
    ),
    VONS(
        R.string.coreui_vons_banner_name,
        R.string.coreui_vons_banner,
        image = R.drawable.coreui_vons_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_vons_logo,
        umaPackageId = "com.dornerel.client.android.vons$debugSuffix",
        roktTagId = R.string.coreui_vons_banner_rokt_id,
        inStoreWifiSsid = "VONS_FREE_WIFI"
    ),
    /**
     * Positional like ACME, with the alternative name given explicitly. It reuses the OBDARIA
     * color set.
     */
    KINGS(
        R.string.coreui_kings_banner_name,
        R.string.coreui_kings_banner,
        R.string.coreui_kings_banner_alternative,
        R.drawable.coreui_kings_color_banner_logo,
        R.color.coreui_obdaria_primary,
        R.color.coreui_obdaria_button,
        R.color.coreui_obdaria_link,
        R.drawable.ic_img_kings_logo,
        "com.dornerel.client.android.kings$debugSuffix",
        R.string.coreui_kings_banner_rokt_id,
        "KINGS_FREE_WIFI"
    ),
    /**
     * Like every entry, its umaPackageId is fixed when the enum class initializes, with
     * debugSuffix appended at that moment.
     */
    BALDUCCIS(
        R.string.coreui_balduccis_banner_name,
        R.string.coreui_balduccis_banner,
        image = R.drawable.coreui_balduccis_color_banner_logo,
        primaryColor = R.color.coreui_main_primary,
        primaryButtonColor = R.color.coreui_main_button,
        linkColor = R.color.coreui_main_link,
        ssoLogo = R.drawable.ic_img_balduccis_logo,
        umaPackageId = "com.dornerel.client.android.balduccis$debugSuffix",
        roktTagId = R.string.coreui_balduccis_banner_rokt_id,
        inStoreWifiSsid = "Balducci's_FREE_WIFI"
    );

    companion object {

        /**
         * Used only by the String overload of findByBannerName, which compares it whole and
         * case-insensitively, hyphen included.
         */
        private const val JEWEL_OSCO_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE = "Jewel-Osco"
        /**
         * Public, so callers can test for the same special inputs; both Context lookups map this
         * one and the next straight to an entry without reading resources.
         */
        const val ACME_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE = "acmemarkets"
        const val KINGS_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE = "kingsfoodmarkets"

        /**
         * Never returns null: the result is a special-name entry, the first entry whose resource
         * string matches, or the fallback entry.
         */
        @JvmStatic
        fun findByBannerName(context: Context, bannerName: String): Banners {

            return when {
                // Special names are tested first and ignore case, so "ACMEMARKETS" returns this
                // entry before the general rule below is tried.
                bannerName.equals(ACME_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, true) -> {
                    ACME
                }
                bannerName.equals(KINGS_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, true) -> {
                    KINGS
                }
                else -> entries.find {
                    // The input is lowercased and stripped of non-word characters, then compared
                    // exactly with each entry's bannerName resource: "Tom Thumb!" becomes
                    // "tomthumb", "star_market" keeps its underscore, and "Café" loses the é
                    // because \W is ASCII-only here. A resource string with capitals or
                    // punctuation can never match.
                    context.getString(it.bannerName) == bannerName.lowercase().replace(Regex("\\W"), "")
                } ?: SAFEWAY
            }

        }

        /**
         * Same special names and fallback as findByBannerName, but the input keeps its case, loses
         * underscores too, and is compared ignoring case: "Star_Market" becomes "StarMarket" and
         * equals a resource reading "starmarket".
         */
        @JvmStatic
        fun findBySSOBannerName(context: Context, bannerName: String):Banners{
            return when {
                bannerName.equals(ACME_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, true) -> ACME
                bannerName.equals(KINGS_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, true) -> KINGS
                else ->  entries.find {
                     context.getString(it.bannerName)
                        .equals(getFormattedBannerName(bannerName), ignoreCase = true)
            } ?: SAFEWAY  }
        }

        /**
         * \W removes everything but ASCII letters, digits and underscores, then underscores go as
         * well, e.g. "Balducci's" gives "Balduccis".
         */
        private fun getFormattedBannerName(bannerName: String) = bannerName.replace(Regex("\\W"), "").replace("_", "")

        /**
         * Holds the fallback entry until setCurrentBanner runs; the private setter makes that
         * method its only writer.
         */
        var currentBanner: Banners = SAFEWAY
            /**
             * Renamed on the JVM because the default getter name would clash with the explicit
             * getCurrentBanner() below.
             */
            @JvmName("currentBanner") get
            private set

        @JvmStatic
        fun setCurrentBanner(context: Context, bannerName: String) {
            // An unknown name still changes the current banner, to the fallback entry, rather than
            // leaving the old one.
            currentBanner = findByBannerName(context, bannerName)
        }

        @JvmStatic
        fun getCurrentBanner() = currentBanner

        /**
         * Returns an enum constant's name for the three special inputs, e.g. "KINGSFOODMARKETS"
         * gives "KINGS", and otherwise the input unchanged; no normalization is applied, so "Jewel
         * Osco" without the hyphen passes through as is.
         */
        @JvmStatic
        fun findByBannerName(bannerName: String) : String {
            return when {
                bannerName.equals(ACME_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, true) -> {
                    ACME.toString()
                }
                bannerName.equals(KINGS_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, true) -> {
                    KINGS.toString()
                }
                bannerName.equals(JEWEL_OSCO_NAME_FOR_CHECKING_SPECIAL_CONDITION_ONE, true) -> {
                    JEWEL_OSCO.toString()
                } else -> bannerName
            }
        }


    }

}
