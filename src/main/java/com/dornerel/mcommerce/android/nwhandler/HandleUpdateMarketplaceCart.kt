/*
 * Builds the request that adds, updates or removes marketplace cart items at /cart/items on
 * service 7, version V2, and parses the reply as MarketplaceCart. The constructor computes
 * isRemove once, and it then drives several later choices: the HTTP method, which item fields go
 * into the body, and the action name reported for errors. Query parameters and the body's cart
 * category both depend on the first item in cartItems. The body also depends on whether
 * cartCategoryList and wineStoreId are given. returnError keeps the last failure so that
 * getAdobeGlobalErrorConfig can report its message afterwards.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.gg.uma.feature.subscriptionsall.model.Frequency
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.model.CartItemRequest
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.PreferenceItemRequest
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.HeaderUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class HandleUpdateMarketplaceCart(
    delegate: NWHandlerBaseNetworkModule.Delegate<MarketplaceCart>?,
    private val serviceType: String,
    private val storeId: String,
    private val zipCode: String,
    private val cartItems: List<ProductRequest>,
    private val cartCategoryList: List<String>?,
    private val wineStoreId: String?
) : ErumsHandlerBase<MarketplaceCart>(delegate) {

    /**
     * Set only by returnError, so it stays null until a failure is delivered, and error tracking
     * then sends no message.
     */
    var baseNetworkError: BaseNetworkError? = null
    /**
     * With an empty cartItems the filtered count (0) equals the list size (0), so an empty request
     * also counts as a removal.
     */
    var isRemove: Boolean
    init {
        // The request is a removal when every item has zero weight (weighted items) or zero quantity
        isRemove = cartItems.filter {
            (it.displayType == 3 && it.selectedWeight == 0f) ||
                    (it.displayType != 3 && it.quantity == 0)
        }.size == cartItems.size
        logAppDynamics(TAG, LogType.LOG_INITIALIZE)
    }

    companion object {
        private const val TAG = "HandleUpdateMarketplaceCart"
    }
    override fun getHttpMethod(): NetworkModuleHttpMethods {
        // A removal is sent as DELETE and anything else as POST, so mixing zero and non-zero items
        // in one list gives POST.
        return if (isRemove) {
            NetworkModuleHttpMethods.DELETE
        } else {
            NetworkModuleHttpMethods.POST
        }
    }

    override fun getVersion(): Version {
        return Version.V2
    }

    override fun getService(): Int {
        return 7
    }

    override fun getEndPoint(): String {
        return "/cart/items"
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val params = arrayListOf<Pair<String, String>>()
        params.add(Pair(SERVICE_TYPE, serviceType))
        params.add(Pair(STORE_ID, storeId))
        params.add(Pair(ZIPCODE, zipCode))
        // The seller id is read from the first item only and is added just when it is non-null and
        // non-empty.
        if (cartItems.firstOrNull()?.sellerId.isNotNullOrEmpty()){
            params.add(Pair(SELLER_ID, cartItems.firstOrNull()?.sellerId.orEmpty()))
        }

        // For example, ["wine", "mto"] becomes "WINE,MTO"; trim only strips the ends, not spaces
        // around commas. A null list omits the parameter entirely, while an empty list sends an
        // empty value.
        if(cartCategoryList != null) {
            val cartCategories = cartCategoryList.joinToString(",") { it.uppercase() }.trim()
            params.add(Pair(CATEGORY_LIST, cartCategories))
        }

        params.add(Pair(EXPRESS_CHECKOUT, CartPreferences(Settings.GetSingltone().appContext).isExpressCheckout.toString()))
        return params
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = arrayListOf()
        // Base headers come first, and the two cart-specific headers are appended after them.
        headers.addAll(super.getHeaders())
        headers.add(Pair("slotsRequired", "true"))
        headers.add(Pair("inStorePromo", HeaderUtils.getInStorePromoValue()))
        return headers
    }

    override fun getRequestData(): String {
        var preference : PreferenceItemRequest? = null
        val preferenceList = arrayListOf<PreferenceItemRequest>()
        val gson = Gson()
        val createCartBody = CreateCartRequest()
        // The category is decided from the first item in this order: wine, then MTO, then a
        // non-empty sellerId (third-party marketplace), else first-party. For example, a first
        // item with sellerId "s1" and neither wine nor MTO flags gets the uppercased
        // THREE_P_MARKETPLACE label. Only the MTO branch also attaches a preference entry carrying
        // storeId.
        createCartBody.cartCategory = if (cartItems.firstOrNull()?.isWineProduct == true
            || cartItems.firstOrNull()?.cartCategory == CartCategory.getLabel(CartCategory.ONE_P_WINE))
            CartCategory.getLabel(CartCategory.ONE_P_WINE).uppercase()
        else if (cartItems.firstOrNull()?.isMtoProduct == true
            || cartItems.firstOrNull()?.cartCategory == CartCategory.getLabel(CartCategory.ONE_P_MTO)) {
            preference = PreferenceItemRequest()
            preference.cartCategory = CartCategory.getLabel(CartCategory.ONE_P_MTO).uppercase()
            preference.storeId = storeId
            preferenceList.add(preference)
            createCartBody.preferenceList = preferenceList
            CartCategory.getLabel(CartCategory.ONE_P_MTO).uppercase()
        } else if (cartItems.firstOrNull()?.sellerId.isNotNullOrEmpty()) {
            CartCategory.getLabel(CartCategory.THREE_P_MARKETPLACE).uppercase()
        } else {
            CartCategory.getLabel(CartCategory.ONE_P).uppercase()
        }

        // The wine preference is added only when both cartCategoryList and a non-empty wineStoreId
        // are present. It goes into the same list as any MTO preference, so the body can carry
        // both entries.
        if(cartCategoryList != null) {
            if(wineStoreId.isNullOrEmpty().not()) {
                preference = PreferenceItemRequest()
                preference.cartCategory = CartCategory.getLabel(CartCategory.ONE_P_WINE).uppercase()
                wineStoreId?.let {
                    preference.storeId = wineStoreId
                }
                preferenceList.add(preference)
                createCartBody.preferenceList = preferenceList
            }
        }

        val items = cartItems.map {
            val item = CartItemRequest()
            // An itemId that is missing or not numeric is sent as 0.
            item.itemId = it.itemId?.toIntOrNull() ?: 0
            // Compared with the label as getLabel returns it. An entryId of -1 is treated as
            // absent and is not sent.
            if (createCartBody.cartCategory == CartCategory.getLabel(CartCategory.ONE_P_MTO)
                && it.entryId != -1
            ) {
                item.entryId = it.entryId
            }
            // For a removal only itemId and possibly entryId are sent, and weight, quantity,
            // comments and substitutions are left out.
            if (isRemove.not()) {
                if(Utils.isMtoFFEnabled()) {
                    item.modifierOptionUPCs = it.modifierOptionUPCs
                }
                // displayType 3 items send selectedWeight and never qty or subscription data.
                // Other items send qty and, when isSnsSub is true, a frequency built from the
                // item's unit and count.
                if (it.displayType == 3) {
                    item.selectedWeight = it.selectedWeight
                } else {
                    item.qty = it.quantity
                    item.isSnsSub = it.isSnsSub

                    if (item.isSnsSub == true) {
                        item.isFirstTimeSnsSub = it.isFirstTimeSnsSub
                        val snsFrequency = Frequency()
                        snsFrequency.unit = it.unit
                        snsFrequency.count = it.count
                        item.snsFrequency = snsFrequency
                    }
                }

                item.comments = it.comment?.trim()
                // Substitutions are sent only without a wine store and outside the MTO label. The
                // V2 preference with its substitute items wins when it is non-blank. Otherwise a
                // non-blank substitutionValue is expanded to its long form, and it is dropped if
                // that comes back blank.
                if (wineStoreId.isNullOrEmpty() &&
                    createCartBody.cartCategory != CartCategory.getLabel(CartCategory.ONE_P_MTO)
                ) {
                    if (!it.substitutionPreferenceV2.isNullOrBlank()) {
                        item.substituteItems = it.substituteItems
                        item.substitutionPreferenceV2 = it.substitutionPreferenceV2
                    } else if (!it.substitutionValue.isNullOrBlank()) {
                        val longFormValue = Utils.getSubstitutionValueLongForm(it.substitutionValue)
                        if (!longFormValue.isNullOrBlank()) {
                            item.substitutionPreference = longFormValue
                        }
                    }
                }
            }
            item
        }
        createCartBody.cartItemsList = items.toCollection(ArrayList(items.size))
        val itemsString = gson.toJson(createCartBody)
        return itemsString
    }

    override fun getResponseType(): Class<MarketplaceCart> {
        return MarketplaceCart::class.java
    }


    override fun returnError(error: BaseNetworkError) {
        baseNetworkError = error
        super.returnError(error)
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        // A blank API message is turned into null, so it is not reported as an empty string.
        val error = (getAPIErrorMessage(baseNetworkError)?.takeIf { !it.isBlank() })

        return AdobeGlobalErrorTracking(
            apiName = Constants.ERROR_TRACKING_UPDATE_CART,
            feature = getActionName(cartItems),
            errorMessage = error,
            page = "cartService",
            medium = "ALERT"
        )
    }

    /**
     * A removal always reports "remove_cart". Otherwise only the three recognised actionName
     * values of the first item pass through, and anything else, including null, becomes "".
     */
    fun getActionName(cartItems: List<ProductRequest>): String {
        val name = cartItems.firstOrNull()?.actionName
        return if (isRemove) {
            "remove_cart"
        } else {
            when (name) {
                "add_quantity" -> "add_quantity"
                "remove_quantity" -> "remove_quantity"
                "cart_add" -> "cart_add"
                else -> ""
            }
        }
    }
}

private const val SERVICE_TYPE = "serviceType"

private const val STORE_ID = "storeId"

private const val ZIPCODE = "zipCode"

private const val CATEGORY_LIST = "cartCategoryList"

private const val EXPRESS_CHECKOUT = "expressChk"

private const val SELLER_ID = "sellerId"
