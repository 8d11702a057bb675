/*
 * Builds product-impression analytics for a carousel. reportProductImpressions walks the products
 * in sorted-key order and works out each one's carousel section, page and placement. It writes
 * those values onto the product's productModelForAnalytics and appends an entry to a "&&products"
 * string. It can then forward the impression to OneTag. Any throwable raised while building is
 * logged and swallowed, so callers never see a failure. trackActionPersonalization is a separate
 * path that only tags the action and page name before calling
 * PersonalizationAnalytics.trackAction.
 */
package com.gg.uma.feature.personalization.commons.analytics

import android.util.Log

import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.PersonalizationAnalyticsInterface
import com.gg.uma.feature.personalization.commons.entities.SmartProductModel
import com.dornerel.coreui.util.fromHtml
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.recommendations
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys

import java.util.HashMap
import java.util.Locale
import java.util.SortedMap
import java.util.concurrent.ConcurrentHashMap

class ProductImpressionsAnalytics : PersonalizationAnalyticsInterface {
    override fun trackActionPersonalization(
        action: String,
        pageName: String?,
        cdata: ConcurrentHashMap<String, Any>,
        params: HashMap<DataKeys, Any>,
        segmentId: String?
    ) {
        // Unlike ExposureLoadedAnalytics, no common params are added here, the params argument is
        // unused, and the page name is set only when it is non-null.
        cdata["sf.action"] = action
        pageName?.let {
            cdata["sf.pagename"] = PersonalizationAnalytics.generatePageName(it)
        }
        PersonalizationAnalytics.trackAction(action, cdata)
    }

    /**
     * Builds product impression analytics for a carousel or section.
     *
     * The analytics fields are stored on each product, and the impression
     * can optionally be reported to OneTag.
     *
     * @param productsMap The products keyed by their spot in the carousel.
     * @param title The main title of the carousel or section.
     * @param subTitle An optional subtitle to further describe the section.
     * @param dietaryPreferenceType The type of dietary preference (e.g., "Classic," "Implicit").
     * @param dietaryPreference The specific dietary preference (e.g., "Vegan," "Gluten Free").
     * @param reportToOneTag If `true`, reports the impression to OneTag.
     * @param isDrawer If `true`, appends a suffix to indicate the data is from a drawer section.
     * @param dynamicCarouselRow The row number of the carousel on the page.
     * @param mType The message type for personalized carousels.
     * @param pageNumber The page number reported to OneTag.
     */
    fun reportProductImpressions(
        productsMap: SortedMap<String, ProductModel>,
        title: String?,
        subTitle: String?,
        dietaryPreferenceType: String? = null,
        dietaryPreference: String? = null,
        reportToOneTag: Boolean = true,
        isDrawer: Boolean = false,
        dynamicCarouselRow: String? = null,
        mType: String?  = null,
        pageNumber: String?  = null,
    ) {
        try {
            // A title containing "h6" is treated as HTML and reduced to its trimmed text.
            val tempTitle = if(title?.contains("h6") == true) title.fromHtml().trim().toString()
                else title
            val cdata = ConcurrentHashMap<String, Any>()
            val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
            val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
            // This is given an empty params map, so only the defaults that
            // PersonalizationAnalytics adds land in cdata.
            PersonalizationAnalytics.addCommonParamsFromAdobeAnalytics(
                cdata,
                hashMapOf()
            )

            // For example, title "Top Deals" with subtitle "For You" gives "top-deals-for-you", or
            // "top-deals-for-you-drawer" when isDrawer is true.
            val tempSubtitle = subTitle?.let { "-$subTitle" } ?: ""
            val carouselName = "${tempTitle}${tempSubtitle}"
                .lowercase(Locale.ROOT)
                .replace(" ", "-")
                .plus(if (isDrawer) "-drawer" else "")
            // Keeps its last value when a product gives no carousel name of its own
            var carouselSection: String? = ""
            // This is a placeholder until a product yields a carousel id. After that, the last
            // non-null id carries over to every later product.
            var sellerId = "#####"
            // A logged-out user reports empty strings for both customer status and order count.
            cdata["sf.customerstatus"] = if (!loginPreferences.isLoggedIn) "" else userPreferences.customerStatusBasedOnOrders
            cdata["sf.ordercount"] =
                if (!loginPreferences.isLoggedIn) "" else userPreferences.orderCount

            // An empty map builds no "&&products" string and sends no OneTag report.
            if (!productsMap.isNullOrEmpty()) {
                var innerProducts = StringBuilder()

                productsMap.forEach { (key, value) ->
                    val pModel: SmartProductModel = value.smartProductModel!!
                    // The impression id does two jobs. It becomes the seller id (with spaces
                    // turned to hyphens), and its presence selects the title-based carousel name.
                    val carouselId = pModel.smartProductImpressions()
                    sellerId = carouselId?.replace(" ", "-") ?: sellerId
                    // For example, with no impression id, type "Implicit" and preference "Gluten
                    // Free", the section becomes "gluten-free-picks-for-you".
                    carouselSection = when {
                        carouselId != null -> carouselName
                        dietaryPreferenceType != null && dietaryPreference != null ->
                            getDietaryCarouselNameAnalytics(
                                dietaryPreferenceType, dietaryPreference
                            )
                        else -> carouselSection
                    }
                    val dynamicRow = dynamicCarouselRow?: "1"
                    var page = "home"

                    // The page name is split into at most four parts on ':', and the fourth part
                    // becomes the page. For example, "a:b:c:d:e" gives "d:e". A page name with
                    // fewer than four parts throws, which ends the whole report in the catch
                    // below.
                    if (cdata.containsKey("sf.pagename")) {
                        page =
                            cdata["sf.pagename"].toString().split(Regex(":"), 4).toTypedArray()[3]
                        if (AdobeAnalytics.previousPage != null) {
                            // For drawer sections, the page comes from the previous page instead.
                            // It is the text after its first ':', or the whole string when there
                            // is no colon.
                            val pagePrev =
                                AdobeAnalytics.previousPage.toString().split(Regex(":"), 2).toTypedArray()
                            if (carouselSection?.contains("drawer") == true && pagePrev.isNotEmpty()) {
                                page = pagePrev[pagePrev.size - 1]

                                if (page == "buy-it-again") {
                                    page =
                                        AdobeAnalytics.previousPage.toString().split(Regex(":"), 2)
                                            .toTypedArray().last()
                                }
                            }
                        }
                    }

                    // For example, page "home", section "top-deals", spot "3" and row "1" give
                    // "home#top-deals#non-search#<recommendations>#r01#3".
                    val evar215 = getEvar215(carouselSection, key, dynamicRow, page, value)
                    // These fields are written onto each product model, so they stay with the
                    // product after this call.
                    value.productModelForAnalytics.evar215 =
                        evar215
                    value.productModelForAnalytics.carouselSection =
                        carouselSection
                    value.productModelForAnalytics.placement =
                        getProductPlacement(key, dynamicRow)
                    // Each entry reads ";id;1;price;event79=1;eVar215=<evar215><sellerId>,", with
                    // the seller id joined straight onto evar215.
                    innerProducts.append(";")
                        .append(value.id)
                        .append(";")
                        .append("1")
                        .append(";")
                        .append(value.price)
                        .append(";")
                        .append("event79=1")
                        .append(";")
                        .append("eVar215=")
                        .append(evar215)
                        .append(sellerId)
                        .append(",")
                }

                // This strips only the trailing comma, leaving the entries comma-separated.
                if (innerProducts.isNotEmpty()) {
                    innerProducts =
                        StringBuilder(
                            innerProducts.substring(
                                0,
                                innerProducts.lastIndexOf(',')
                            )
                        )
                }
                cdata["&&products"] = innerProducts.toString()
                // OneTag receives the carousel section from the last product, and
                // cdata["sf.sellerID"] rather than the local sellerId.
                if (reportToOneTag) {
                    PersonalizationAnalytics.trackOneTagProductImpression(
                        "product-impressions",
                        cdata["sf.pagename"],
                        productsMap,
                        carouselSection,
                        cdata["sf.sellerID"],
                        mType,
                        pageNumber
                    )
                }
            }
        }
        catch (t:Throwable) {
            // This also catches a product with a null smartProductModel, because the !! above
            // throws and stops the whole report.
            Log.e(TAG, "Exception during trackAction $TAG", t)
        }
    }


    /**
     * The type is compared ignoring case. "classic" gives "picked-for-you", "implicit" with "Vegan
     * Keto" gives "vegan-keto-picks-for-you", and any other type gives null.
     */
    private fun getDietaryCarouselNameAnalytics(preferencesType: String, preferences: String): String? {
        return if (preferencesType.equals("classic", true))
            "picked-for-you" else if (preferencesType.equals(
                "Implicit", true)) "${preferences.lowercase(
                Locale.getDefault()
            ).replace(" ", "-")}-picks-for-you" else null
    }

    private fun getEvar215(
        carouselName: String?,
        spot : String,
        row : String,
        page : String,
        model: ProductModel
    ): String  {
        // Row and spot are joined directly after "r0" with no separator, so row "1" and spot "3"
        // end in "r01#3".
        return "$page#${carouselName}#" +
                "non-search#" +
                "${model.recommendations}#r0" +
                "${row}#${spot}"
    }

    private fun getProductPlacement(
        spot : String,
        row : String) : String {
        // For example, row "2" and spot "5" give "r02#5", the same tail that eVar215 uses.
        return "r0${row}#${spot}"
    }

    companion object {
        private val TAG = "ProductImpressionsAnalytics"
    }
}
