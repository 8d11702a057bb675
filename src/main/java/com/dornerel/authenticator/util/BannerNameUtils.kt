package com.dornerel.authenticator.util

import android.content.Context

import com.dornerel.authenticator.R
import com.dornerel.coreui.util.Banners

/**
 * Each check returns null, not false, when context is null, so callers must handle three outcomes.
 */
object BannerNameUtils {

    /**
     * Tells you whether the banner is jewelosco or not
     *
     * It doesn't tell whether the context is the host app that contains that banner
     */
    @JvmStatic
    fun isJewelOscoBanner(context: Context?): Boolean? =
        context?.let {
            // Compares the resolved strings, not resource ids. A match therefore depends on the
            // text the given context's resources return for both ids. The same pattern is used in
            // every method below.
            it.getString(Banners.currentBanner.bannerName) ==
                    it.getString(R.string.coreui_jewelosco_banner)
        }

    /**
     * Tells you whether the banner is haggen or not
     *
     * It doesn't tell whether the context is the host app that contains that banner
     */
    @JvmStatic
    fun isHaggenBanner(context: Context?): Boolean? =
        context?.let {
            it.getString(Banners.currentBanner.bannerName) ==
                    it.getString(R.string.coreui_haggen_banner)
        }

    /**
     * Tells you whether the banner is andronicos or not
     *
     * It doesn't tell whether the context is the host app that contains that banner
     */
    @JvmStatic
    fun isAndronicosBanner(context: Context?): Boolean? =
        context?.let {
            it.getString(Banners.currentBanner.bannerName) ==
                    it.getString(R.string.coreui_andronicos_banner)
        }

    /**
     * Tells you whether the banner is kings or not
     *
     * It doesn't tell whether the context is the host app that contains that banner
     */
    @JvmStatic
    fun isKingsBanner(context: Context?): Boolean? =
        context?.let {
            it.getString(Banners.currentBanner.bannerName) ==
                    it.getString(R.string.coreui_kings_banner)
        }

    /**
     * Tells you whether the banner is balduccis or not
     *
     * It doesn't tell whether the context is the host app that contains that banner
     */
    @JvmStatic
    fun isBalduccisBanner(context: Context?): Boolean? =
        context?.let {
            it.getString(Banners.currentBanner.bannerName) ==
                    it.getString(R.string.coreui_balduccis_banner)
        }

}
