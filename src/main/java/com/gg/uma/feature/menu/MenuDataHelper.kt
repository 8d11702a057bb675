/*
 * Builds analytics state and action events for the menu screens, all under the "shop" section, and
 * sends them through the library's trackState and trackAction. The constructor captures the
 * banner, the previous page name and the login state once into a MenuAnalyticsData. Each tracking
 * call builds a PagePath from the sf.subsection keys in the caller's context data and derives a
 * page name from it. It then merges the common variables, the caller's data and values read from
 * preferences. trackState also records its page name as the previous page, so each later event
 * reports the screen sent before it.
 */
package com.gg.uma.feature.menu

import android.os.Bundle
import com.obdaria.core.analytics.analytics.trackAction
import com.obdaria.core.analytics.analytics.trackState
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings

/**
 * The bundle is read only for the AEM zone model; every other value comes from app-wide settings
 * and preferences.
 */
internal class MenuDataHelper(analyticsBundle: Bundle?) {
    /**
     * Shared by both tracking paths; trackState overwrites previousSfPageName on each call, while
     * trackAction only reads it.
     */
    private val menuAnalyticsData: MenuAnalyticsData
    /**
     * Null when the bundle is null, the key is missing or the stored value is not an
     * AEMZoneUiModel; it is used only for add_all actions.
     */
    val aemZoneUiModel = analyticsBundle?.get("aem_zone_model") as? AEMZoneUiModel

    init {
        menuAnalyticsData = MenuAnalyticsData()
        menuAnalyticsData.bannerName = getBanner()
        menuAnalyticsData.previousSfPageName = getSfPreviousPage()
        // Taken once here, so sf.loginstate keeps this value for the helper's lifetime even if the
        // user logs in or out later, unlike sf.customerstatus and sf.ordercount, which re-read
        // LoginPreferences on each call.
        menuAnalyticsData.loginState = LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn
        menuAnalyticsData.isUMA = true
        menuAnalyticsData.channel = "shop"
    }

    /**
     * Keys later in the chain overwrite earlier ones. The carousel nav goes in first, then the
     * common variables, then the previous page and screenLoad action, then the caller's context
     * data. The preference-derived sf.* fields and the computed sf.nav come last. So the caller
     * can override the action or the nav from the carousel, but not the preference fields.
     */
    internal fun trackState(
        contextData: MutableMap<String, String?>?,
    ) {

        val pagePath = PagePath(section = "shop")
        pagePath.subsection1 = contextData?.get(SUBSECTION1_KEY)
        // A missing subsection2 falls back to "srp", which also keeps the nav selection below from
        // matching either recipe case.
        pagePath.subsection2 = contextData?.get(SUBSECTION2_KEY) ?: SRP_VALUE
        // A blank subsection3 becomes null here; trackAction keeps blank values as they are.
        pagePath.subsection3 = contextData?.get(SUBSECTION3_KEY)?.takeIf { it.isNotBlank() }
        pagePath.subsection4 = contextData?.get(SUBSECTION4_KEY)

        val pageName = "appand:${menuAnalyticsData.bannerName}:$pagePath"
        val trackStateContextData = mutableMapOf<String, Any?>()

        // Matching ignores case. For example, with MEAL_CAROUSEL_POSITION 3 on a recipe-detail
        // page, sf.nav starts as "product-details|recipe-card|3". Position 0 adds no nav.
        if (pageName.contains(RECIPE_DETAIL_VALUE, true) && Constants.MEAL_CAROUSEL_POSITION != 0) {
            trackStateContextData.putAll(getSFNavValues())
        }
        trackStateContextData.putAll(getCommonContextVariables(pageName))
        trackStateContextData.putAll(getTrackStateContextVariables())
        contextData?.let {
            trackStateContextData.putAll(it)
        }

        // Updated only after getTrackStateContextVariables has already put the old value into
        // sf.previouspage, so this event reports the prior page and the next event reports this
        // one.
        menuAnalyticsData.previousSfPageName = pageName

        trackStateContextData["sf.deliverypreference"] =
            AdobeAnalytics.getDeliveryPreference(DeliveryTypePreferences(Settings.GetSingltone().appContext))

        trackStateContextData["sf.zipcode"] =
            UserPreferences(Settings.GetSingltone().appContext).postalCode

        trackStateContextData["sf.storenumber"] =
            UserPreferences(Settings.GetSingltone().appContext).storeId

        trackStateContextData["sf.householdID"] =
            UserPreferences(Settings.GetSingltone().appContext).hhid

        trackStateContextData["sf.cardnumber"] =
            UserPreferences(Settings.GetSingltone().appContext).clubCard

        trackStateContextData["sf.customerid"] =
            UserPreferences(Settings.GetSingltone().appContext).safeCustGuID

        // Logged-out users get an empty string instead of a stored customer status; sf.ordercount
        // below follows the same rule.
        trackStateContextData["sf.customerstatus"] =
            if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) UserPreferences(
                Settings.GetSingltone().appContext
            ).customerStatusBasedOnOrders
            else ""

        trackStateContextData["sf.ordercount"] =
            if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) UserPreferences(
                Settings.GetSingltone().appContext
            ).orderCount
            else ""

        trackStateContextData["sf.customerUUID"] =
            UserPreferences(Settings.GetSingltone().appContext).safeCustUuID

        trackStateContextData["sf.shoppingmode"] =
            if (AdobeAnalytics.isISMEnabled) "instore-track"
            else "default"

        val action = trackStateContextData.get(ACTION_KEY)

        // The action is screenLoad unless the caller's context data replaced sf.action. For
        // subsection2 "shop-ingredient" the nav becomes "cta:" + joined subsections +
        // "|linkclick|recipe-swap-product". Any other subsection2 leaves sf.nav as set above.
        if ((action != null) && action == USER_SCREEN_LOAD_VALUE) {
            val nav = when (pagePath.subsection2) {
                SHOP_INGREDIENT -> CTA + getSubsections(pagePath) + LINK_CLICK + RECIPE_SWAP_PRODUCT
                SHOP_PRODUCT_DETAILS -> CTA + getSubsections(pagePath) + BUTTON + RECIPE_PRODUCT_CLICK
                else -> null
            }
            nav?.let {
                trackStateContextData[SF_NAV_KEY] = it
            }
        }

        trackState(pageName, pagePath, trackStateContextData)
        // Stores the path string, not the full page name, for other screens to read.
        AdobeAnalytics.previousPage = pagePath.toString()
    }

    /**
     * Joins the values of the path's adobeContextMap with colons to form the middle part of a
     * "cta:" nav string.
     */
    private fun getSubsections(pagePath: PagePath): String {
        return pagePath.adobeContextMap.values.joinToString(":")
    }

    /**
     * Returns sf.previouspage with the page name saved before this call and sf.action fixed to
     * screenLoad.
     */
    private fun getTrackStateContextVariables(): Map<String, String?> {
        return mapOf(
            PREVIOUS_PAGE_NAME_KEY to menuAnalyticsData.previousSfPageName,
            ACTION_KEY to USER_SCREEN_LOAD_VALUE,
        )
    }

    private fun getSFNavValues(): Map<String, String> {
        return mapOf(SF_NAV_KEY to (SF_NAV_VALUE + Constants.MEAL_CAROUSEL_POSITION))
    }

    private fun getBanner(): String? {
        // The banner comes from the app's string resource, lowercased with hyphens removed; for
        // example, "Foo-Bar" becomes "foobar".
        return Settings.GetSingltone().appContext.getString(R.string.safeway).lowercase().replace("-", "")
    }

    private fun getSfPreviousPage(): String? {
        // Starts the previous-page chain from the page name last recorded by AdobeAnalytics under
        // "sf.pagename", or an empty string if there is none.
        return AdobeAnalytics.currentPageName.getOrDefault("sf.pagename", "") as String
    }

    /**
     * Unlike trackState, blank subsections are kept, no subsection2 default applies, and
     * previousSfPageName is read but never updated. sf.action is written after the caller's data,
     * so the action argument always wins.
     */
    internal fun trackAction(action: String?, contextData: MutableMap<String, String?>?) {
        val pagePath = PagePath(section = "shop")
        pagePath.subsection1 = contextData?.get(SUBSECTION1_KEY)
        pagePath.subsection2 = contextData?.get(SUBSECTION2_KEY)
        pagePath.subsection3 = contextData?.get(SUBSECTION3_KEY)
        pagePath.subsection4 = contextData?.get(SUBSECTION4_KEY)

        val pageName = "appand:${menuAnalyticsData.bannerName}:$pagePath"
        val trackActionContextData = mutableMapOf<String, Any?>()
        trackActionContextData.putAll(getCommonContextVariables(pageName, action))
        contextData?.let {
            trackActionContextData.putAll(it)
        }
        trackActionContextData[ACTION_KEY] = action

        trackActionContextData["sf.shoppingmode"] = "default"

        trackActionContextData[PREVIOUS_PAGE_NAME_KEY] = menuAnalyticsData.previousSfPageName
        // Only the "browse-collection-shop" subsection gets a nav, ending in
        // "|linkclick|recipe-view-all".
        if (pagePath.subsection2.equals(BROWSE_COLLECTION_SHOP)) {
            trackActionContextData[SF_NAV_KEY] =
                (CTA + getSubsections(pagePath) + LINK_CLICK + RECIPE_VIEW_ALL)
        }
        // A/B test details are attached only to add_all actions, and only when the bundle carried
        // a personalized AEM zone.
        if (action.equals(ADD_ALL)) {
            aemZoneUiModel?.let {
                if (it.isPersonalizedComponent()) {
                    val abtestDetails = it.p13NPersonalizationAdobeMetrics
                    trackActionContextData["sf.abtestdetails"] = abtestDetails?.msgExperiment
                }
            }
        }

        trackAction(action, trackActionContextData)
    }

    /**
     * Both parameters default to null, so trackState sends a page name but no action here. The
     * cart ID is added only when the action is "cart_add" and the stored cart ID is not -1.
     */
    private fun getCommonContextVariables(
        pageName: String? = null,
        action:String? = null
    ): MutableMap<String, Any?> {
        val wpmGlobalData: MutableMap<String, Any?> = mutableMapOf()
        wpmGlobalData[LOGIN_STATE_KEY] =
            if (menuAnalyticsData.loginState == true) CUSTOMER_LOGIN else CUSTOMER_LOGOUT
        wpmGlobalData[CHANNEL_KEY] = menuAnalyticsData.channel
        wpmGlobalData[IS_UMA_KEY] = menuAnalyticsData.isUMA
        wpmGlobalData[PAGE_NAME_KEY] = pageName
        wpmGlobalData[SELLER_ID_KEY] = SELLER_ID_DEFAULT_VALUE
        if(action == "cart_add") {
            val cartId=lazy { CartPreferences(Settings.GetSingltone().appContext) }
                if (cartId.value.cartId != -1)
                    wpmGlobalData[CART_ID_KEY] = cartId.value.cartId.toString()
        }
        return wpmGlobalData
    }

    companion object {

        private const val CUSTOMER_LOGOUT = "logged out"
        private const val CUSTOMER_LOGIN = "logged in"

        private const val PAGE_NAME_KEY = "sf.pageName"

        private const val LOGIN_STATE_KEY = "sf.loginstate"
        private const val CHANNEL_KEY = "sf.channel"
        private const val IS_UMA_KEY = "sf.uma"
        private const val SELLER_ID_KEY = "sf.sellerID"
        private const val SELLER_ID_DEFAULT_VALUE = "11111111"
        private const val CART_ID_KEY = "sf.cartID"
        private const val ACTION_KEY = "sf.action"

        //Tracking Attributes
        private const val SF_NAV_KEY = "sf.nav"
        private const val SUBSECTION1_KEY = "sf.subsection1"
        private const val SUBSECTION2_KEY = "sf.subsection2"
        private const val SUBSECTION3_KEY = "sf.subsection3"
        private const val SUBSECTION4_KEY = "sf.subsection4"
        private const val PREVIOUS_PAGE_NAME_KEY = "sf.previouspage"

        //Values
        private var SF_NAV_VALUE = "product-details|recipe-card|"
        private const val USER_SCREEN_LOAD_VALUE = "screenLoad"
        private const val CTA="cta:"
        private const val LINK_CLICK="|linkclick|"
        private const val BUTTON="|button|"
        private const val RECIPE_VIEW_ALL="recipe-view-all"
        private const val RECIPE_PRODUCT_CLICK="recipe-product-click"
        private const val RECIPE_SWAP_PRODUCT="recipe-swap-product"
        private const val SHOP_INGREDIENT="shop-ingredient"
        private const val BROWSE_COLLECTION_SHOP="browse-collection-shop"
        private const val SHOP_PRODUCT_DETAILS="shop-product-details"
        private const val RECIPE_DETAIL_VALUE = "meals:recipe-detail"
        private const val RECIPE_VALUE = "recipe-detail"
        private const val SRP_VALUE = "srp"
        private const val ADD_ALL = "add_all"
    }
}
