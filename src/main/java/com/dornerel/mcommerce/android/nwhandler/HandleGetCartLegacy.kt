/*
 * Builds one cart network request and handles its reply: it fetches, creates or merges a shopping
 * cart, and picks the URL path and HTTP verb at construction from the login state and the stored
 * cart id. The base handler then reads the endpoint, verb, query parameters and body from this
 * object. The body is a JSON create-cart request only when a cart is being created and a store id
 * is stored. On success the reply is copied into CartPreferences, the abandoned-cart analytics and
 * a Cart object; then, on an IO coroutine, the offers are synced with OfferRepository and the
 * items are parsed before the delegate's onSuccess runs. A failed get starts a new create request,
 * a failed merge calls onMergeCartError, and other failures go to the base handler.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.text.TextUtils

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.getJ4UOffers
import com.dornerel.mcommerce.android.model.getUniqueJ4UOfferIds
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONException

/**
 * This class handles both the
 * - Get cart if logged in and out
 * - Create cart
 * - Merge cart
 */
@Deprecated(message = "Use HandleGetCart.kt instead")
class HandleGetCartLegacy(inDelegate: ExternalNWCartDelegate, inMethod: Method = Method.GET_CART) :
        ErumsHandlerBase<GetCartResponse>(inDelegate) {
    /**
     * Starts as "/cart" and init appends segments to it, so a logged-in get for customer G becomes
     * "/cart/customer/G".
     */
    private var endPoint = "/cart"
    /**
     * GET is the default; init switches it to POST for a merge and to PUT for a create.
     */
    private var httpMethod = NetworkModuleHttpMethods.GET
    /**
     * A var because init turns a guest request with no stored cart into CREATE_CART, which later
     * changes both body building and error handling.
     */
    private var method: Method = inMethod
    /**
     * Held weakly so a pending request does not keep the delegate alive; each callback re-reads
     * get() and does nothing once it is cleared.
     */
    private val getCartListDelegate: WeakReference<ExternalNWCartDelegate>

    enum class Method {
        MERGE_CART,
        CREATE_CART,
        GET_CART
    }

    /**
     * HANDLE_IS_CALLED is one flag shared by all instances, so when two requests overlap, the
     * first reply or error clears it while the other is still pending.
     */
    companion object {
        private const val TAG = "HandleGetCartLegacy"

        /**
         * Returns true if get cart handle is called
         */
        var HANDLE_IS_CALLED = false
    }

    init {
        HANDLE_IS_CALLED = true
        val cartPreferences = CartPreferences(Settings.GetSingltone().appContext)
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        // Logged-in merge gives POST /cart/{cartId}/customer/{guid}, logged-in create gives PUT
        // /cart, and logged-in get gives GET /cart/customer/{guid}; the inMethod argument only
        // matters for logged-in users.
        if (loginPreferences.isLoggedIn) {
            if (method == Method.MERGE_CART) {
                httpMethod = NetworkModuleHttpMethods.POST
                endPoint += "/" + cartPreferences.cartId + "/customer/" + userPreferences.safeCustGuID
            } else if (method == Method.CREATE_CART) {
                httpMethod = NetworkModuleHttpMethods.PUT
            } else {
                endPoint += "/customer/" + userPreferences.safeCustGuID
            }
        } else {
            // A guest whose stored cart id is -1 is treated as having no cart, so the method is
            // forced to CREATE_CART with PUT /cart; otherwise, for example with id 42, it becomes
            // GET /cart/42.
            if (cartPreferences.cartId == -1) {
                httpMethod = NetworkModuleHttpMethods.PUT
                method = Method.CREATE_CART
            } else {
                endPoint += "/" + cartPreferences.cartId
            }
        }

        LogAdapter.verbose(TAG, "Action: $method")
        // Assigned last because the val has to be set in init.
        getCartListDelegate = WeakReference(inDelegate)
        logAppDynamics(TAG, NWHandlerBaseNetworkModule.LogType.LOG_INITIALIZE)
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
        val parameters = super.getQueryParameters().toMutableList()
        // serviceType is always sent; deliveryType is added only when the service type string is
        // exactly "Delivery", so a pickup preference yields a single parameter.
        Utils.getServiceTypeStringForERUMs(deliveryTypePreferences.selectedDeliveryPreferenceType).let {
            parameters.add(Pair("serviceType", it))
            if (it == "Delivery") Utils.getDeliveryTypeStringForERUMs(deliveryTypePreferences.selectedDeliveryPreferenceType).let {
                parameters.add(Pair("deliveryType", it))
            }
        }
        return parameters
    }

    @Throws(JSONException::class)
    override fun getRequestData(): String? {
        val cartPreferences = CartPreferences(Settings.GetSingltone().appContext)
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
        // Mirrors init's create cases: logged in with CREATE_CART, or a guest with cart id -1,
        // whom init already switched to CREATE_CART. A blank store id skips the JSON body and
        // falls back to the base data.
        if (!TextUtils.isEmpty(userPreferences.storeId.trim()) && (loginPreferences.isLoggedIn && method == Method.CREATE_CART || !loginPreferences.isLoggedIn && cartPreferences.cartId == -1)) {
            val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)
            val cartRequest = CreateCartRequest()
            // toInt expects a numeric store id; a non-numeric value throws NumberFormatException
            // from here.
            cartRequest.storeId = userPreferences.storeId.toInt()
            Utils.getServiceTypeStringForERUMs(deliveryTypePreferences.selectedDeliveryPreferenceType).let {
                cartRequest.serviceType = it
                if (it == "Delivery") Utils.getDeliveryTypeStringForERUMs(deliveryTypePreferences.selectedDeliveryPreferenceType).let {
                    cartRequest.deliveryType = it
                }
            }
            // The create body repeats the service and delivery type rules used for the query
            // parameters.
            return Gson().toJson(cartRequest)
        } else {
            return super.getRequestData()
        }
    }

    override fun returnResult(res: BaseNetworkResult<GetCartResponse>) {
        // Cleared first so the flag drops even though a null reply makes no further changes.
        HANDLE_IS_CALLED = false
        val getCartData: GetCartResponse? = res.outputContent
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        val cartPreferences = CartPreferences(Settings.GetSingltone().appContext)

        // Checked before cartId is overwritten below, since the test needs the old id; a null
        // reply or a different cart id turns on the substitution scroll animation.
        if (getCartData == null || cartPreferences.cartId != getCartData.cartId) {
            cartPreferences.showSubstitutionScrollAnim = true
        }

        if (getCartData != null) {
            cartPreferences.cartId = getCartData.cartId
            cartPreferences.storeId = getCartData.storeId.toString()
            cartPreferences.status = getCartData.status
            cartPreferences.cartSource = getCartData.cartSource
            cartPreferences.serviceType = getCartData.serviceType
            cartPreferences.createDate = getCartData.createDate
            cartPreferences.updateDate = getCartData.updateDate
            cartPreferences.isMTOOrder = getCartData.isMTOOrder
            cartPreferences.mtoMaxPrepTime = getCartData.mtoMaxPrepTime
            cartPreferences.maxPrepListTime = getCartData.maxPrepListTime
            cartPreferences.isPrepListItemAvailable = getCartData.isPrepListItemAvailable
            val cart = Cart()
            val productParser = ProductParser()
            val items = getCartData.cartItemsList
            // Cleared before refilling so the list holds only this reply's items; items whose
            // itemId is null are skipped.
            AbandonedCartAnalytics.productList.clear()
            if (items != null && items.size > 0) {
                for (i in items.indices) {
                    if (items[i] != null && items[i]?.itemId != null) {
                        AbandonedCartAnalytics.productList.add(items[i]?.itemId.toString())
                        if (Features.PRODUCT_ANALYTICS) {
                            // Details are keyed by item id, so a repeated id overwrites the
                            // earlier entry; a null name or unit quantity becomes "", while null
                            // prices become the text "null" through toString.
                            AbandonedCartAnalytics.productDetailsList[items[i]?.itemId.toString()] = AbandonedCartAnalytics.getSingleProductIdDetails(items[i]?.itemId.toString(),
                                    items[i]?.name ?: "",
                                    items[i]?.basePrice.toString() + "",
                                    items[i]?.price.toString() + "",
                                    items[i]?.unitPrice().toString() + "",
                                    items[i]?.unitQuantity() ?: "")
                        }
                    }
                }
            }

            // A missing estimated total counts as 0.0.
            getCartData.summary?.let { summary ->
                AbandonedCartAnalytics.totalCartValue = summary.totalEstimatedPrice ?: 0.0
            }

            getCartData.summary?.let { summary ->
                cart.summaryItemsCount = summary.itemCount
                // The same total goes to the Cart and to the global cart total in Settings;
                // cartItemsCount takes totalItemQuantity, while summaryItemsCount takes itemCount.
                val totalPrice = summary.totalEstimatedPrice ?: 0.0
                cart.summaryCost = totalPrice
                Settings.GetSingltone().setCartTotal(totalPrice)
                cartPreferences.cartItemsCount = summary.totalItemQuantity ?: 0
                // The merged flag is true only when the server reports a merged cart and this
                // request was a merge.
                cart.isMergedCart = getCartData.isMergedCart && method == Method.MERGE_CART
                cart.cartSummary = summary
                val deliveryTypePref = DeliveryTypePreferences(Settings.GetSingltone().appContext)
                cart.restrictedItems = summary.isHasRestrictedItems
                deliveryTypePref.setIsCartRestricted(summary.isHasRestrictedItems)
            }

            // Cleared on the calling thread before the coroutine starts; setCartProducts refills
            // it once the items are parsed.
            Settings.clearCartArray()
            // Everything after this runs on an IO thread, so the delegate's onSuccess is not
            // called on the caller's thread.
            CoroutineScope(Dispatchers.IO).launch {
                if (getCartData.isWYSIWYGEnabled) {
                    // Collect the displayable offers of every cart item and sync them with the offer store
                    val appliedOffersList = ArrayList<AppliedOffer>()
                    val clippedOffersList = ArrayList<ClippedOffer>()
                    // Only a banner cart category clears the display offers and BOGO UPCs before
                    // the rebuild; for other categories the new entries are added to the existing
                    // ones.
                    if (CartCategory.isBannerCartCategory(getCartData.cartCategory)) {
                        Settings.clearOffersForDisplay()
                        Settings.clearCartBogoUpcsArray()
                    }
                    val cartItems = getCartData.cartItemsList
                    if (cartItems != null) {
                        for (item in cartItems) {
                            val appliedOffers = item.appliedOffers
                            if (appliedOffers != null && appliedOffers.isNotEmpty()) {
                                for (offer in appliedOffers) {
                                    // Offers not marked for display are ignored.
                                    if (!offer.display) continue
                                    // A CMS offer whose link PLU matches the item's, ignoring
                                    // case, only registers the item's UPC as a BOGO with the
                                    // offer's end date and is left out of the applied list.
                                    if (offer.source != null && offer.source == AppliedOffer.Source.CMS &&
                                            offer.linkpluNumber != null && item.linkPluNumber != null &&
                                            offer.linkpluNumber.equals(item.linkPluNumber, true)) {
                                        Settings.addCartBogoUpc(item.upc, offer.endDate)
                                        continue
                                    }
                                    // An applied offer is kept if it has non-blank text or is
                                    // clippable; a clipped offer below needs display, non-blank
                                    // text and clippable all at once.
                                    val hasOfferText = offer.displayOfferTxt != null &&
                                            offer.displayOfferTxt?.trim()?.isNotEmpty() == true
                                    if (hasOfferText || offer.isClippable) {
                                        // The item's UPC is stamped onto the offer so the display
                                        // map and the repository can link the offer to its item.
                                        offer.upc = item.upc
                                        appliedOffersList.add(offer)
                                        Settings.addOffersForDisplay(offer.upc, offer.offerId)
                                    }
                                }
                            }
                            val clippedOffers = item.clippedOffers
                            if (clippedOffers != null && clippedOffers.isNotEmpty()) {
                                for (offer in clippedOffers) {
                                    if (offer.display && offer.displayOfferTxt != null &&
                                            offer.displayOfferTxt?.trim()?.isNotEmpty() == true && offer.isClippable) {
                                        offer.upc = item.upc
                                        clippedOffersList.add(offer)
                                        Settings.addOffersForDisplay(offer.upc, offer.offerId)
                                    }
                                }
                            }
                        }
                    }
                    // Order matters: the unique J4U ids are reverted first, then the J4U applied
                    // offers and then the clipped offers are upserted, so the fresh data wins.
                    val uniqueJ4UOfferIds = appliedOffersList.getUniqueJ4UOfferIds()
                    val offerRepository = OfferRepository()
                    offerRepository.revertStatusOfAppliedOffersInUpc(uniqueJ4UOfferIds)
                    offerRepository.addOrUpdateCartOffers(appliedOffersList.getJ4UOffers())
                    offerRepository.addOrUpdateCartOffers(clippedOffersList)
                } else {
                    // With WYSIWYG off, the BOGO UPCs are cleared and revert runs with an empty
                    // list, without any upsert.
                    Settings.clearCartBogoUpcsArray()
                    OfferRepository().revertStatusOfAppliedOffersInUpc(ArrayList())
                }
                // Parsing runs in a nested IO coroutine and onSuccess fires only after
                // setCartProducts, so Settings already holds the product ids when the delegate
                // runs; with null items the Cart has no cartItems set.
                if (items != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        cart.cartItems = productParser.parseERumProducts(items)
                        Settings.setCartProducts(productParser.productIds, productParser.productUpcs,
                                productParser.productMaxQty, null, productParser.productWeight)
                        if (getCartListDelegate.get() != null)
                            getCartListDelegate.get()?.onSuccess(cart)
                    }
                } else if (getCartListDelegate.get() != null) {
                    getCartListDelegate.get()?.onSuccess(cart)
                }
            }
        }
    }

    /**
     * Clears the shared flag for every method before branching.
     */
    override fun returnError(error: BaseNetworkError) {
        HANDLE_IS_CALLED = false
        // A failed get is treated as a missing cart: the stored id is cleared and a new
        // CREATE_CART handler is started with the same delegate, but only if that delegate still
        // exists.
        if (method == Method.GET_CART) {
            val cartPreferences = CartPreferences(Settings.GetSingltone().appContext)
            cartPreferences.clearCartId()
            LogAdapter.verbose(TAG, "The cart does not exit, creating the cart...")
            val getCartDelegate = getCartListDelegate.get()
            getCartDelegate?.let {
                NetworkFactory.getErumsFactoryInstance().setCallBack(getCartDelegate)
                        .getCartLegacy(Method.CREATE_CART)
                        .startNwConnection()
            }
        } else if (method == Method.MERGE_CART) {
            LogAdapter.verbose(TAG, "Merge cart failed.")
            if (getCartListDelegate.get() != null)
                getCartListDelegate.get()?.onMergeCartError()
        } else {
            // CREATE_CART failures get no retry and go to the base handling.
            super.returnError(error)
        }
    }

    override fun getService() = 7

    /**
     * Returns the path fixed in init; it does not change after construction.
     */
    override fun getEndPoint() = endPoint

    override fun getHttpMethod() = httpMethod

    override fun getResponseType() = GetCartResponse::class.java
}
