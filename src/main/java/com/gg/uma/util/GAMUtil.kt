package com.gg.uma.util

import android.content.Context
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.pharmacy.R
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.random.Random

/**
 * Utility class to generate AD unit id on the fly.Class has two functions
 * 1. To generate a unique ad unit id
 * 2. To generate a unique correlator id for current session to help in ad analytics
 * Also stores constants used for ad analytics system
 */
object GAMUtil {
    const val MEMBER = "member"
    const val TAXONOMY_PATH = "txpath"
    const val FULFILLMENT_CHANNELS = "fc"
    const val RUNTIME_CONTEXT = "rc"
    const val QUERY = "q"
    /**
     * Shares the key "q" with QUERY.
     */
    const val TARGET_QUERY = "q"
    const val TARGET_STORE = "store"
    const val IS_SPONSORED = "isSponsored"
    const val BRAND = "brand"
    const val MY_LIST = "mylist"
    const val DEALS = "deals"
    const val DEPARTMENT_NAME = "departmentName"
    const val PRODUCT_ID = "pid"
    const val PRODUCT_WITH_DEALS = "productsWithDeals"
    const val SEARCH_RESULTS = "search-results"
    const val PRODUCT_DETAILS = "product-details"
    const val INSTORE_PURCHASE = "instore-purchase"
    const val INSTORE_PURCHASE_DETAILS = "instore-purchase-details"
    const val EXTERNAL_BROWSER = "externalBrowser"
    const val CONSENT_FOR_COOKIES = "gad_has_consent_for_cookies"
    const val CORRELATOR = "correlator"
    const val DEALS_ALL_DEALS = "all-deals"
    const val BACKGROUND_COLOR = "BackgroundColor"
    const val MOBILE_IMAGE = "Image"
    const val MOBILE_CANVAS_IMAGE = "canvasImage"
    const val HEADING = "HeadingText"
    const val BANNER_TEXT = "BannerText"
    const val BANNER_TEXT_COLOR = "BannerTextColor"
    const val CTA_TEXT = "CTAText"
    const val CTA_TYPE = "CTAType"
    const val WEEKLY_AD = "weekly-ad"
    const val SPONSORED_SMALL_BANNER = "sponsored-small-banner"
    const val CLUB_CARD_NUMBER_KEY = "ccn_sid"
    const val ADOBE_VISITOR_ID_KEY = "ado_vid"
    const val TRANSPARENT = "transparent"
    const val DELIVERY = "DEL"
    const val DRIVE_UP_GO = "PUP"
    const val IN_STORE = "INS"
    private const val DEFAULT_SUB_SCREEN = "*"
    private const val DEFAULT_CATEGORY = "*.*"
    private const val CATEGORY_SUFFIX = ".*"
    /**
     * Stays empty until generateCorrelatorId runs, so getCorrelatorId returns "" before that.
     */
    private var correlatorId: String = ""

    /**
     * This fun will generate the ad unit id
     *
     * @param networkId
     * @param environment
     * @param template
     * @param screenName
     * @param subScreenName
     * @param categoryName
     * @param placement
     */
    private fun generateAdUnitId(
        networkId: String,
        environment: String,
        template: String,
        screenName: String,
        subScreenName: String?,
        categoryName: String?,
        placement: String
    ): String {
        val environmentSuffix = if (environment.isNotEmpty()) "." else ""
        val generatedSubScreenName = subScreenName ?: DEFAULT_SUB_SCREEN
        // Hyphens are dropped and case lowered: "Small-Banner" becomes "smallbanner".
        val formattedBannerName = template.replace("-", "").lowercase()
        val generatedCategoryName = getCategory(screenName = screenName, categoryName = categoryName)
        return "$networkId/$environment$environmentSuffix$formattedBannerName/$screenName/$generatedSubScreenName/$generatedCategoryName/$placement"
    }

    /**
     * A category is kept only on product-details, and on member only for instore-purchase-details.
     * Example: "dairy" on product-details gives "dairy.*". Null, empty or any other case gives
     * "*.*".
     */
    private fun getCategory(screenName: String, categoryName: String?): String {
        if (categoryName.isNotNullOrEmpty()) {
            when (screenName) {
                PRODUCT_DETAILS -> {
                    return "$categoryName$CATEGORY_SUFFIX"
                }

                MEMBER -> {
                    return when (categoryName) {
                        INSTORE_PURCHASE_DETAILS -> {
                            "$categoryName$CATEGORY_SUFFIX"
                        }

                        else -> {
                            DEFAULT_CATEGORY
                        }
                    }
                }

                else -> {
                    return DEFAULT_CATEGORY
                }
            }
        } else {
            return DEFAULT_CATEGORY
        }
    }

    /**
     * Utility function/API to generate ad unit id
     *
     * @param context
     * @param banner
     * @param screenName
     * @param subScreenName
     * @param categoryName
     * @param placement location of the ad eg at the bottom of the page
     */
    fun getAdUnitId(
        context: Context?,
        banner: String,
        screenName: String,
        subScreenName: String? = null,
        categoryName: String? = null,
        placement: String
    ): String {
        // Without a context no resources can be read, so an empty id is returned.
        return if (context != null) {
            val networkId = context.getString(R.string.gam_network_id)
            val environment = context.getString(R.string.gam_environment)
            generateAdUnitId(
                networkId,
                environment,
                banner,
                screenName,
                subScreenName,
                categoryName,
                placement
            )
        } else ""

    }

    /**
     * Utility function/api to get template id
     *
     * @param context to read string resource
     * @param designType eg hero, carousel banner
     * @param screenName screen where the ad is placed
     * @return template id
     */
    fun getTemplateID(context: Context?, designType: String?, screenName: String = ""): String {

        val templateId = context?.run {
            when (designType) {
                "mediumBanner" -> {
                    getString(R.string.gam_medium_banner_template_id)
                }

                "skinnyBannerImageOnly" -> {
                    getString(R.string.gam_ultra_skinny_banner_template_id)
                }

                "homeHeroBannerImageOnly".let {
                    if (screenName == HandleFetchAEMZone.ScreenName.ISM.screenName || UtilFeatureFlagRetriever.isHomeHeroUnitUpdatesEnabled()) "heroCanvas" else it
                } -> {
                    getString(R.string.gam_home_hero_banner_template_id)
                }

                "carouselSmallBanner", "smallBannerTextPlateWithBG", "smallBannerTextPlateWithTransparent" -> {
                    getString(R.string.gam_small_banner_template_id)
                }

                "smallBannerImageOnly" -> {
                    getString(R.string.gam_small_banner_template_id)
                }

                "flexModule2EqualMediumColorTextPlate",
                "flexModule2EqualMediumTextPlateWithTransparent" -> {
                    // Read from the mcommerce resource package rather than the pharmacy one
                    // imported above.
                    getString(com.dornerel.mcommerce.android.R.string.gam_hero_flex_card_template_id)
                }

                else -> {
                    ""
                }
            }
        }

        // A null context or an unknown design type both give an empty template id.
        return templateId ?: ""
    }

    /**
     * This function will generate the correlator id for the current app session
     * The id has the current time in milliseconds and some random number attached to it
     * The id generated is used to help in correlating the assigned ad eg for tracking analytics of an assigned ad
     */
    fun generateCorrelatorId() {
        // nextInt(100, 999) yields 100 to 998, always three digits, so the id is the millisecond
        // time followed by exactly three digits.
        correlatorId = "${System.currentTimeMillis()}${Random.nextInt(100, 999)}"
    }

    /**
     * Function returns the correlator id
     */
    fun getCorrelatorId(): String {
        return correlatorId
    }

    /**
     * This function will return the fulfillment channel type
     * from supported cart fulfillment mode types (3 = in store, 6 = drive up and go)
     */
    fun getFulfillmentType(deliveryType: Int): String {
        // Any value other than 3 or 6, including unknown ones, maps to delivery.
        return when (deliveryType) {
            3 -> IN_STORE
            6 -> DRIVE_UP_GO
            else -> DELIVERY
        }
    }

}
