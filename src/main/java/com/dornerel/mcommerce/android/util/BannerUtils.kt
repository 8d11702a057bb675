/*
 * Maps banner names to resource ids, display strings, logo drawables and environment URLs, and
 * wraps lookups of strings, colors and plurals from the app context. Every lookup reads the
 * application context from Settings.GetSingltone(), so that context must be set before any method
 * here runs. Some methods strip non-word characters and lowercase the banner text before comparing
 * it with localized strings. Others compare the text as given, ignoring case. When nothing
 * matches, each method falls back to a default: the input itself, a generic or Safeway logo, or
 * the Safeway string. getBannerUrlForEnv and getBannerName both resolve the banner named "obdaria"
 * through Banners.findByBannerName.
 */
package com.dornerel.mcommerce.android.util

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.profile.PostalCode

/**
 * Holds no instance state; all behaviour lives in the companion object.
 */
class BannerUtils {
    companion object {
        /**
         * Prefixes end without a dot because getBannerUrlForEnv appends "." plus the banner string
         * plus ".com".
         */
        private const val QA1_URL = "https://www-qa1"
        private const val QA2_URL = "https://www-qa2"
        private const val QA3_URL = "https://www-qa3"
        private const val PROD_URL = "https://www"
        fun findBanner(bannerRequest: String?): String? {
            return bannerRequest?.let {
                val context = Settings.GetSingltone().appContext
                val banner =
                    Banners.values().firstOrNull {
                        context.getString(it.bannerName).contains(bannerRequest.replace(Regex("\\W"), ""), ignoreCase = true)
                    }
                banner?.let {
                    context.getString(it.bannerName)
                } ?: bannerRequest
            }
        }

        @JvmStatic
        fun getBannerImage(bannerString: String): Int {
            // \W removes everything except letters, digits and underscore, so " Jewel-Osco "
            // becomes "jewelosco" before any comparison.
            val banner = bannerString.trim().replace(Regex("\\W"), "").lowercase()
            // On a match this returns colorBanner, otherwise the generic logo. Each branch below
            // therefore treats "!= logo_w_color_banner" as "matched". The resource string is only
            // lowercased here, not stripped. So names that contain spaces or punctuation must be
            // stripped at the call site, as the Jewel-Osco, Tom-Thumb and Star Market branches do;
            // the Shaw's branch removes only apostrophes.
            fun checkBanner(bannerName: String, colorBanner: Int, default: Int = R.drawable.logo_w_color_banner): Int {
                return if (banner == bannerName.lowercase()) colorBanner else default
            }

            // Branches are tried top to bottom and the first match wins; an unmatched name yields
            // the generic logo.
            return when {
                // Pavilions
                checkBanner(getString(R.string.pavilions_dug_banner), R.drawable.pavilions_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.pavilions_color_banner_logo

                // Obdaria
                checkBanner(getString(R.string.obdaria_dug_banner), R.drawable.obdaria_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.obdaria_color_banner_logo

                // Safeway
                checkBanner(getString(R.string.safeway_dug_banner), R.drawable.safeway_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.safeway_color_banner_logo

                // Vons
                checkBanner(getString(R.string.vons_dug_banner), R.drawable.vons_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.vons_color_banner_logo

                // Randalls
                checkBanner(getString(R.string.randalls_dug_banner), R.drawable.randalls_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.randalls_color_banner_logo

                // Jewel-Osco
                checkBanner(
                    getString(R.string.jewelosco_dug_banner).trim().replace(Regex("\\W"), ""),
                    R.drawable.jewelosco_color_banner_logo
                ) != R.drawable.logo_w_color_banner ->
                    R.drawable.jewelosco_color_banner_logo

                // Tom-Thumb
                checkBanner(
                    getString(R.string.tomthumb_dug_banner).trim().replace(Regex("\\W"), ""),
                    R.drawable.tom_thumb_color_banner_logo
                ) != R.drawable.logo_w_color_banner ->
                    R.drawable.tom_thumb_color_banner_logo

                // Carrs
                checkBanner(getString(R.string.carrs_dug_banner), R.drawable.carrs_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.carrs_color_banner_logo

                // Acme
                checkBanner(getString(R.string.acme_dug_banner), R.drawable.acme_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.acme_color_banner_logo

                // Literal alternate spelling; because the input is normalized first, "Acme
                // Markets" also lands here.
                checkBanner("acmemarkets", R.drawable.acme_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.acme_color_banner_logo

                // Shaw's
                checkBanner(getString(R.string.shaws_dug_banner).replace("'", ""), R.drawable.shaws_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.shaws_color_banner_logo

                // Star Market
                checkBanner(
                    getString(R.string.starmarket_dug_banner).trim().replace(Regex("\\W"), ""),
                    R.drawable.star_market_color_banner_logo
                ) != R.drawable.logo_w_color_banner ->
                    R.drawable.star_market_color_banner_logo

                // Haggen
                checkBanner(getString(R.string.haggen_dug_banner), R.drawable.haggen_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.haggen_color_banner_logo

                // Andronico's
                checkBanner(getString(R.string.andronicos_dug_banner), R.drawable.andronicos_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.andronicos_color_banner_logo

                // Kings
                checkBanner(getString(R.string.kings_dug_banner), R.drawable.kings_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.kings_color_banner_logo

                // Literal alternate spelling for Kings; "Kings Food Markets" normalizes to this
                // value.
                checkBanner("kingsfoodmarkets", R.drawable.kings_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.kings_color_banner_logo

                // The Balducci's resource string is compared as stored, only lowercased by
                // checkBanner.
                checkBanner(getString(R.string.balduccis_dug_banner), R.drawable.balduccis_color_banner_logo) != R.drawable.logo_w_color_banner ->
                    R.drawable.balduccis_color_banner_logo

                else -> R.drawable.logo_w_color_banner
            }
        }

        @JvmStatic
        fun isSameBanner(banner : String) : Boolean {
            // Both sides are stripped of non-word characters and compared ignoring case, so
            // differences in spacing, punctuation or letter case do not change the result;
            // validatePostalCodeStoreBanner relies on this.
            return banner.trim().replace(Regex("\\W"), "")
                .equals(getString(R.string.safeway).trim().replace(Regex("\\W"), ""), ignoreCase = true)
        }

        /**
         * Resources of the application context, which getColor passes to ResourcesCompat.
         */
        fun getResources(): Resources {
            return Settings.GetSingltone().appContext.resources
        }

        @JvmStatic
        fun getString(res : Int): String {
            return Settings.GetSingltone().appContext.getString(res)
        }

        /**
         * formatArgs are spread into Context.getString, which substitutes them into the format
         * string.
         */
        @JvmStatic
        fun getString(resId : Int, vararg formatArgs: Any): String {
            return Settings.GetSingltone().appContext.getString(resId, *formatArgs)
        }

        /**
         * ResourcesCompat applies the app theme to the color lookup on every API level.
         */
        fun getColor(res: Int): Int {
            return ResourcesCompat.getColor(getResources(),res,Settings.GetSingltone().appContext.theme)
        }

        /**
         * Picks the plural form for quantity, then formats it with formatArgs.
         */
        @JvmStatic
        fun getQuantityString(res: Int,quantity:Int,vararg formatArgs: Any): String{
            return  Settings.GetSingltone().appContext.resources.getQuantityString(res,quantity,*formatArgs)
        }

        @JvmStatic
        fun getQuantityString(res: Int,quantity:Int): String{
            // Returns the chosen plural form without format substitution.
            return  Settings.GetSingltone().appContext.resources.getQuantityString(res,quantity)
        }

        @JvmStatic
        fun getBannerInProperFormat(bannerName : String) : String{
            val id = when {
                bannerName.equals(getString(R.string.safeway_dug_banner), true) -> {
                    R.string.safeway_dug_banner
                }
                bannerName.equals(getString(R.string.obdaria_dug_banner), true) -> {
                    R.string.obdaria_dug_banner
                }
                bannerName.equals(getString(R.string.pavilions_dug_banner), true) -> {
                    R.string.pavilions_dug_banner
                }
                bannerName.equals(getString(R.string.randalls_dug_banner), true) -> {
                    R.string.randalls_dug_banner
                }
                bannerName.equals(getString(R.string.vons_dug_banner), true) -> {
                    R.string.vons_dug_banner
                }
                bannerName.equals(getString(R.string.carrs_dug_banner), true) -> {
                    // Matched against carrs_dug_banner but returns the separate
                    // carrs_dug_banner_name resource.
                    R.string.carrs_dug_banner_name
                }
                // Matched against R.string.tomthumb with non-word characters stripped, but returns
                // tomthumb_dug_banner; the Jewel-Osco and Star Market branches follow the same
                // pattern.
                bannerName.equals(getString(R.string.tomthumb).trim().replace(Regex("\\W"), ""), true) -> {
                    R.string.tomthumb_dug_banner
                }
                bannerName.equals(getString(R.string.jewelosco).trim().replace(Regex("\\W"), ""), true) -> {
                    R.string.jewelosco_dug_banner
                }
                bannerName.equals(getString(R.string.acme_dug_banner), true) -> {
                    R.string.acme_dug_banner
                }
                bannerName.equals("acmemarkets", true) -> {
                    R.string.acme_dug_banner
                }
                // Only apostrophes are removed from the Shaw's string before comparing.
                bannerName.equals(getString(R.string.shaws_dug_banner).replace("'", ""), true) -> {
                    R.string.shaws_dug_banner
                }
                bannerName.equals(getString(R.string.starmarket).trim().replace(Regex("\\W"), ""), true) -> {
                    R.string.starmarket_dug_banner
                }
                bannerName.equals(getString(R.string.haggen_dug_banner), true) -> {
                    R.string.haggen_dug_banner
                }
                bannerName.equals(getString(R.string.andronicos_dug_banner), true) -> {
                    R.string.andronicos_dug_banner
                }
                bannerName.equals(getString(R.string.kings_dug_banner), true) -> {
                    R.string.kings_dug_banner
                }
                bannerName.equals("kingsfoodmarkets", true) -> {
                    R.string.kings_dug_banner
                }
                bannerName.equals(getString(R.string.balduccis_dug_banner), true) -> {
                    R.string.balduccis_dug_banner
                }
                else -> {
                    R.string.safeway
                }
            }
            return getString(id)
        }

        @JvmStatic
        fun getSmallLogoDrawableForBanner(bannerName: String?): Int {
            val id = when {
                bannerName.equals(getString(R.string.safeway_dug_banner), true) -> {
                    R.drawable.ic_safeway_logo
                }
                bannerName.equals(getString(R.string.obdaria_dug_banner), true) -> {
                    R.drawable.ic_obdaria_logo
                }
                bannerName.equals(getString(R.string.pavilions_dug_banner), true) -> {
                    R.drawable.ic_pavillions_logo
                }
                bannerName.equals(getString(R.string.randalls_dug_banner), true) -> {
                    R.drawable.ic_randalls_logo
                }
                bannerName.equals(getString(R.string.vons_dug_banner), true) -> {
                    R.drawable.ic_vons_logo
                }
                bannerName.equals(getString(R.string.carrs_dug_banner), true) -> {
                    R.drawable.ic_carrs_logo
                }
                bannerName.equals(getString(R.string.tomthumb).trim().replace(Regex("\\W"), ""), true) -> {
                    R.drawable.ic_tomthumb_logo
                }
                bannerName.equals(getString(R.string.jewelosco).trim().replace(Regex("\\W"), ""), true) -> {
                    R.drawable.ic_jewelosco_logo
                }
                bannerName.equals(getString(R.string.acme_dug_banner), true) -> {
                    R.drawable.ic_acme_logo
                }
                bannerName.equals("acmemarkets", true) -> {
                    R.drawable.ic_acme_logo
                }
                bannerName.equals(getString(R.string.shaws_dug_banner).replace("'", ""), true) -> {
                    R.drawable.ic_shaws_logo
                }
                bannerName.equals(getString(R.string.starmarket).trim().replace(Regex("\\W"), ""), true) -> {
                    R.drawable.ic_starmarket_logo
                }
                bannerName.equals(getString(R.string.haggen_dug_banner), true) -> {
                    R.drawable.ic_haggen_logo
                }
                bannerName.equals(getString(R.string.andronicos_dug_banner), true) -> {
                    R.drawable.ic_andronicos_logo
                }
                bannerName.equals(getString(R.string.kings_dug_banner), true) -> {
                    R.drawable.ic_kings_logo
                }
                bannerName.equals("kingsfoodmarkets", true) -> {
                    R.drawable.ic_kings_logo
                }
                bannerName.equals(getString(R.string.balduccis_dug_banner), true) -> {
                    R.drawable.ic_balduccis_logo
                }
                else -> {
                    R.drawable.ic_safeway_logo
                }
            }
            return id
        }

        @JvmStatic
        fun validatePostalCodeStoreBanner(postalCodes: List<PostalCode>?): Boolean {
            return postalCodes?.any {
                it.stores?.any {
                    isSameBanner(it.banner ?: "")
                } == true
            } == true
        }

        @JvmStatic
        fun getBannerUrlForEnv(): String {
            val context = Settings.GetSingltone().appContext
            val curBanner = Banners.findByBannerName(context, "obdaria").alternativeBannerName

            // The when below has no else branch, so any other build type keeps this production
            // prefix.
            var url = PROD_URL
            // Build types 1..3 are the QA environments; anything else uses production
            when (Constants.BUILD_TYPE) {
                1 -> {
                    url = QA1_URL
                }
                2 -> {
                    url = QA2_URL
                }
                3 -> {
                    url = QA3_URL
                }
            }
            return "$url.${context.getString(curBanner)}.com"
        }

        @JvmStatic
        fun getBannerName(): String {
            val context = Settings.GetSingltone().appContext
            return context.getString(Banners.findByBannerName(context, "obdaria").alternativeBannerName)
        }

        /**
         * The when has no else branch, so it must name every Banners constant to compile; adding a
         * constant to Banners requires a branch here. As a member extension of the companion, it
         * needs the companion in scope for outside callers, for example through with(BannerUtils)
         * or an import of the companion member.
         */
        fun Banners.getSearchSoldByName(): Int {
            return when (this) {
                Banners.ACME -> R.string.soldby_acme
                Banners.OBDARIA -> R.string.soldby_obdaria
                Banners.CARRS -> R.string.soldby_carrs
                Banners.JEWEL_OSCO -> R.string.soldby_jewelosco
                Banners.PAVILIONS -> R.string.soldby_pavilions
                Banners.RANDALLS -> R.string.soldby_randalls
                Banners.SAFEWAY -> R.string.soldby_safeway
                Banners.SHAWS -> R.string.soldby_shaws
                Banners.STAR_MARKET -> R.string.soldby_starmarket
                Banners.TOM_THUMB -> R.string.soldby_tomthumb
                Banners.ANDRONICOS -> R.string.soldby_andronicos
                Banners.HAGGEN -> R.string.soldby_haggen
                Banners.VONS -> R.string.soldby_vons
                Banners.KINGS -> R.string.soldby_kings
                Banners.BALDUCCIS -> R.string.soldby_balduccis
            }
        }

        /**
         * ACME, ANDRONICOS and BALDUCCIS map to fixed resources. KINGS and every other constant
         * return the displayName of Banners.currentBanner rather than of the receiver, so for them
         * the result depends on which banner is currently selected.
         */
        fun Banners.getCCAIBannerName(): Int {
            return when (this) {
                Banners.ACME -> R.string.ccai_acme
                Banners.ANDRONICOS -> R.string.ccai_andronicos
                Banners.KINGS -> Banners.currentBanner.displayName
                Banners.BALDUCCIS -> R.string.ccai_balduccis
                else -> Banners.currentBanner.displayName
            }
        }
    }
}
