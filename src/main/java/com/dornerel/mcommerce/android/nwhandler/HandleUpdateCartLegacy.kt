/*
 * Sends one cart update request for a list of products, then applies the cart the server returns
 * to the app's local state. The request side picks its method, path and body from the items and
 * from saved preferences. A lone item with quantity zero becomes a DELETE that carries only the
 * item id, and everything else is a POST. A missing saved cart id sends the request to the
 * cart-creation path. On success, returnResult rebuilds the cached cart arrays, rewrites product
 * rows on background threads, stores totals and flags in preferences, and then notifies the
 * delegate, the EventBus and the per-item button handler, in that order. On failure, each item's
 * quantity is rolled back before the base class reports the error.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.text.TextUtils
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.product.ProductEntityDao
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.listener.CartItemUpdateEvent
import com.dornerel.mcommerce.android.model.CartItem
import com.dornerel.mcommerce.android.model.CartItemRequest
import com.dornerel.mcommerce.android.model.CreateCartRequest
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.widget.CustomButton
import de.greenrobot.event.EventBus
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * Besides going to the base class, the delegate is kept here only through a weak reference, so a
 * delegate that has been garbage collected misses the success callback below.
 */
class HandleUpdateCartLegacy(
    inDelegate: NWHandlerBaseNetworkModule.Delegate<GetCartResponse>?,
    private val updatedItems: List<ProductObject>,
    updateItemNWHandler: CustomButton.UpdateItemNWHandler?,
    private val isFromCartDialog: Boolean,
    private val offerObjects: List<OfferObject>?
    ) : ErumsHandlerBase<GetCartResponse>(inDelegate) {

    private val productEntityDao: ProductEntityDao =
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideProductObjectDao()
    /**
     * Removal mode needs exactly one item with quantity 0.0f; two items that are both at zero are
     * still sent as a POST with quantities of 0.
     */
    private val isRemove: Boolean = updatedItems != null && updatedItems.size == 1 && updatedItems[0].quantity == 0.0f
    /**
     * Evaluated once, at construction: a saved cart id of -1 means no cart exists yet, and later
     * changes to the id do not switch this instance's endpoint.
     */
    private val createCart = CartPreferences(Settings.GetSingltone().appContext).cartId == -1

    private val updateCartDelegate: WeakReference<NWHandlerBaseNetworkModule.Delegate<GetCartResponse>?> = WeakReference(inDelegate)
    /**
     * Stays null when no handler is given; returnResult and returnError notify it per product only
     * when it is set.
     */
    private var updateItemNWHandler: CustomButton.UpdateItemNWHandler? = null

    init {
        if (updateItemNWHandler != null) {
            this.updateItemNWHandler = updateItemNWHandler
        }

        this.logAppDynamics(TAG, NWHandlerBaseNetworkModule.LogType.LOG_INITIALIZE)
    }

    /**
     * Wraps a single product in a one-element list, so a lone product with quantity zero takes the
     * removal path.
     */
    constructor(inDelegate: NWHandlerBaseNetworkModule.Delegate<GetCartResponse>?, updatedItem: ProductObject, updateItemNWHandler: CustomButton.UpdateItemNWHandler?, isFromCartDialog: Boolean, offerObjects: List<OfferObject>?) : this(
        inDelegate,
        ArrayList(listOf(updatedItem)),
        updateItemNWHandler,
        isFromCartDialog,
        offerObjects
    )

    override fun getService(): Int {
        return 7
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods? {
        return if(isRemove) NetworkModuleHttpMethods.DELETE else NetworkModuleHttpMethods.POST
    }

    override fun getEndPoint(): String {
        // A saved cart id of 42 gives "/cart/42/items"; the id is read again from preferences here
        // rather than reused from construction.
        return if(createCart) "/cart" else CartPreferences(Settings.GetSingltone().appContext).cartId.let { "/cart/$it/items" }
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParameters = ArrayList<Pair<String, String>>()

        val orderPreferences = OrderPreferences(Settings.GetSingltone().appContext)
        val userPreferences = UserPreferences(Settings.GetSingltone().appContext)

        // While an existing order is being modified, the edit-mode store id takes precedence over
        // the user's current store.
        if(orderPreferences.isInModifyOrderMode) {
            queryParameters.add(Pair("storeId", orderPreferences.editModeStoreId))
        } else {
            queryParameters.add(Pair("storeId", userPreferences.storeId))
        }

        return queryParameters
    }

    override fun getRequestData(): String? {
        val createCartRequest = CreateCartRequest()
        val cartItemRequestList: ArrayList<CartItemRequest> = ArrayList()

        updatedItems?.forEach {
            val cartItemRequest = CartItemRequest()
            // productId is a string and must parse as a decimal integer, or toInt throws.
            cartItemRequest.itemId = it.productId.toInt()
            // A removal body carries only item ids; quantity, substitution and comment stay unset.
            if (!isRemove) {
                // The float quantity is truncated, so 2.7f is sent as 2.
                cartItemRequest.qty = it.quantity.toInt()
                if ((it.substitutionValue != null) && (it.substitutionValue.isNotEmpty())) {
                    // The stored short substitution code is expanded to its long form; an empty
                    // expansion leaves the preference unset.
                    val substitutionValue: String? =
                        Utils.getSubstitutionValueLongForm(it.substitutionValue)
                    if (!TextUtils.isEmpty(substitutionValue)) {
                        cartItemRequest.substitutionPreference = substitutionValue
                    }
                }
                if ((it.comment != null) && (it.comment.isNotEmpty())) {
                    cartItemRequest.comments = it.comment
                }
            }
            cartItemRequestList.add(cartItemRequest)
        }

        createCartRequest.cartItemsList = cartItemRequestList
        return Gson().toJson(createCartRequest)
    }


    override fun getResponseType(): Class<GetCartResponse> {
        return GetCartResponse::class.java
    }

    override fun returnResult(res: BaseNetworkResult<GetCartResponse>) {
        val productObjectList: MutableList<ProductObject> = ArrayList()
        val cartItemsList: ArrayList<CartItem>? = res.outputContent?.cartItemsList

        val productParser = ProductParser()
        // Cleared before anything else, so a response without cart items leaves the cached cart
        // arrays empty.
        Settings.clearCartArray()
        if (cartItemsList != null) {
            // Parsing also fills the id, UPC, max quantity and weight lists that setCartProducts
            // reads below, so it must run first.
            productObjectList.addAll(productParser.parseERumProducts(ArrayList(cartItemsList)))
            val productExecutor = Executors.newSingleThreadExecutor()
            // Off the calling thread, each product's existing rows are deleted by product id
            // before the fresh copy is inserted; shutdown lets this one queued task finish while
            // accepting no more.
            productExecutor.execute {
                for (i in productObjectList.indices) {
                    productEntityDao.deleteItemsBasedOnProductId(productObjectList[i].productId)
                    productEntityDao.insertOrUpdate(productObjectList[i])
                }
            }
            productExecutor.shutdown()

            Settings.setCartProducts(
                productParser.productIds,
                productParser.productUpcs,
                productParser.productMaxQty,
                null,
                productParser.productWeight
            )

            val mPreferences = DeliveryTypePreferences(
                Settings.GetSingltone().appContext
            )
            // A missing summary counts as not restricted.
            val restrictedItems = res.outputContent?.summary
                ?.isHasRestrictedItems  ?: false
            mPreferences.setIsCartRestricted(restrictedItems)
            val cartProducts: MutableList<String> = ArrayList()
            for (cartItem in cartItemsList) {
                // Items without an id are skipped, so the analytics list can be shorter than the
                // cart.
                if (cartItem.itemId != null) cartProducts.add(
                    cartItem.itemId.toString()
                )
            }
            AbandonedCartAnalytics.setProductList(cartProducts)
            val cartTotalPrice = res.outputContent?.summary
                ?.totalEstimatedPrice

            // The analytics total changes only when the response carries an estimated price;
            // otherwise the earlier value stays.
            if (cartTotalPrice != null) {
                val cartSubTotalPrice = res.outputContent?.summary
                    ?.totalEstimatedPrice ?:0.0
                AbandonedCartAnalytics.setTotalCartValue(cartSubTotalPrice)
            }
        }
        // Runs on its own thread and looks only at the requested items, not the response; only
        // items with zero quantity update the popular-items rows.
        val popularItemsFeatureTask = Runnable {
            // All the code that goes in background should happen from here
            for (x in updatedItems.orEmpty()) {
                if (x.quantity.toDouble() == 0.0) {
                    productEntityDao.updatePopularItemsBasedOnProductRequest(
                        x.price,
                        x.quantity,
                        "",
                        "TS",
                        x.name
                    )
                }
            }
        }

        val popularItemsTaskThread = Thread(popularItemsFeatureTask)
        popularItemsTaskThread.start()

        // Unlike the analytics value above, the cart total falls back to 0.0 when there is no
        // summary.
        Settings.GetSingltone()
            .setCartTotal(res.outputContent?.summary
            ?.totalEstimatedPrice ?: 0.0)
        val cartPreferences = CartPreferences(Settings.GetSingltone().appContext)
        cartPreferences.cartItemsCount = res.outputContent?.summary?.totalItemQuantity ?: 0
        cartPreferences.mtoMaxPrepTime = res.outputContent?.mtoMaxPrepTime ?: 0
        cartPreferences.isMTOOrder = res.outputContent?.isMTOOrder ?: false
        cartPreferences.maxPrepListTime = res.outputContent?.maxPrepListTime ?: 0L
        cartPreferences.isPrepListItemAvailable = res.outputContent?.isPrepListItemAvailable ?: false
        // The delegate receives a new, empty GetCartResponse rather than the parsed one; the
        // parsed data reaches other code through the preferences and Settings written above and
        // through the event posted next.
        updateCartDelegate.get()?.onSuccess(GetCartResponse())

        // The event carries the ids requested in this call, whether the update came from the cart
        // dialog, and the returned summary.
        EventBus.getDefault().post(
            CartItemUpdateEvent(null, getUpdatedProductIds(), isFromCartDialog,
                res.outputContent?.summary
            )
        )
        if (this.updateItemNWHandler != null && updatedItems != null) {
            for (product in updatedItems) {
                product.isItemUpdating = false
                // The boolean is true only for products whose action name is "scAdd"; each product
                // is marked as no longer updating before its callback.
                updateItemNWHandler?.onSuccess(product.actionName != null && product.actionName == "scAdd", res.outputContent)
            }
        }
    }

    override fun returnError(error: BaseNetworkError) {
        if (this.updateItemNWHandler != null && updatedItems != null) {
            for (product in updatedItems) {
                product.isItemUpdating = false
                // Each product's quantity is rolled back to oldQuantity and its updating flag
                // cleared before the handler hears of the failure; the base class is called last.
                product.quantity = product.oldQuantity
                updateItemNWHandler?.onError(product.actionName != null && product.actionName == "scAdd")
            }
        }
        super.returnError(error);
    }

    /**
     * Keeps the order of updatedItems, duplicates included.
     */
    private fun getUpdatedProductIds(): List<String> {
        val updatedProductIds: MutableList<String> = ArrayList()
        if (updatedItems != null) {
            for (product in updatedItems) {
                updatedProductIds.add(product.productId)
            }
        }
        return updatedProductIds
    }

    private fun replaceProducts(productObjectList: List<ProductObject>): kotlin.Function0<kotlin.Unit>? {
        for (i in productObjectList.indices) {
            productEntityDao.deleteItemsBasedOnProductId(productObjectList[i].productId)
            productEntityDao.insertOrUpdate(productObjectList[i])
        }
        return null
    }

    companion object {
        private const val TAG = "HandleUpdateCart"
    }


}
