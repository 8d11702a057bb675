package com.dornerel.mcommerce.android.util

import android.content.Context
import android.util.Log
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.util.analytics.AddToCartAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.AddToCartAnalyticsConstants
import com.dornerel.mcommerce.android.util.analytics.AdobeAnalyticsKt
import com.dornerel.mcommerce.android.util.analytics.AnalyticsErrorTracking
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.SnsAdobeAnalytics
import com.dornerel.mcommerce.android.util.analytics.SnsAnalyticsConstants
import com.dornerel.mcommerce.android.util.analytics.SubstitutionAnalytics
import java.util.concurrent.ConcurrentHashMap
import com.obdaria.core.analytics.analytics.trackAction as trackAnalyticsAction
import com.obdaria.core.analytics.analytics.trackState as trackAnalyticsState

/**
 * The app's entry to the analytics engine: it keeps the page state (current, previous and the
 * last deal page), turns the DataKeys parameters of an action or state into "sf." context data
 * next to the platform properties, and hands the actions that have their own builder (add to
 * cart, schedule and save, substitutions, errors) to that builder.
 */
object AdobeAnalytics {

    private const val TAG = "AdobeAnalytics"
    private const val PAGE_NAME_KEY = "sf.pagename"
    private const val PREVIOUS_PAGE_KEY = "sf.previouspage"
    private const val PRODUCTS_KEY = "&&products"
    private const val DEALS_SECTION = "deals"
    private const val EVENTS_SEPARATOR = ";"

    /** The page last tracked. */
    class TrackState(val page: PagePath)

    @JvmStatic
    var currentTrackState: TrackState = TrackState(PagePath())
        private set

    /** The page tracked before the current one, as its name. */
    @JvmStatic
    var previousPage: String? = null

    /** The last deals page left for another page; cleared by the reader. */
    @JvmStatic
    var previousDealPage: String = ""

    /** Context data waiting for the next tracked state; sent once. */
    @JvmStatic
    var additionalInfoForTrackState: HashMap<String, String>? = null

    private var deeplinkAnalyticsMap: Map<String, Any?>? = null

    /** Whether the user shops in store mode. */
    @JvmStatic
    var isISMEnabled: Boolean = false
        private set

    private var geoFenceEntry: Boolean = false

    @JvmStatic
    val _context: Context
        get() = Settings.GetSingltone().appContext

    @JvmStatic
    val currentPage: PagePath
        @JvmName("currentPagePath") get() = currentTrackState.page

    @JvmStatic
    val currentPageName: Map<String, String>
        @JvmName("currentPageNameMap") get() = getCurrentPageName()

    private val addToCartActions = setOf(
        AddToCartAnalyticsConstants.ADD_TO_CART_NEW,
        AddToCartAnalyticsConstants.ADD_TO_CART_NEW_ALL
    )

    private val snsActions = setOf(
        "ar:item-scheduled|view",
        "CartScheduleAndSaveFrequencyView",
        "ar:frequency|save",
        "ar:frequency|close",
        "set_your_frequency_close",
        SnsAnalyticsConstants.SCHEDULE_SAVE_RENEW_MODEL_CONTINUE,
        SnsAnalyticsConstants.ADD_TO_SCHEDULE_ORDER_CONTINUE,
        "ar:learn-more|close",
        "ar:learn-more|got-it",
        SnsAnalyticsConstants.PDP_AR_MANAGE,
        "ar:learn-more|view",
        "ar:learn-more|learn-more-about-schedule-and-save"
    )

    private val substitutionActions = setOf(
        SubstitutionAnalytics.EDIT_SUBSTITUTION_VIEW,
        SubstitutionAnalytics.EDIT_SUBSTITUTION_SUBSTITUTE,
        SubstitutionAnalytics.EDIT_SUBSTITUTION_DONT_SUBSTITUTE,
        SubstitutionAnalytics.EDIT_SUBSTITUTION_NOT_AVAILABLE,
        SubstitutionAnalytics.EDIT_SUBSTITUTION_SEARCH,
        SubstitutionAnalytics.EDIT_SUBSTITUTION_NOT_AVAILABLE_SEARCH,
        SubstitutionAnalytics.EDIT_SUBSTITUTION_PAST_CHOICE_VIEW,
        SubstitutionAnalytics.EDIT_SUBSTITUTION_PAST_CHOICE_SUBSTITUTE,
        SubstitutionAnalytics.EDIT_SUBSTITUTION_PAST_CHOICE_DONT_SUBSTITUTE,
        SubstitutionAnalytics.EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE,
        SubstitutionAnalytics.EDIT_SUBSTITUTION_PAST_CHOICE_SEARCH,
        SubstitutionAnalytics.EDIT_SUBSTITUTION_PAST_CHOICE_NOT_AVAILABLE_SEARCH,
        SubstitutionAnalytics.DONT_SUBSTITUTE_VIEW,
        SubstitutionAnalytics.DONT_SUBSTITUTE_SUBSTITUTE,
        SubstitutionAnalytics.DONT_SUBSTITUTE_DONT_SUBSTITUTE,
        SubstitutionAnalytics.DONT_SUBSTITUTE_NOT_AVAILABLE,
        SubstitutionAnalytics.DONT_SUBSTITUTE_SEARCH,
        SubstitutionAnalytics.DONT_SUBSTITUTE_NOT_AVAILABLE_SEARCH,
        SubstitutionAnalytics.SUBSTITUTE_SUBSTITUTION,
        SubstitutionAnalytics.SUBSTITUTE_EDIT_SUBSTITUTE,
        SubstitutionAnalytics.SUBSTITUTE_PICK_YOUR_OWN_SUBSTITUTE,
        SubstitutionAnalytics.SUBSTITUTE_DONT_SUBSTITUTE,
        SubstitutionAnalytics.SUBSTITUTE_SUBSTITUTION_CONFIRM,
        SubstitutionAnalytics.SUBSTITUTE_SUBSTITUTION_CLOSE,
        SubstitutionAnalytics.SET_SUBSTITUTE_SUBSTITUTION_FOR_ALL,
        SubstitutionAnalytics.ACTION_FIND_SUBSTITUTION
    )

    /**
     * Sends an action. Actions with their own builder go to it with the DataKeys parameters; any
     * other action is sent with the platform properties, each DataKeys parameter under its "sf."
     * key and each other parameter under its own key. A null action is logged and dropped; a
     * failure is logged and never reaches the caller.
     */
    @JvmStatic
    fun trackAction(actionLink: String?, params: Map<*, Any?>?) {
        val actionName = actionLink
        if (actionName == null) {
            Log.w(TAG, "Unable to track analytics, actionName is null")
            return
        }
        val attributes = HashMap<DataKeys, Any>()
        val otherData = HashMap<String, Any>()
        params?.forEach { (key, value) ->
            when {
                value == null || key == null -> Unit
                key is DataKeys -> attributes[key] = value
                else -> otherData[key.toString()] = value
            }
        }
        try {
            when (actionName) {
                in addToCartActions -> AddToCartAdobeAnalytics.trackAction(actionName, attributes)
                in snsActions -> SnsAdobeAnalytics.trackAction(actionName, attributes)
                in substitutionActions -> SubstitutionAnalytics.trackAction(actionName, attributes)
                "error" -> AnalyticsErrorTracking.trackAction(actionName, HashMap<DataKeys, Any?>(attributes))
                else -> {
                    val cdata = ConcurrentHashMap<String, Any>()
                    AdobeAnalyticsKt.getPlatformProperties(cdata, HashMap(attributes))
                    attributes.forEach { (key, value) -> cdata[contextKey(key)] = value }
                    cdata.putAll(otherData)
                    cdata["sf.action"] = actionName
                    trackAnalyticsAction(actionName, cdata.toMap())
                }
            }
        } catch (th: Throwable) {
            Log.e(TAG, "Exception during trackAction $actionName", th)
        }
    }

    /** Sends an error as the "error" action with the feature the app is in. */
    @JvmStatic
    fun trackError(error: String?) {
        trackAction(
            "error",
            AnalyticsErrorTracking.getErrorConfig(
                error,
                AnalyticsErrorTracking.currentErrorFeature.ifEmpty { null },
                null
            )
        )
    }

    /**
     * Tracks a screen. Its page gets the SUB_PAGE1 to SUB_PAGE4 parameters as further levels
     * after its own; the other parameters go under their "sf." keys.
     */
    @JvmStatic
    fun trackState(screen: AnalyticsScreen, dict: Map<DataKeys, Any?>?) {
        val base = screen.adobeName ?: return
        val subPages = listOf(DataKeys.SUB_PAGE1, DataKeys.SUB_PAGE2, DataKeys.SUB_PAGE3, DataKeys.SUB_PAGE4)
        val levels = base.path.drop(1) + subPages.mapNotNull { dict?.get(it)?.toString() }
        val page = PagePath(base.section, *levels.toTypedArray())
        val contextData = HashMap<String, Any?>()
        dict?.forEach { (key, value) ->
            if (key !in subPages && value != null) contextData[contextKey(key)] = value
        }
        trackStateWithMap(page, contextData)
    }

    @JvmStatic
    fun trackState(pagePath: PagePath?) {
        trackStateWithMap(pagePath, null)
    }

    /** Tracks the page made of the given section and subsections. */
    @JvmStatic
    fun trackState(vararg pagePath: String?) {
        trackStateWithMap(PagePath(pagePath.firstOrNull(), *pagePath.drop(1).toTypedArray()), null)
    }

    /**
     * Tracks a page with the given context data, the platform properties, the page left as the
     * previous page, and whatever a deep link or zone left waiting for this state. A null or
     * empty page is not tracked.
     */
    @JvmStatic
    fun trackStateWithMap(pagePath: PagePath?, contextData: Map<String, Any?>?) {
        if (pagePath == null || pagePath.toString().isEmpty()) return
        val leaving = currentTrackState.page.toString()
        setCurrentTrackStatePage(pagePath)
        if (leaving.isNotEmpty()) {
            previousPage = leaving
            if (leaving.split(":").contains(DEALS_SECTION)) previousDealPage = leaving
        }
        try {
            val cdata = ConcurrentHashMap<String, Any>()
            AdobeAnalyticsKt.getPlatformProperties(cdata, HashMap())
            cdata.putAll(pagePath.adobeContextMap)
            previousPage?.let { cdata[PREVIOUS_PAGE_KEY] = it }
            deeplinkAnalyticsMap?.forEach { (key, value) -> if (value != null) cdata[key] = value }
            deeplinkAnalyticsMap = null
            additionalInfoForTrackState?.let { cdata.putAll(it) }
            additionalInfoForTrackState = null
            if (geoFenceEntry) {
                cdata["sf.geofenceentry"] = true
                geoFenceEntry = false
            }
            contextData?.forEach { (key, value) -> if (value != null) cdata[key] = value }
            trackAnalyticsState(pagePath.toString(), pagePath, cdata.toMap())
        } catch (th: Throwable) {
            Log.e(TAG, "Exception during trackState $pagePath", th)
        }
    }

    /** Makes the page current without tracking it, for actions sent from it. */
    @JvmStatic
    fun setCurrentTrackStatePage(page: PagePath) {
        currentTrackState = TrackState(page)
    }

    @JvmStatic
    fun getCurrentPage(): PagePath = currentTrackState.page

    /** The current page under sf.pagename, with the app's banner prefix. */
    @JvmStatic
    fun getCurrentPageName(): Map<String, String> {
        val banner = _context.getString(com.dornerel.mcommerce.android.R.string.safeway)
            .lowercase(java.util.Locale.getDefault()).replace("-", "")
        return hashMapOf(PAGE_NAME_KEY to "appand:$banner:${currentTrackState.page}")
    }

    /** The given level of the current page: 0 the section, 1 to 4 the subsections; "" if unset. */
    @JvmStatic
    fun getCurrentStateSubSection(level: Int = 1): String {
        val page = currentTrackState.page
        return when (level) {
            0 -> page.section
            1 -> page.subsection1
            2 -> page.subsection2
            3 -> page.subsection3
            4 -> page.subsection4
            else -> null
        }.orEmpty()
    }

    /** Context data for the state tracked after a deep link; sent once. */
    @JvmStatic
    fun setDeeplinkAnalyticsMap(map: Map<String, Any?>?) {
        deeplinkAnalyticsMap = map
    }

    @JvmStatic
    fun isISMEnable(enabled: Boolean) {
        isISMEnabled = enabled
        if (!enabled) geoFenceEntry = false
    }

    /** The next tracked state tells that in-store mode was entered through a geofence. */
    @JvmStatic
    fun isGeoFenceEntryEnabled(enabled: Boolean) {
        geoFenceEntry = enabled
    }

    /** The platform properties with the current page, as text. */
    @JvmStatic
    fun getDefaultMap(): MutableMap<String?, String?> {
        val cdata = AdobeAnalyticsKt.getPlatformProperties(ConcurrentHashMap(), HashMap())
        return cdata.entries.associateTo(HashMap<String?, String?>()) { it.key to it.value.toString() }
    }

    @JvmStatic
    fun getExtraContextData(): Map<String, Any> = AdobeAnalyticsKt.getExtraContextData()

    @JvmStatic
    fun getDeliveryPreference(deliveryTypePreferences: DeliveryTypePreferences): String =
        AdobeAnalyticsKt.getDeliveryPreference(deliveryTypePreferences)

    /** The AEM zone string of the parameters, if any. */
    @JvmStatic
    fun getAemZoneAnalytics(params: Map<DataKeys, Any?>): String? =
        params[DataKeys.AEM_ZONE_ANALYTICS]?.toString()

    /**
     * Puts the action (and the sub-action after ":", when given) in the action field of the AEM
     * zone string "zone|action|title|spot". A missing zone string gives "".
     */
    @JvmStatic
    fun editAEMZoneAnalyticsAction(aemZoneAnalytics: String?, action: String?, subAction: String?): String? {
        if (aemZoneAnalytics.isNullOrEmpty()) return ""
        val fullAction = if (action != null && !subAction.isNullOrEmpty()) "$action:$subAction" else action
        return AEMZoneUtil.editActionNameForAEMZoneAnalytics(aemZoneAnalytics, fullAction)
    }

    /** Adds the sub-action after ":" to the action field of the AEM zone string. */
    @JvmStatic
    fun addSubActionOnAEMZoneAnalyticsAction(aemZoneAnalytics: String?, subAction: String): String? {
        if (aemZoneAnalytics == null) return null
        val fields = aemZoneAnalytics.split("|")
        if (fields.size < 2) return aemZoneAnalytics
        return AEMZoneUtil.editActionNameForAEMZoneAnalytics(aemZoneAnalytics, "${fields[1]}:$subAction")
    }

    /** The media placement of a sponsored item, sent with the action. */
    @JvmStatic
    fun getSponsoredMapByAction(params: Map<DataKeys, Any?>, action: String?): Map<String, Any> {
        val map = HashMap<String, Any>()
        params[DataKeys.MEDIAPLACEMENT]?.let { map["sf.mediaplacement"] = it }
        return map
    }

    /** The banner kind of an AEM design type, as used in the media placement. */
    @JvmStatic
    fun getBannerType(designType: String?): String = AEMZoneUtil.formatBannerCarouselPrefix(designType, "")

    /**
     * The product string of the product added to the cart: ";id;quantity;price;events", with
     * the events 421 and 422 given in the parameters.
     */
    @JvmStatic
    fun addProductToCartActionMap(params: Map<*, Any?>): Map<String, Any> {
        val product = params[DataKeys.PRODUCT] as? ProductModel ?: return emptyMap()
        val quantity = if (product.displayType == 3) product.quantity else product.qty
        val events = listOfNotNull(params[DataKeys.EVENT_421], params[DataKeys.EVENT_422])
            .joinToString("") { it.toString() }
            .removeSuffix(EVENTS_SEPARATOR)
        return mapOf(PRODUCTS_KEY to ";${product.productId ?: product.id};$quantity;${product.price};$events")
    }

    /** The products last added to the cart, newest first. */
    @JvmStatic
    fun addMostRecentInteractedProducts(): Map<String, Any> =
        mapOf("sf.recentproducts" to AbandonedCartAnalytics.getStringValues().orEmpty())

    /** Items sold by weight are left out of the units-of-measure events. */
    @JvmStatic
    fun isAllowedUnitOfMeasure(product: Any?): Boolean = (product as? ProductModel)?.displayType != 3

    /** The suffix of the cart id key for the seller: its cart is tracked under sf.cartID + suffix. */
    @JvmStatic
    fun getSellerName(seller: Any?): String {
        val name = seller?.toString().orEmpty().lowercase()
        return when {
            name.contains("wine") -> "WineShop"
            name.contains("natural") -> "naturalcommerce"
            name.contains("kehe") -> "kehe"
            else -> ""
        }
    }

    /** The wine shop cart for an action on a wine item. */
    @JvmStatic
    fun addAnalyticsForWine(actionName: String?, cartPreferences: CartPreferences): Map<String, Any> =
        mapOf("sf.cartIDWineShop" to AbandonedCartAnalytics.getCartIDWineShop())

    /** The review-substitution context: the action, the customer and the order under review. */
    @JvmStatic
    fun addReviewSubstitutionMap(
        actionName: String,
        customerStatus: String,
        orderCount: String,
        attributes: Map<DataKeys, Any?>
    ): Map<String, Any> {
        val map = HashMap<String, Any>()
        map["sf.action"] = actionName
        map["trackAction"] = actionName
        map["sf.customerstatus"] = customerStatus
        map["sf.ordercount"] = orderCount
        attributes[DataKeys.ORDER_ID]?.let { map["sf.orderid"] = it }
        return map
    }

    /**
     * The context key of a parameter: its name after "sf.", lower case without underscores
     * (USER_MESSAGES is sf.usermessages); the page levels are the page's subsections.
     */
    private fun contextKey(key: DataKeys): String = when (key) {
        DataKeys.SUB_PAGE1 -> "sf.subsection1"
        DataKeys.SUB_PAGE2 -> "sf.subsection2"
        DataKeys.SUB_PAGE3 -> "sf.subsection3"
        DataKeys.SUB_PAGE4 -> "sf.subsection4"
        else -> "sf." + key.name.replace("_", "").lowercase()
    }

    /**
     * The eVar215 value of a product carousel: the current page followed by the product's evar14,
     * as the other carousels write it ("home<evar14>").
     */
    @JvmStatic
    fun evar14value(evar14: String?): String = "${currentTrackState.page}${evar14.orEmpty()}"

    /** Action of the scan-a-list tap in the header of the all-lists details. */
    const val TAP_SCAN_A_LIST = "tap-scan-a-list"
}
