/*
 * Describes one paged product listing request and judges its reply. getEndPoint picks the search
 * or aisles path from the mode flags. getAdditionalParameters, getQueryParameters and getHeaders
 * each build their list from those flags, the login state and the feature flags.
 * getAdditionalParameters has side effects: it may remove the "fq_1" entry from the caller's
 * params map and overwrite departmentName, so a second call sees changed state. isValidResponse
 * accepts any reply that carries a result count, and getAdobeGlobalErrorConfig reads and then
 * clears the shared Constants.PAGE_NAME.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage

/**
 * Path used when getEndPoint sees any of isAisles, marketplace or MTO.
 */
private const val END_POINT_AISLES = "/xapi/v1/aisles/products"

/**
 * Default path, used when none of the aisles, marketplace or MTO flags is set.
 */
private const val END_POINT_SEARCH = "/xapi/search/products"

/**
 * In getAdditionalParameters, BOGO or member specials take precedence over wine search, and every
 * other case gets the aisles page parameters. departmentName is a var because category-name mode
 * can fill it from params.
 */
class HandleProductsByBloomReach(
    private val categoryId: String,
    private val startIndex: Int,
    private val endIndex: Int,
    private val isDeals: Boolean,
    private val sortOption: String?,
    private val isBOGO: Boolean = false,
    private val isMemberSpecial: Boolean = false,
    private val isAisles: Boolean = false,
    private var departmentName: String? = null,
    private val brand: String? = null,
    private val nutrition: String? = null,
    private val adobeVisitorID: String? = null,
    private val params: MutableMap<String, String>? = null,
    private val sellerId: String? = null,
    private val isFromMarketplace: Boolean? = false,
    private val isFromMto: Boolean = false,
    private val safeCustUuID : String? = null,
    private val isFromWineSearch: Boolean? = false,
    private val searchQuery: String? = null,
    private val facet: Boolean? = false,
    private val pgm: String? = null,
    private val inventoryAvailableParam: String? = null,
    private val widgetId: String? = null,
    private val filterData: String? = null,
    private  val wineStoreId: String? = null,
    private val categoryName : String? = null,
    delegate: NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse>?
) : HandleBloomReachBase<ProductsByBloomReachResponse>(delegate) {

    /**
     * Call form of the deals screens: the request is described by its search terms, and
     * getDepartmentDaata asks for the facet counts that carry the department list. The sort and
     * the customer id map onto sortOption and safeCustUuID; the store, request and placement
     * values are not sent by this handler.
     */
    constructor(
        categoryId: String,
        startIndex: Int,
        endIndex: Int,
        isDeals: Boolean,
        requestId: String?,
        getDepartmentDaata: Boolean,
        isBOGO: Boolean,
        isMemberSpecial: Boolean,
        storeId: String?,
        departmentName: String?,
        tag: String?,
        taxonomy: String?,
        modality: String?,
        sort: String?,
        altId: String?,
        shouldHandleScreenLoader: Boolean,
        customerId: String?,
        objRefinements: MutableMap<String, String>?,
        userSavings: String?,
        custActId: String?,
        offerId: String?,
        serviceMethod: String?,
        placementType: String?,
        productId: String?,
        productIds: List<String>?,
        delegate: NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse>
    ) : this(
        categoryId = categoryId,
        startIndex = startIndex,
        endIndex = endIndex,
        isDeals = isDeals,
        sortOption = sort,
        isBOGO = isBOGO,
        isMemberSpecial = isMemberSpecial,
        departmentName = departmentName,
        params = objRefinements,
        safeCustUuID = customerId,
        facet = getDepartmentDaata,
        delegate = delegate
    )

    /**
     * Keys and values for the token header, the "pp" parameter and the customer "uuid" query
     * value.
     */
    companion object {
        private const val X_ACCESS_TOKEN = "x-access-token"
        private const val ALL = "all"
        private const val PP = "pp"
        private const val UUID = "uuid"

    }

    /**
     * Read once when the object is built, then sent as the visitorId query value.
     */
    private var absVisitorId : String = ""

    /**
     * Runs at construction, so the app context must already be available from the Settings
     * singleton.
     */
    init {
        val pref = UAELocalStorage(Settings.GetSingltone().getAppContext())
        absVisitorId = pref.fetchAbsVisitorId()
    }


    /**
     * Lazy, so it is evaluated once and cached. It is true only when the flag is on and the search
     * path is in use, that is, when none of the aisles, marketplace or MTO flags is set.
     */
    private val isCategoryNameEnabledForSearch : Boolean by lazy {
        UtilFeatureFlagRetriever.isCategoryNameEnabled() && getEndPoint().contains(END_POINT_SEARCH)
    }

    /**
     * Not exclusive with the search variant, but both call sites test the search variant first.
     */
    private val isCategoryNameEnabledForAisle : Boolean by lazy {
        UtilFeatureFlagRetriever.isCategoryNameEnabled() && categoryName.isNotNullOrEmpty() }

    /**
     * Example: isAisles=false, isFromMarketplace=null and isFromMto=false give the search path,
     * because a null marketplace flag fails "== true".
     */
    override fun getEndPoint(): String {
        return if (!isAisles && isFromMarketplace != true && !isFromMto)
            END_POINT_SEARCH
        else
            END_POINT_AISLES
    }

    /**
     * Returns an ordered list that may hold several "fq" pairs, and each pair is kept as a
     * separate entry.
     */
    override fun getAdditionalParameters(): List<Pair<String, String>>
        {
            // rows carries endIndex and start carries startIndex, so endIndex acts as the page
            // size rather than an end position.
            val parametersList = mutableListOf<Pair<String, String>>(
                Pair("rows", endIndex.toString()),
                Pair("start", startIndex.toString()),
                Pair("category-id", categoryId),
                Pair("q",  if(isFromWineSearch==true) searchQuery.toString() else when {
                    // Member specials query every product with "*", and other non-wine requests
                    // send an empty query.
                    isMemberSpecial -> "*"
                    else -> ""
                } ),
                Pair("sort", sortOption ?: ""),
                Pair("dvid", "app")
            )

            if(isBOGO || isMemberSpecial) {
                parametersList.add(Pair("pagename", if (isMemberSpecial) "member-specials" else "search"))
                parametersList.add(Pair("search-type", "keyword"))
                // BOGO matches promo types M or B, and member specials match promo type P.
                parametersList.add(Pair("fq", if (isBOGO) "promoType:\"M\"OR\"B\"" else "promoType:\"P\""))
                if (isMemberSpecial) {
                    // Fulfilment is compared without regard to case: delivery and pickup have
                    // their own filters, and any other value uses the in-store filter.
                    parametersList.add(Pair("fq",
                        if (getFulfilment().equals("delivery", ignoreCase = true)) {
                            "deliveryInventory:\"1\""
                        } else if (getFulfilment().equals("pickup", ignoreCase = true)) {
                            "pickupInventory:\"1\""
                        } else {
                            "instoreInventory:\"1\""
                        }
                    ))
                }
                // Only BOGO requests reach this line, and only when fulfilment is not in-store.
                if (!getFulfilment().equals("instore", ignoreCase = true) && !isMemberSpecial) {
                    parametersList.add(Pair("fq", "inventoryAvailable:\"1\"OR\"2\""))
                }
            }else if (isFromWineSearch==true)
            {
                // Removes the first equal pair, which is the category-id added above, so wine
                // search sends no category-id.
                parametersList.remove(Pair("category-id", categoryId))
                parametersList.add(Pair("pagename", "search"))
                parametersList.add(Pair("widget-id", widgetId.toString()))
                parametersList.add(Pair("facet", "true"))
                parametersList.add(Pair("search-type", "keyword"))

                // A logged-in shopper's club card number goes out as both userid and user_id, or
                // as empty when it is missing.
                if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn ) {
                    val userId = UserPreferences(Settings.GetSingltone().getAppContext()).coremaClubCardNumber ?: ""
                    parametersList.add(Pair("userid", userId))
                    parametersList.add(Pair("user_id", userId))
                    parametersList.add(Pair("pp", "true"))
                }else
                {
                    parametersList.add(Pair("pp", "false"))
                }
            }else
            {
                // Default mode for requests that are neither promo nor wine search.
                parametersList.add(Pair("pagename", "aisles"))
                parametersList.add(Pair("search-type", "category"))
            }
            if (isCategoryNameEnabledForSearch) {
                params?.run {
                    // Fills the name only when it is empty. Example: fq_1 =
                    // "departmentName:Produce" is removed from params and gives category-name
                    // "Produce". Removing it also keeps it out of the fq join further down.
                    if(this.containsKey("fq_1") &&departmentName.isNullOrEmpty()) {
                        val departmentNameValue = this.remove("fq_1")
                        if (departmentNameValue != null) {
                            departmentName = departmentNameValue.replace("departmentName:", "")
                        }
                    }
                }

                if(departmentName.isNotNullOrEmpty()) {
                    parametersList.add(Pair("category-name", departmentName ?: ""))
                }
            }else if(isCategoryNameEnabledForAisle){
                // Removes fq_1 so that it is not sent as a filter. The stripped value is
                // discarded, and category-name comes from categoryName instead.
                params?.run {
                    if(this.containsKey("fq_1")) {
                        val departmentNameValue = this.remove("fq_1")
                        departmentNameValue?.replace("departmentName:", "")
                    }
                }

                parametersList.add(Pair("category-name", categoryName ?: ""))
            }

            // Wine search sends filterData as one fq. When inventoryAvailableParam is present, it
            // adds a second fq that joins both values with " , ", or holds the inventory value
            // alone.
            if(isFromWineSearch==true)
            {
                parametersList.add(Pair("fq", filterData.toString()))

                if (inventoryAvailableParam.isNotNullOrEmpty()) {
                    // Check if there's any existing "fq" data and append the inventoryAvailableParam
                    val updatedFilterData = if (filterData.isNotNullOrEmpty()) {
                        "$filterData , $inventoryAvailableParam" // Append to existing "fq" data
                    } else {
                        inventoryAvailableParam // Just add inventoryAvailable if no existing filter data
                    }

                    // Add the updated "fq" parameter
                    parametersList.add(Pair("fq", updatedFilterData.toString()))
                }


            }else
            {
                // Without refinements, the filters built here are added and then one more fq that
                // joins every fq gathered so far, including any from the promo branch. Example:
                // isDeals and brand "A|B" give fq offerType:"Y", then fq brand:"A" OR "B", then fq
                // offerType:"Y",brand:"A" OR "B".
                if (params.isNullOrEmpty()) {
                    if (isDeals) {
                        parametersList.add(Pair("fq", "offerType:\"Y\""))
                    }

                    // Skipped in category-name mode, where the department travels as
                    // category-name. Pipes become OR alternatives, so "Dairy|Bakery" becomes
                    // departmentName:"Dairy" OR "Bakery".
                    if (!departmentName.isNullOrEmpty() && !isCategoryNameEnabledForSearch && !isCategoryNameEnabledForAisle) {
                        parametersList.add(Pair("fq", "departmentName:\""+ departmentName?.replace("|", "\" OR \"") +"\""))

                    }

                    if (!brand.isNullOrEmpty()) {
                        parametersList.add(Pair("fq", "brand:\"" + brand?.replace("|", "\" OR \"") + "\""))
                    }

                    if (!nutrition.isNullOrEmpty()) {
                        parametersList.add(Pair("fq", "nutrition:\"$nutrition\""))
                    }

                    val fqValues =
                        parametersList.filter { it.first == "fq" }.joinToString(",") { it.second }
                    if (fqValues.isNotEmpty()) {
                        parametersList.add(Pair("fq", fqValues))
                    }
                }

                // Entries whose key contains "fq_" are joined with commas into one fq, in the
                // map's iteration order. All other entries are sent unchanged under their own
                // keys.
                params?.run {
                    val fqValues = entries.filter { it -> it.key.contains("fq_") }.joinToString(",") { it.value }
                    if (fqValues.isNotEmpty()) {
                        if (isMemberSpecial) {
                            // Member specials add promo type P and the fulfilment inventory filter
                            // to the joined refinements.
                            val memberSpecialFq: String = fqValues.plus(
                                ",promoType:\"P\"," +
                                        if (getFulfilment().equals("delivery", ignoreCase = true)) {
                                    "deliveryInventory:\"1\""
                                } else if (getFulfilment().equals("pickup", ignoreCase = true)) {
                                    "pickupInventory:\"1\""
                                } else {
                                    "instoreInventory:\"1\""
                                }
                            )
                            parametersList.add(Pair("fq", memberSpecialFq))
                        } else {
                            parametersList.add(Pair("fq", fqValues))
                        }
                    }

                    entries.filter { !it.key.contains("fq_") }
                        .forEach { parametersList.add(Pair(it.key, it.value)) }
                }
            }

            // sellerId is sent only for marketplace requests and only when it is non-null.
            if(isFromMarketplace == true){
                sellerId?.let { parametersList.add(Pair("sellerId", it)) }
            }
            // The MTO program value also needs the MTO feature flag to be on.
            if (Utils.isMtoFFEnabled() && isFromMto)
                parametersList.add(Pair("pgm", "mto-ism"))

            if(isFromWineSearch==true)
            {
                // pgm is sent as text, and request-id takes a fresh value from
                // Utils.getRandom13Numbers on each call.
                parametersList.add(Pair("pgm", pgm.toString()))
                parametersList.add(Pair("request-id", Utils.getRandom13Numbers()))

            }

            // Logged-in aisles requests ask for pp=all, and the matching token header is added in
            // getHeaders.
            if (isAisles && LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
                parametersList.add(Pair(PP, ALL))
            }
            return parametersList
        }

    /**
     * Starts from the base class list and adjusts it for member specials, wine search, the
     * customer id and the visitor id.
     */
    override fun getQueryParameters(): List<Pair<String, String>>
        {
            val queryParams = super.getQueryParameters().toMutableList()

            if (isMemberSpecial) {
                queryParams.replaceHeader("featured", "false")
            }

            if(isFromWineSearch==true)
            {
                queryParams.replaceHeader("channel", "shipping")
                queryParams.replaceHeader("storeid", wineStoreId.toString())
            }

            // uuid is added only when a customer id was given.
            safeCustUuID?.run {
                queryParams.add(Pair(UUID, this))
            }

            queryParams.add(Pair("visitorId", absVisitorId))

            // In either category-name mode, the exact category-id pair is dropped if the base list
            // holds it.
            if (isCategoryNameEnabledForSearch || isCategoryNameEnabledForAisle) {
                queryParams.remove(Pair("category-id", categoryId))
            }

            return queryParams
        }

    /**
     * A reply with numFound present counts as valid, including a count of zero, while a null reply
     * or a missing count does not.
     */
    override fun isValidResponse(response: ProductsByBloomReachResponse?): Boolean {
        return response?.response?.numFound != null
    }

    override fun getHeaders(): MutableList<Pair<String, String>>
        {
            val headerList = super.getHeaders().toMutableList()

            // Wraps the visitor id as "|MCMID|<id>|" in the X-SID header.
            adobeVisitorID?.run {
                headerList.add(Pair("X-SID", "|MCMID|$this|"))
            }

            // The token header is added only for logged-in aisles requests, and only when the
            // session holds a token.
            if (isAisles && LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn) {
                val oktaAccessToken = UserSession.token
                oktaAccessToken?.run {
                    headerList.add(Pair(X_ACCESS_TOKEN, this.rawValue.toString()))
                }
            }
            return headerList
        }

    /**
     * Gives an empty string when the error or its text is null.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    /**
     * Only the three shop-tab page names produce tracking data, and any other page name gives
     * null.
     */
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking?
        = when (Constants.PAGE_NAME) {
            "shopTab-L2" -> setAdobeGlobalErrorTrackingData(
                "shopTab-L2",
                "productGridload"
            )

            "shopTab-L2-L3-L4" -> setAdobeGlobalErrorTrackingData("shopTab-L2-L3-L4", "load")

            "shopTab-L2-L3" -> setAdobeGlobalErrorTrackingData("shopTab-L2-L3", "load")

            else -> null
        }


    private fun setAdobeGlobalErrorTrackingData(
        pageName: String,
        featureName: String,
    ): AdobeGlobalErrorTracking {
        // Clearing the shared page name means a second error gives null until another screen sets
        // PAGE_NAME again.
        Constants.PAGE_NAME = ""
        return AdobeGlobalErrorTracking(
            page = pageName,
            feature = featureName,
            apiName = "aisles/products",
            medium = "ALERT",
            errorMessage = (Settings.GetSingltone().getAppContext()
                .getString(R.string.unable_to_load_page)) + " " + Settings.GetSingltone()
                .getAppContext().getString(R.string.sorry_we_could_not_load_page)
        )
    }

    /**
     * Type that the reply body is parsed into.
     */
    override fun getResponseType(): Class<ProductsByBloomReachResponse>
        = ProductsByBloomReachResponse::class.java
}
