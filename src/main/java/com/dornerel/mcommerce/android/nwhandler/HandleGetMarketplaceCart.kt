/*
 * Fetches the customer's marketplace cart with a V2 POST to "/cart/customer/{customerId}", parsed
 * as MarketplaceCart. Query parameters carry the store, zip code, express-checkout flag and
 * requested cart categories, plus service and delivery type from createCartRequest. The JSON body
 * is a fresh CreateCartRequest, not the constructor's one, and its preferenceList gets at most one
 * entry, for wine or MTO. Headers always ask for slots and in-store promo data, and add validCarts
 * only when filtering is requested.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.PreferenceItemRequest
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.util.HeaderUtils
import java.util.Locale

private const val STORE_ID = "storeId"
private const val ZIP_CODE = "zipCode"
private const val EXPRESS_CHECKOUT = "expressChk"
private const val CATEGORY_LIST = "cartCategoryList"
private const val SERVICE_TYPE = "serviceType"
private const val DELIVERY_TYPE = "deliveryType"

class HandleGetMarketplaceCart(
    delegate: NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>,
    private val createCartRequest: CreateCartRequest? = null,
    private val customerId: String, private val storeId: String,
    private val zipCode: String,
    private val filterToValidCarts: Boolean = false,
    private val cartCategoryList: List<String>?,
    private val wineStoreId: String?,
    private val isMtoProduct: Boolean = false,
    private val isExpressCheckout: Boolean = false,
) :
    ErumsHandlerBase<MarketplaceCart>(delegate) {

    companion object {
        private const val TAG = "HandleGetMarketplaceCart"
    }

    /**
     * Logs an initialization event under TAG once per instance.
     */
    init {
        logAppDynamics(TAG, NWHandlerBaseNetworkModule.LogType.LOG_INITIALIZE)
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.POST
    }

    override fun getEndPoint(): String {
        return "/cart/customer/$customerId"
    }

    override fun getVersion(): NWHandlerBaseNetworkModule.Version {
        return NWHandlerBaseNetworkModule.Version.V2
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val header = super.getHeaders().toMutableList()
        header.add(Pair("slotsRequired", "true"))
        header.add(Pair("inStorePromo", HeaderUtils.getInStorePromoValue()))
        // validCarts is sent only when true; when false the header is left out rather than sent as
        // "false".
        if (filterToValidCarts) {
            header.add(Pair("validCarts", filterToValidCarts.toString()))
        }
        return header
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = ArrayList<Pair<String, String>>()
        val list = ArrayList<Pair<String, String>>()

        list.add(Pair(STORE_ID, storeId))
        list.add(Pair(ZIP_CODE, zipCode))
        list.add(Pair(EXPRESS_CHECKOUT, isExpressCheckout.toString()))

        // Categories are uppercased and comma-joined, e.g. ["mp", "wine"] becomes "MP,WINE". A
        // null list omits the parameter, while an empty list still sends an empty value.
        cartCategoryList?.let {
            val cartCategories = it.joinToString(",") { category -> category.uppercase() }
            list.add(Pair(CATEGORY_LIST, cartCategories.trim()))
        }

        // The constructor's createCartRequest is used only here; the request body is built
        // separately.
        createCartRequest?.serviceType?.let { list.add(Pair(SERVICE_TYPE, it)) }
        createCartRequest?.deliveryType?.let { list.add(Pair(DELIVERY_TYPE, it)) }

        return list
    }

    override fun getRequestData(): String? {
        val preferenceList = ArrayList<PreferenceItemRequest>()
        val zipCodeString = storeId
        val gson = Gson()
        // A new request object is serialized, so fields of the constructor's createCartRequest
        // never reach the body.
        val createCartRequest = CreateCartRequest()

        // No preference entry is added when cartCategoryList is null, whatever wineStoreId or
        // isMtoProduct hold.
        cartCategoryList?.let {
            // A non-empty wineStoreId takes priority over isMtoProduct, so a wine entry with that
            // store id is sent and the MTO branch is skipped.
            if (!wineStoreId.isNullOrEmpty()) {
                run {
                    val preferenceItem1 = PreferenceItemRequest()
                    preferenceItem1.cartCategory = CartCategory.getLabel(CartCategory.ONE_P_WINE).uppercase(
                        Locale.ROOT)
                    wineStoreId?.let { preferenceItem1.storeId = it }
                    preferenceList.add(preferenceItem1)

                    createCartRequest.preferenceList = preferenceList
                }
            } else if (isMtoProduct) {
                run {
                    val preferenceItem1 = PreferenceItemRequest()
                    preferenceItem1.cartCategory = CartCategory.getLabel(CartCategory.ONE_P_MTO).uppercase(
                        Locale.ROOT)
                    // The MTO entry's storeId comes from the storeId constructor argument, held in
                    // zipCodeString.
                    preferenceItem1.storeId = zipCodeString
                    preferenceList.add(preferenceItem1)
                    createCartRequest.preferenceList = preferenceList
                }
            }
        }
        // When neither branch adds an entry, the request keeps its default preferenceList and is
        // serialized as is.
        return gson.toJson(createCartRequest)
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getResponseType(): Class<MarketplaceCart> {
        return MarketplaceCart::class.java
    }

    override fun getService(): Int {
        return 7
    }
}
