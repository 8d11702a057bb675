/*
 * Builds Google Ad Manager inputs and turns Ad Manager responses into UI models. It builds ad unit
 * paths from resource strings and screen details, picks a native template ID by design type, and
 * assembles request builders with a correlator and custom targeting. It also maps a
 * NativeCustomFormatAd's named fields onto AdsUIModel. The correlator is shared object state: each
 * request build overwrites it with a new value and then reads it back. AdSizes maps its own values
 * onto the SDK's AdSize constants.
 */
package com.dornerel.andzonecomponent.util

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.andzonecomponent.R
import com.dornerel.andzonecomponent.model.AdsUIModel
import com.dornerel.andzonecomponent.model.CTALinkModel
import kotlin.random.Random

object GAMUtil {
    const val CORRELATOR = "correlator"
    const val ADOBE_VISITOR_ID_KEY = "ado_vid"
    const val CLUB_CARD_NUMBER_KEY = "ccn_sid"
    const val TARGET_STORE = "store"
    const val TARGET_QUERY = "q"

    // Screen name
    const val PRODUCT_DETAILS = "product-details"
    const val ORDER_DETAILS = "order-details"
    const val SEARCH_RESULTS = "search-results"
    const val WEEKLY_AD = "weekly-ad"
    const val MY_LIST = "mylist"
    const val DEALS = "deals"
    const val DUG = "dug"

    // Design type
    const val DESIGN_TYPE_SKINNY_BANNER_IMAGE_ONLY = "skinnyBannerImageOnly"
    const val DESIGN_TYPE_MEDIUM_BANNER = "mediumBanner"
    const val DESIGN_TYPE_CAROUSEL_SMALL_BANNER = "carouselSmallBanner"
    const val DESIGN_TYPE_HOME_HERO_BANNER_IMAGE_ONLY = "homeHeroBannerImageOnly"

    // Custom Targeting
    const val QUERY = "q"
    private const val BRAND = "brand"
    private const val FULFILLMENT_CHANNELS = "fc"
    private const val PRODUCT_WITH_DEALS = "productsWithDeals"
    private const val DEPARTMENT_NAME = "departmentName"

    // Custom Template Fields
    const val CTA_TEXT = "CTAText"
    private const val HEADING = "HeadingText"
    private const val BANNER_TEXT = "BannerText"
    private const val CTA_TYPE = "CTAType"
    private const val BACKGROUND_COLOR = "BackgroundColor"
    private const val BANNER_TEXT_COLOR = "BannerTextColor"
    private const val MOBILE_IMAGE = "Image"
    private const val IS_SPONSORED = "isSponsored"
    const val PRODUCT_ID = "pid"
    const val TRANSPARENT = "transparent"
    const val SPONSORED_TEXT = "sponsored"

    /**
     * Holds the last value made by generateCorrelatorId. It stays empty until the first request is
     * built and is shared by every caller of this object.
     */
    private var correlatorId = ""

    private const val SPONSORED_GAM = "sponsored-GAM"

    private const val DEFAULT_CATEGORY = "*.*"

    private const val DEFAULT_SUB_SCREEN = "*"

    private const val CATEGORY_SUFFIX = ".*"

    /**
     * Without a context there are no resource strings to read, so the result is an empty string
     * rather than a partial path.
     */
    fun getAdUnitId(
        context: Context?,
        banner: String,
        screenName: String,
        subScreenName: String? = null,
        categoryName: String? = null,
        placement: String,
    ): String {
        context?.let {
            return generateAdUnitId(
                network = context.getString(R.string.gam_network_id),
                environment = context.getString(R.string.gam_environment),
                banner = banner,
                screenName = screenName,
                subScreenName = subScreenName,
                categoryName = categoryName,
                placement = placement,
            )
        } ?: run {
            return ""
        }
    }

    private fun generateAdUnitId(
        network: String,
        environment: String,
        banner: String,
        screenName: String,
        subScreenName: String? = null,
        categoryName: String? = null,
        placement: String,
    ): String {
        val env = if (environment.isNotEmpty()) "." else ""
        val cleanBanner = banner.replace("-", "").lowercase()

        // A null sub screen becomes the wildcard "*".
        val subScreenType = subScreenName ?: DEFAULT_SUB_SCREEN
        val categoryTypeFull = getCategory(screenName, categoryName)

        return "$network/$environment$env$cleanBanner/$screenName/$subScreenType/$categoryTypeFull/$placement"
    }

    /**
     * Only the product details screen with a non-empty category gets a category segment, e.g.
     * "dairy" becomes "dairy.*". Every other case gets "*.*".
     */
    private fun getCategory(screenName: String, categoryName: String?) =
        if (!categoryName.isNullOrEmpty() && screenName == PRODUCT_DETAILS) {
            "$categoryName$CATEGORY_SUFFIX"
        } else {
            DEFAULT_CATEGORY
        }

    /**
     * Returns an empty string when the context or design type is null or when the design type is
     * none of the four known constants. Otherwise it returns the matching template ID resource.
     */
    fun getTemplateID(context: Context?, designType: String?): String {
        val defaultValue = ""
        return context?.let {
            designType?.let {
                when (designType) {
                    DESIGN_TYPE_SKINNY_BANNER_IMAGE_ONLY -> {
                        context.getString(R.string.gam_ultra_skinny_banner_template_id) ?: defaultValue
                    }

                    DESIGN_TYPE_MEDIUM_BANNER -> {
                        context.getString(R.string.gam_medium_banner_template_id) ?: defaultValue
                    }

                    DESIGN_TYPE_CAROUSEL_SMALL_BANNER -> {
                        context.getString(R.string.gam_small_banner_template_id) ?: defaultValue
                    }

                    DESIGN_TYPE_HOME_HERO_BANNER_IMAGE_ONLY -> {
                        context.getString(R.string.gam_home_hero_banner_template_id) ?: defaultValue
                    }

                    else -> {
                        defaultValue
                    }
                }
            } ?: run {
                defaultValue
            }
        } ?: run {
            defaultValue
        }
    }

    /**
     * Returns the builder rather than a built request, so callers can add more targeting before
     * building it.
     */
    fun getAdManagerAdRequestData(
        adobeVisitorId: String?,
        clubCardId: String?,
        storeID: String?,
        isProductTrackingDisabled: Boolean,
        screenName: String?,
        fulfillmentType: String,
    ): AdManagerAdRequest.Builder {
        val adBuilder = AdManagerAdRequest.Builder()
        // A fresh correlator is made on every call, so each request carries its own value in the
        // AdMob network extras.
        generateCorrelatorId()

        val correlatorIdValue = getCorrelatorId()
        if (correlatorIdValue.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString(CORRELATOR, correlatorIdValue)
            adBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
        }
        // Visitor and club card IDs are sent only when tracking is enabled and the screen is not
        // search results, and each is sent only when non-empty.
        if (!isProductTrackingDisabled && screenName != SEARCH_RESULTS) {
            if (!adobeVisitorId.isNullOrEmpty()) {
                adBuilder.addCustomTargeting(ADOBE_VISITOR_ID_KEY, adobeVisitorId)
            }
            if (!clubCardId.isNullOrEmpty()) {
                adBuilder.addCustomTargeting(CLUB_CARD_NUMBER_KEY, clubCardId)
            }
        }

        // Fulfillment channel and store are always added, and a null store ID is sent as an empty
        // string.
        adBuilder.addCustomTargeting(FULFILLMENT_CHANNELS, fulfillmentType)
        adBuilder.addCustomTargeting(TARGET_STORE, storeID ?: "")
        return adBuilder
    }

    /**
     * Appends a number from 100 to 998 to the current epoch milliseconds, giving a three-digit
     * suffix, e.g. 1700000000000 and 452 give "1700000000000452".
     */
    fun generateCorrelatorId() {
        val timestamp = System.currentTimeMillis().toString()
        val randomNumber = Random.nextInt(100, 999)
        correlatorId = "$timestamp$randomNumber"
    }

    /**
     * Each template field is read by name and is null when the ad lacks it, except the image URI,
     * which falls back to an empty string. The raw ad is kept on the model as googleAdObject.
     */
    fun transformGoogleAdResponseToUiModel(
        ad: NativeCustomFormatAd,
        zoneNumber: Int,
        spot: Int,
        placement: String,
        designType: String?,
    ): AdsUIModel {
        val url = ad.getImage(MOBILE_IMAGE)?.uri?.toString() ?: ""
        val heading = ad.getText(HEADING)?.toString()
        val bannerText = ad.getText(BANNER_TEXT)?.toString()
        val ctaText = ad.getText(CTA_TEXT)?.toString()
        val ctaType = ad.getText(CTA_TYPE)?.toString()
        val category = ad.getText(QUERY)?.toString()
        val brand = ad.getText(BRAND)?.toString()?.takeIf { it.isNotEmpty() }
        val deals = ad.getText(PRODUCT_WITH_DEALS)?.toString()?.lowercase()
        // The deals flag becomes "y" only when the field reads "true" in any case. A missing or
        // other value gives an empty string.
        val productWithDeals = if (deals.toBoolean()) "y" else ""
        // A department that is empty or "none" in any letter case is dropped to null.
        val department = ad.getText(DEPARTMENT_NAME)?.toString()?.takeIf { it.isNotEmpty() && it.lowercase() != "none" }
        // Sponsored only when the field reads "true", and then the banner type becomes the
        // sponsored text.
        val sponsoredText = ad.getText(IS_SPONSORED)?.toString()?.toBoolean() == true

        val title = CTALinkModel(query = category, brand = brand, departmentName = department, deals = productWithDeals)

        val txtSponsored = if (sponsoredText) SPONSORED_TEXT else ""

        // A blank or "transparent" background yields 0. Any other value is parsed as a color
        // string such as "#FF0000".
        val backgroundColor = ad.getText(BACKGROUND_COLOR)?.takeIf {
            it.isNotBlank() && ad
                .getText(BACKGROUND_COLOR).toString()
                .equals(TRANSPARENT, true).not()
        }?.let { Color.parseColor(ad.getText(BACKGROUND_COLOR)?.toString()) } ?: 0

        // The text color is trimmed before parsing and stays null when the field is absent.
        val textColor = ad.getText(BANNER_TEXT_COLOR)?.toString()?.trim()?.let { colorCode ->
            Color.parseColor(colorCode)
        }
        // The placement is prefixed, so "top" becomes "sponsored-GAM-top".
        val uiModel =
            AdsUIModel(
                isGAMBanner = true,
                bannerImage = url,
                title = heading,
                subTitle = bannerText,
                ctaText = ctaText,
                ctaLinkType = ctaType,
                designType = designType,
                placement = "$SPONSORED_GAM-$placement",
                ctaLink = title,
                bannerType = txtSponsored,
                backgroundColor = backgroundColor,
                fontColor = textColor,
                zoneNumber = zoneNumber,
                googleAdObject = ad,
            )
        return uiModel
    }

    fun getCorrelatorId(): String = correlatorId

    /**
     * Gives each listed size a one-to-one mapping to the SDK's AdSize constant of the same name,
     * with no other sizes offered.
     */
    enum class AdSizes {
        BANNER,
        FULL_BANNER,
        LARGE_BANNER,
        LEADERBOARD,
        MEDIUM_RECTANGLE,
        WIDE_SKYSCRAPER,
        FLUID,
        SEARCH,
        ;

        fun getAdSize() = when (this) {
            BANNER -> AdSize.BANNER
            FULL_BANNER -> AdSize.FULL_BANNER
            LARGE_BANNER -> AdSize.LARGE_BANNER
            LEADERBOARD -> AdSize.LEADERBOARD
            MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
            WIDE_SKYSCRAPER -> AdSize.WIDE_SKYSCRAPER
            FLUID -> AdSize.FLUID
            SEARCH -> AdSize.SEARCH
        }
    }
}
