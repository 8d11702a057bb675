/*
 * Builds Adobe action and state payloads for product detail pages. pdpTrackState passes straight
 * through to AnalyticsReporter. pdpTrackAction fills a fresh map with platform properties, the
 * action name, a page name or products string picked by the action, and login-dependent customer
 * fields, then hands a copy to trackAction. Page names follow one colon-separated pattern built
 * from the brand string resource, lowercased with hyphens removed. getAdobeAnalyticsPageName
 * exposes that same pattern to callers.
 */
package com.dornerel.mcommerce.android.util.analytics.pdp

import android.content.Context
import android.util.Log
import com.obdaria.core.analytics.analytics.trackAction
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.getPlatformProperties
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

object PDPAdobeAnalytics {

    const val TEXT_CTA = "cta:"
    const val TEXT_VIDEO_CRITEO_PRODUCT = "video-criteo-product"
    const val TEXT_LINK_CLICK = "linkclick"
    const val TAG = "PDPAdobeAnalytics"

    fun pdpTrackState(analyticsScreenName: AnalyticsScreen, dataMap: HashMap<DataKeys, Any>?) {
        AnalyticsReporter.trackState(analyticsScreenName, dataMap)
    }

    fun pdpTrackAction(actionName: String?, params: HashMap<DataKeys, Any>) {
        // The context is fetched before the null check and outside the try block, so a failure
        // here is not caught by the handler below.
        val context: Context = Settings.GetSingltone().appContext
        if (actionName == null) {
            Log.w(TAG, "Unable to track pdp analytics, actionName is null")
            return
        }
        // Any Throwable from building the map or from trackAction is logged and swallowed, so an
        // analytics failure never reaches the calling screen.
        try {
            val data = ConcurrentHashMap<String, Any>()
            val loginPrefs = LoginPreferences(context)
            val userPrefs = UserPreferences(context)
            data.getPlatformProperties(params)
            data[PDPAnalyticsConstants.ACTION] = actionName

            // Only the listed actions get a page name or products string; any other action is sent
            // with just the shared fields set after this block.
            when (actionName) {
                PDPAnalyticsConstants.SCROLL_PDP_DETAILS, PDPAnalyticsConstants.SCROLL_PDP_INGREDIENTS -> {
                    var pageName: String
                    // With SUBSECTION1 set to "nutrition", the name ends
                    // ":shop:product-details:nutrition". A null or empty value leaves it ending at
                    // "product-details".
                    if (params[DataKeys.SUBSECTION1]?.toString().isNotNullOrEmpty()) {
                        pageName = "${PDPAnalyticsConstants.APPAND}:${
                            context.getString(R.string.safeway).lowercase(
                                Locale.getDefault()
                            ).replace("-", "")
                        }:${PDPAnalyticsConstants.SHOP}:${PDPAnalyticsConstants.PRODUCT_DETAILS}"
                        pageName =
                            pageName + ":" + params[DataKeys.SUBSECTION1]
                    } else pageName =
                        "${PDPAnalyticsConstants.APPAND}:${
                            context.getString(R.string.safeway).lowercase(
                                Locale.getDefault()
                            ).replace("-", "")
                        }:${PDPAnalyticsConstants.SHOP}:${PDPAnalyticsConstants.PRODUCT_DETAILS}"
                    data[PDPAnalyticsConstants.PAGE_NAME] = pageName
                    params[DataKeys.ORDER_CONFIRMATION_PHARMACY_IMPRESSION]?.let { impressions ->
                        data[PDPAnalyticsConstants.ENGAGEMENT_LADDER_IMPRESSIONS] =
                            impressions.toString()
                    }
                    // If both impression keys are present, the edit-order value wins because it is
                    // written second into the same field.
                    params[DataKeys.EDIT_ORDER_CONFIRMATION_PHARMACY_IMPRESSION]?.let {
                        data[PDPAnalyticsConstants.ENGAGEMENT_LADDER_IMPRESSIONS] = it.toString()
                    }
                }
                // Each label is CTA_PDP plus a suffix, for example "cta:pdp|view-all". All of them
                // get the base product-details page name with no subsection.
                PDPAnalyticsConstants.CTA_PDP + PDPAnalyticsConstants.PDP_VIEW_ALL, PDPAnalyticsConstants.CTA_PDP + PDPAnalyticsConstants.PROP_65_WARNING,
                PDPAnalyticsConstants.CTA_PDP + PDPAnalyticsConstants.INGREDIENTS -> {
                    data[PDPAnalyticsConstants.PAGE_NAME] = "${PDPAnalyticsConstants.APPAND}:${
                        context.getString(R.string.safeway).lowercase(
                            Locale.getDefault()
                        ).replace("-", "")
                    }:${PDPAnalyticsConstants.SHOP}:${PDPAnalyticsConstants.PRODUCT_DETAILS}"
                }
                PDPAnalyticsConstants.ACTION_PDP_REVIEW_LINK_CLICK ->{
                    if(params[DataKeys.PRODUCT] != null) {
                        setProductStringForReview(params, data)
                    }
                }
                PDPAnalyticsConstants.SIMILAR_ITEMS_AISLES ->{
                    // Similar-item clicks use "appand:<brand>:shop:aisle:related products",
                    // keeping the space from RELATED_PRODUCT.
                    data[PDPAnalyticsConstants.PAGE_NAME] = "${PDPAnalyticsConstants.APPAND}:${
                        context.getString(R.string.safeway).lowercase(
                            Locale.getDefault()
                        ).replace("-", "")
                    }:${PDPAnalyticsConstants.SHOP}:${PDPAnalyticsConstants.SHOP_BY_AISLE}:${PDPAnalyticsConstants.RELATED_PRODUCT}"
                }
            }
            // A logged-out user gets empty strings for both the customer status and the order
            // count.
            data[PDPAnalyticsConstants.CUSTOMER_STATUS] = if(!loginPrefs.isLoggedIn) PDPAnalyticsConstants.EMPTY_STRING else userPrefs.customerStatusBasedOnOrders
            data[PDPAnalyticsConstants.ORDER_COUNT] = if(loginPrefs.isLoggedIn) userPrefs.orderCount else PDPAnalyticsConstants.EMPTY_STRING
            params[DataKeys.MODAL_LINK]?.let { modalLink ->
                data["sf.modalLink"] = modalLink
            }
            // toMap hands trackAction a read-only copy of the collected entries.
            trackAction(actionName, data.toMap())
        } catch (ex: Throwable) {
            Log.e("PDPAdobeAnalytics", "Exception during trackAction PDPAdobeAnalytics", ex)
        }
    }

    /**
     * Writes the "&&products" entry as ";<productId>;;;|<event>|eVar234=<value>". Util picks the
     * event and eVar values from the product's tracking-disabled flag, which counts as false when
     * no product is present.
     */
    fun setProductStringForReview(params: HashMap<DataKeys, Any>, cdata: ConcurrentHashMap<String, Any>) {
        // The cast throws if PRODUCT holds another type; when called from pdpTrackAction, that
        // exception is caught and logged.
        val productObjec = params[DataKeys.PRODUCT] as ProductObject?
        val str =
            ";" + productObjec?.getProductId() + ";;;|" + Util.getEvent234_235Value(productObjec?.isProductTrackingDisabled ?: false) + "|eVar234=" + Util.getEvar234(
                productObjec?.isProductTrackingDisabled ?: false
            )
        cdata["&&products"] = str
    }

    fun getAdobeAnalyticsPageName(isFromMarketplace: Boolean = false, isFromWine: Boolean = false): String {
        val context: Context = Settings.GetSingltone().appContext
        // Marketplace is checked before wine, so passing both flags gives the marketplace name.
        // With neither flag, the result is the shop page name that pdpTrackAction also builds.
        return when {
            isFromMarketplace -> "${PDPAnalyticsConstants.APPAND}:${context.getString(R.string.safeway).lowercase(Locale.getDefault()).replace("-", "")}:marketplace:${PDPAnalyticsConstants.PRODUCT_DETAILS}"
            isFromWine -> "${PDPAnalyticsConstants.APPAND}:${context.getString(R.string.safeway).lowercase(Locale.getDefault()).replace("-", "")}:wine-shop:${PDPAnalyticsConstants.PRODUCT_DETAILS}"
            else -> "${PDPAnalyticsConstants.APPAND}:${context.getString(R.string.safeway).lowercase(Locale.getDefault()).replace("-", "")}:${PDPAnalyticsConstants.SHOP}:${PDPAnalyticsConstants.PRODUCT_DETAILS}"
        }
    }
}
