/*
 * Builds the query string for a GET tracking request whose URL comes from the server environment's
 * pixel settings, choosing the fields from the ACTIONS value and the parameters map given to the
 * constructor. getQueryParameters picks a branch per action, which starts from either page-view or
 * event attributes, and both of those extend a common set drawn from the base class's parameters
 * and stored preferences. The response is only logged, so a failed or empty reply changes nothing
 * here.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.net.Uri
import android.util.Log
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.PixelData
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OneTimePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BloomReachEnv
import com.dornerel.mcommerce.android.util.DomainApi
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.Calendar
import java.util.Locale

open class HandlePixel : NWHandlerBaseNetworkModule<Any> {

    companion object {
        private val TAG = HandlePixel::class.java.simpleName
    }

    private val EVENT_TYPE = "event"
    private val PAGEVIEW_TYPE = "pageview"
    /**
     * Values are typed per key and cast inside getQueryParameters, so each key must hold the type
     * its branch expects or the cast throws.
     */
    private var parameters: HashMap<DataKeys ,Any> = HashMap()
    /**
     * Stays null when the one-argument constructor is used, and then getQueryParameters falls to
     * its else branch and returns an empty list.
     */
    private var action : ACTIONS?  = null

    private var bloomReachEnv: BloomReachEnv? = null

    enum class ACTIONS {
        AISLE_PAGEVIEW,
        PRODUCT_PAGEVIEW,
        SEARCH_PAGEVIEW,
        CONVERSION_PAGEVIEW,
        SEARCH_EVENT,
        ADD_TO_CART_EVENT
    }
    /**
     * Leaves bloomReachEnv null, so getUrl returns null and no cookie2 or acct_id is added.
     */
    constructor(delegate: ExternalNWDelegate?) : super(delegate) {
    }

    constructor(delegate: ExternalNWDelegate?, action: ACTIONS, parameters: HashMap<DataKeys,Any>) : super(
        delegate
    ) {
        this.action = action
        this.parameters = parameters
        // The environment is read once here, so a later change to the server environment does not
        // affect an already built request.
        val settings =Settings.getServerEnv()
        this.bloomReachEnv = settings.bloomReachEnv
    }

    override fun returnResult(res: BaseNetworkResult<Any>) {
        // The request is fire-and-forget; its output is only written to the debug log.
        Log.d(TAG, "returnResult: ${Gson().toJson(res.outputContent)}")
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        // Falls back to the generic service-problem message when there is no error or its
        // errorString is null.
        return error?.errorString ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return  NetworkModuleHttpMethods.GET_STRING
    }

    override fun getUrl(): String? {
        return bloomReachEnv?.pixelUrl
    }

    override fun getDomainKey(): String {
        return  DomainApi.PIXEL.name;
    }

    private fun getCommonAttributes(type: String): MutableList<Pair<String, String>> {
        val preferences = UserPreferences(Settings.GetSingltone().appContext)
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        val oneTimePreferences = OneTimePreferences(Settings.GetSingltone().appContext)
        // Copies the base class's parameters first, so every request carries them ahead of the
        // fields added below.
        val attributes = ArrayList<Pair<String, String>>(super.getQueryParameters())
        // Current epoch milliseconds, for example "1700000000000", so each built request carries a
        // different value.
        val rand = Calendar.getInstance().timeInMillis.toString()
        bloomReachEnv?.cookie2?.let { cookie2 ->
            attributes.add(Pair("cookie2", cookie2))
        }
        bloomReachEnv?.accountId?.let { accountId ->
            attributes.add(Pair("acct_id", accountId))
        }
        attributes.add(Pair("rand", rand))
        attributes.add(Pair("type", type))
        attributes.add(Pair("view_id", preferences.storeId))
        // user_id is sent only when logged in and a club card number is stored; otherwise the
        // request has no user field.
        if (loginPreferences.isLoggedIn) {
            preferences.coremaClubCardNumber?.let { clubCard ->
                attributes.add(Pair("user_id", clubCard))
            }
        }
        // Building any set of attributes also clears the first-launch flag as a side effect.
        oneTimePreferences.setFirstLaunch(false)
        return attributes
    }

    private fun getPageViewAttributes(type: String, title: String): MutableList<Pair<String, String>> {
        val attributes = getCommonAttributes(PAGEVIEW_TYPE)
        attributes.add(Pair("ptype", type))
        attributes.add(Pair("title", title))
        val banner = Settings.GetSingltone().appBanner.displayName
        val url = "https://" + banner.lowercase(Locale.getDefault()) + ".app/" + type + "/" + Uri.encode(title)
        attributes.add(Pair("url", url))
        val ref = "https://" + banner.lowercase(Locale.getDefault()) + ".com"
        attributes.add(Pair("ref", ref))
        return attributes
    }

    private fun getEventAttributes(type: String, group: String): MutableList<Pair<String, String>> {
        val attributes = getCommonAttributes(EVENT_TYPE)
        attributes.add(Pair("etype", type))
        attributes.add(Pair("group", group))
        val banner = Settings.GetSingltone().appBanner.displayName
        // Event URLs carry no path, unlike the page-view URL built above.
        val url = "https://" + banner.lowercase(Locale.getDefault()) + ".app"
        attributes.add(Pair("url", url))
        return attributes
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        var attributes = ArrayList<Pair<String, String>>()
        // Each branch chooses both the base attribute set and the action-specific fields; an
        // action not listed, or null, yields no parameters at all.
        when(action){
            ACTIONS.AISLE_PAGEVIEW -> {
                // Joins SUB_PAGE1 and SUB_PAGE2 with "|", for example "Dairy" and "Milk" give
                // "Dairy|Milk", and only "Dairy" gives "Dairy".
                val sb = StringBuilder()
                if (parameters.containsKey(DataKeys.SUB_PAGE1)) {
                    sb.append(parameters[DataKeys.SUB_PAGE1] as String?).append("|")
                }
                if (parameters.containsKey(DataKeys.SUB_PAGE2)) {
                    sb.append(parameters[DataKeys.SUB_PAGE2] as String?).append("|")
                }

                // Drops the separator left after the last appended part; with neither key present
                // the string stays empty.
                if(sb.toString().endsWith("|")){
                    sb.setLength(sb.length-1)
                }

                attributes.addAll(getPageViewAttributes("category" , sb.toString()))
                // cat repeats the same joined path that was used as the page title.
                attributes.add(Pair("cat", sb.toString()))

                if (parameters.containsKey(DataKeys.PIXEL_DATA)) {
                    val pixelData = parameters[DataKeys.PIXEL_DATA] as PixelData
                    attributes.add(Pair("cat_id", pixelData.deptId))
                }
            }

            ACTIONS.PRODUCT_PAGEVIEW -> {
                // Without a PRODUCT entry this branch adds nothing, so the request has no common
                // attributes either.
                if (parameters.containsKey(DataKeys.PRODUCT)) {
                    val productObject =parameters[DataKeys.PRODUCT] as ProductObject
                    attributes.addAll(getPageViewAttributes("product", productObject.name ?: ""))
                    attributes.add(Pair("prod_id", productObject.productId))
                    attributes.add(Pair("prod_name", (productObject.name ?: "")))
                }
            }

            ACTIONS.SEARCH_PAGEVIEW -> {
                // Likewise, without a search term the list stays empty.
                if (parameters.containsKey(DataKeys.SRCH_TERM)) {
                    val searchText = parameters[DataKeys.SRCH_TERM] as String
                    attributes.addAll(getPageViewAttributes("search", searchText))
                    attributes.add(Pair("search_term", searchText))
                }
            }
            ACTIONS.CONVERSION_PAGEVIEW -> {
                attributes.addAll(getPageViewAttributes("other", "conversion"))
                attributes.add(Pair("is_conversion", "1"))
                if (parameters.containsKey(DataKeys.ORDER_ID)) {
                    // The key may be present with a null value, in which case "0" is sent.
                    attributes.add(Pair("order_id", parameters[DataKeys.ORDER_ID]?.toString() ?:"0"))
                }
                if (parameters.containsKey(DataKeys.CHECKOUT_REVENUE)) {
                    attributes.add(Pair("basket_value", parameters[DataKeys.CHECKOUT_REVENUE]?.toString() ?:"0"))
                }
                if (parameters.containsKey(DataKeys.PIXEL_DATA)) {
                    val cartItems = parameters[DataKeys.PIXEL_DATA]
                    // The basket is sent as whatever the stored value's toString returns.
                    attributes.add(Pair("basket", cartItems?.toString() ?:""))
                }
            }

            ACTIONS.SEARCH_EVENT -> {
                attributes.addAll(getEventAttributes("submit", "suggest"))
                // A missing search term is sent as an empty q rather than skipping the event.
                val searchText = ((if (parameters.containsKey(DataKeys.SRCH_TERM)) parameters[DataKeys.SRCH_TERM] as String else ""))
                attributes.add(Pair("q", searchText))
            }
            ACTIONS.ADD_TO_CART_EVENT -> {
                attributes.addAll(getEventAttributes("click-add", "cart"))
                if (parameters.containsKey(DataKeys.PRODUCT)) {
                    // Two product types are accepted; any other value under PRODUCT leaves only
                    // the event attributes.
                    if(parameters[DataKeys.PRODUCT] is ProductObject) {
                        val productObject = parameters[DataKeys.PRODUCT] as ProductObject
                        attributes.add(Pair("prod_id", productObject.productId))
                        attributes.add(Pair("prod_name", productObject.name))
                    }
                    else if(parameters[DataKeys.PRODUCT] is ProductModel){
                        val productObject = parameters[DataKeys.PRODUCT] as ProductModel
                        // For ProductModel each field is added only when non-null, so either one
                        // may be absent.
                        productObject.id?.let { attributes.add(Pair("prod_id", it)) }
                        productObject.description?.let { attributes.add(Pair("prod_name", it)) }
                    }
                }

            }

            else -> {}
        }
        return   attributes
    }

    /**
     * The body is not parsed into a specific type because returnResult only logs it.
     */
    override fun getResponseType(): Class<Any> {
        return Any::class.java
    }
}
