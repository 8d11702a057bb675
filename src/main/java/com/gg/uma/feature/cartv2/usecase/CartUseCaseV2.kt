/*
 * Turns cart and marketplace-cart responses from CartRepository into UI models for the cart
 * screens, and builds the substitution and delivery-preference requests those screens send back.
 * Each fetch or mutation checks the response status. A successful cart then goes one of two ways.
 * A WYSIWYG cart has its displayable offers registered in Settings and the offer repository.
 * Otherwise the cached BOGO UPCs are cleared and applied-offer state is reverted. CartDataMapperV2
 * then builds the UI model, and failures become Resource errors carrying the response message and
 * error code. Cart counts, the global substitution flag and scroll-animation flags live in
 * CartPreferences, and item actions keep the last cart the server answered with in
 * currentAPICartSummary.
 */
package com.gg.uma.feature.cartv2.usecase

import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.cartv2.datamapper.CartDataMapperV2
import com.gg.uma.feature.cartv2.model.CartPostMultipleSubstitutionRequest
import com.gg.uma.feature.cartv2.model.CartSubstitutionSelectionRequest
import com.gg.uma.feature.cartv2.model.ItemId
import com.gg.uma.feature.cartv2.model.ItemRequest
import com.gg.uma.feature.cartv2.model.OrderConfMultipleSubstitutionRequest
import com.gg.uma.feature.cartv2.model.OrderConfirmationSubstitutionSelectionRequest
import com.gg.uma.feature.cartv2.model.RewardGROffer
import com.gg.uma.feature.cartv2.model.SubItem
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.AppliedOffer
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.ClippedOffer
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.gg.uma.feature.cartv2.viewmodel.CartItemUiModel
import com.gg.uma.feature.cartv2.viewmodel.ChangeSource
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceRequestModel
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.model.profile.Store
import com.dornerel.mcommerce.android.model.getUniqueJ4UOfferIds
import com.dornerel.mcommerce.android.model.getJ4UOffers
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.Settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements ICartUseCaseV2 over the cart, offer and order repositories plus several preference
 * stores. userPreferences and deliveryTypePreferences default to null, and the methods that read
 * them degrade instead of failing. getOrderCount returns null. The delivery request carries null
 * store fields. storeEligibleForDugOrDelivery returns false.
 */
class CartUseCaseV2(
    private val cartRepository: CartRepository,
    internal val offerRepository: OfferRepository,
    private val dataMapperV2: CartDataMapperV2,
    val cartPreferences: CartPreferences,
    private val orderRepository: OrderRepository,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val userPreferences: UserPreferences? = null,
    private val deliveryTypePreferences: DeliveryTypePreferences? = null
) : ICartUseCaseV2 {

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Fetches the grocery cart and builds its UI model with the caller's checkout, recommendation
     * and enhanced-edit flags. A SUCCESS status with null data is treated like a failure and falls
     * to the error branch.
     */
    override suspend fun fetchCart(
        isCheckoutMode: Boolean,
        recommendedProducts: List<ProductModel>?,
        isEnhancedEditFlow: Boolean
    ): Resource<CartV2UiModel?> {
        val response = cartRepository.fetchCart()
        val responseData = response.data
        var resource: Resource<CartV2UiModel?>

        // The WYSIWYG case is tested first and returns early, so the non-WYSIWYG cleanup below
        // never runs for a WYSIWYG cart and the offers just registered are not cleared again.
        if (response.status == DataWrapper.STATUS.SUCCESS && responseData != null) {
            if (responseData.isWYSIWYGEnabled) {
                handleCartResponseDataWhenIsWYSIWYGEnabled(responseData)
                return Resource.success(
                    getCartV2UiModel(
                        responseData,
                        isCheckoutMode,
                        recommendedProducts,
                        isEnhancedEditFlow
                    )
                )
            }
        }
        resource =
            if (response.status == DataWrapper.STATUS.SUCCESS && responseData != null) {
                handleCartResponseWhenWysiwygNotEnabled()
                Resource.success(
                    getCartV2UiModel(
                        responseData,
                        isCheckoutMode,
                        recommendedProducts,
                        isEnhancedEditFlow
                    )
                )
            } else {
                // The response message passes through unchanged, and a missing error code becomes
                // an empty string, so callers always get a non-null code on error.
                Resource.error(
                    response.message,
                    if (response.errorCode != null) response.errorCode!!
                    else "", null, null
                )
            }
        return resource
    }

    /**
     * Removes one seller's marketplace cart, sending a null cartId as an empty string. On success,
     * the carts left in the response are parsed and mapped to baskets. A success with null data
     * gives an empty list, not an error. Unlike fetchBasket, the returned baskets are not passed
     * through the offer handling.
     */
    override suspend fun removeCart(
        sellerId: String, isCheckoutMode: Boolean, cartId: String?, isExpressCheckout: Boolean
    ): Resource<List<BasketUiModel>> {
        val response =
            cartRepository.removeMarketplaceCart(sellerId, cartId.orEmpty(), isExpressCheckout)

        return if (response.status == DataWrapper.STATUS.SUCCESS) {
            val data = response.data
            val uiModelList = mutableListOf<BasketUiModel>().apply {
                data?.let {
                    addAll(
                        getBasketUiModel(
                            cartRepository.parseMarketplaceCartDataFromResponse(it),
                            isCheckoutMode
                        )
                    )
                }
            }
            Resource.success(uiModelList)
        } else {
            Resource.error(
                response.message, if (response.errorCode != null) response.errorCode!!
                else "", null, null
            )
        }
    }

    /**
     * Fetches all marketplace baskets. On success, it runs the per-basket offer handling before
     * mapping the same list to basket UI models, so the mapper sees the offers written onto each
     * item.
     */
    override suspend fun fetchBasket(
        isCheckoutMode: Boolean, filterToValidCarts: Boolean, wineStoreId: String?, isExpressCheckout: Boolean
    ): Resource<List<BasketUiModel>> {
        val response =
            cartRepository.fetchMarketplaceCart(filterToValidCarts, wineStoreId = wineStoreId, isExpressCheckout = isExpressCheckout)

        var resource: Resource<List<BasketUiModel>>

        if (response.status == DataWrapper.STATUS.SUCCESS) {
            val data = response.data
            // Each basket is handled on its own. A WYSIWYG basket registers its offers. A
            // non-WYSIWYG basket whose seller or sellerId is null or empty runs the global
            // cleanup. A non-WYSIWYG basket with a seller id is left as it is. The cleanup clears
            // shared Settings state, so basket order matters. For example, with [WYSIWYG grocery,
            // non-WYSIWYG grocery], the second basket clears the BOGO UPCs the first one added.
            data?.forEach { basket ->
                if (basket.isWYSIWYGEnabled)
                    handleCartResponseDataWhenIsWYSIWYGEnabled(basket)
                else if (basket.seller?.sellerId.isNullOrEmpty())
                    handleCartResponseWhenWysiwygNotEnabled()
            }
            return Resource.success(getBasketUiModel(data, isCheckoutMode))
        } else {
            resource = Resource.error(
                response.message, if (response.errorCode != null) response.errorCode!!
                else "", null, null
            )
            return resource
        }
    }

    /**
     * Clears the cached cart BOGO UPCs and calls revertStatusOfAppliedOffersInUpc with an empty
     * list. Unlike the WYSIWYG path, this runs synchronously on the caller's coroutine.
     */
    private fun handleCartResponseWhenWysiwygNotEnabled() {
        Settings.clearCartBogoUpcsArray()
        offerRepository.revertStatusOfAppliedOffersInUpc(listOf())
    }

    /**
     * Passes the eligible amount straight to the repository and returns its wrapper unchanged,
     * with no offer handling or mapping.
     */
    override suspend fun fetchRewardCartGROffers(grEligibleAmount: Double): DataWrapper<RewardGROffer> {
        return cartRepository.getRewardGROffers(grEligibleAmount)
    }

    /**
     * Applies a GR offer by category and id, then handles the returned baskets exactly as
     * fetchBasket does, including the same per-basket offer rules and error mapping.
     */
    override suspend fun applyCartGROffer(category: String, offerId: Int, isCheckoutMode: Boolean): Resource<List<BasketUiModel>> {
        val response = cartRepository.applyCartGROffer(category, offerId)

        var resource: Resource<List<BasketUiModel>>

        if (response.status == DataWrapper.STATUS.SUCCESS) {
            val data = response.data
            data?.forEach { basket ->
                if (basket.isWYSIWYGEnabled)
                    handleCartResponseDataWhenIsWYSIWYGEnabled(basket)
                else if (basket.seller?.sellerId.isNullOrEmpty())
                    handleCartResponseWhenWysiwygNotEnabled()
            }
            return Resource.success(getBasketUiModel(data, isCheckoutMode))
        } else {
            resource = Resource.error(
                response.message, if (response.errorCode != null) response.errorCode!!
                else "", null, null
            )
            return resource
        }
    }

    /**
     * Rebuilds each item's offers list from its displayable applied and clipped offers, plus a
     * generated BOGO offer where one applies. Each kept offer is recorded in Settings for display.
     * Afterwards, it updates the offer repository in the background. A null cart does nothing.
     */
    private fun handleCartResponseDataWhenIsWYSIWYGEnabled(cartData: Cart?) {
        cartData?.apply {
            val appliedOfferList: ArrayList<AppliedOffer> = ArrayList()
            val clippedOfferList: ArrayList<ClippedOffer> = ArrayList()
            // Banner carts reset the display-offer and BOGO UPC records before re-adding them, so
            // entries from an earlier response do not linger. Other categories add onto whatever
            // is already recorded.
            if (CartCategory.isBannerCartCategory(cartCategory)) {
                Settings.clearOffersForDisplay()
                Settings.clearCartBogoUpcsArray()
            }
            items.forEach {
                // Built fresh for each item and assigned at the end, so any offers the item
                // already carried are replaced, not merged.
                val offerList: MutableList<OfferObject> = mutableListOf()
                it.appliedOffers?.forEach { appliedOffer ->
                    if (appliedOffer.display) {
                        val hasCMSPrefixExist = appliedOffer.source == AppliedOffer.Source.CMS
                        // A CMS offer whose link PLU matches the item is kept even without display text
                        val hasAlreadyCMSBogo = hasCMSPrefixExist && appliedOffer.linkpluNumber != null &&
                                it.linkPluNumber != null &&
                                appliedOffer.linkpluNumber.equals(it.linkPluNumber, true)
                        // An applied offer flagged for display is kept when it has non-blank
                        // display text or qualifies as a CMS BOGO. For example, a non-CMS offer
                        // with blank text is dropped, while a CMS offer with blank text survives
                        // only if its link PLU matches the item's, ignoring case.
                        if (hasAlreadyCMSBogo || !appliedOffer.displayOfferTxt.isNullOrBlank()) {
                            // The offer object itself is given the item's UPC, so the entries
                            // stored later in the offer repository point back to this item.
                            appliedOffer.upc = it.upc
                            Settings.addOffersForDisplay(it.upc, appliedOffer.offerId)
                            appliedOfferList.add(appliedOffer)
                            offerList.add(
                                appliedOffer.mapToOfferObject(hasCMSPrefixExist, it.promoText, it.promoDescription)
                            )
                            if (hasCMSPrefixExist) {
                                // Only applied CMS offers add the item's UPC with the offer's end
                                // date to the BOGO UPC list; clipped offers never do.
                                Settings.addCartBogoUpc(it.upc, appliedOffer.endDate)
                            }
                        }
                    }
                }
                it.clippedOffers?.forEach { clippedOffer ->
                    val hasCMSPrefixExist = clippedOffer.source == AppliedOffer.Source.CMS
                    // Clipped offers use a looser rule than applied ones. Any displayed CMS
                    // clipped offer is kept even with blank text, and no link PLU match is needed.
                    if (clippedOffer.display && (!clippedOffer.displayOfferTxt.isNullOrBlank() || hasCMSPrefixExist)) {
                        clippedOffer.upc = it.upc
                        Settings.addOffersForDisplay(it.upc, clippedOffer.offerId)
                        clippedOfferList.add(clippedOffer)
                        offerList.add(
                            clippedOffer.mapToOfferObject(hasCMSPrefixExist, it.promoText, it.promoDescription)
                        )
                    }
                }
                // Add a BOGO offer for the item when no CMS BOGO offer is present
                if (offerList.none { it.isCMSBogo() }) {
                    // The generated BOGO offer is added only when the item flags bogoAvailable and
                    // has a non-null UPC. An item with a null UPC gets no BOGO offer even when one
                    // is available.
                    if (it.bogoAvailable) {
                        it.upc?.let { upc ->
                            offerList.add(
                                OffersDBManager.createOfferForBogo(
                                    upc, it.promoText, it.promoDescription
                                )
                            )
                        }
                    }
                }
                it.offers = offerList
            }
            // Launched on a new IO scope and not awaited, so the caller's result is built before
            // these writes finish. The order inside is fixed. Applied-offer status is reverted for
            // the unique J4U ids first. Then only the J4U applied offers are stored. Then all kept
            // clipped offers are stored.
            CoroutineScope(Dispatchers.IO).launch {
                val uniqueJ4UOfferIds = appliedOfferList.getUniqueJ4UOfferIds()
                offerRepository.revertStatusOfAppliedOffersInUpc(uniqueJ4UOfferIds)
                offerRepository.addOrUpdateCartOffers(appliedOfferList.getJ4UOffers())//Add or update J4UOffers
                offerRepository.addOrUpdateCartOffers(clippedOfferList)//Add or update Clipped Offers
            }
        }
    }

    /**
     * Refreshes coupon state for the given items through the repository. This is a public helper
     * outside the interface overrides.
     */
    fun updateCoupons(items: List<ProductModel>) {
        cartRepository.processCouponsForUpToDateState(items)
    }

    /**
     * Builds the UI model through the mapper, which may return null, and then patches three fields
     * onto it. The cart count comes from the summary's totalItemQuantity, falling back to the
     * stored count. For example, a summary quantity of 5 gives 5, and no summary with a stored
     * count of 3 gives 3. orderId is copied even when null, and a missing promo flag becomes
     * false.
     */
    private fun getCartV2UiModel(cart: Cart?, isCheckoutMode: Boolean,
                                 recommendedProducts: List<ProductModel>? = null,
                                 isEnhancedEditFlow: Boolean = false): CartV2UiModel? {
        val cartV2UiModel = dataMapperV2.fetchCartUiModelList(cart, isCheckoutMode, recommendedProducts, isEnhancedEditFlow)
        cartV2UiModel?.cartCount = (cart?.cartSummary?.totalItemQuantity ?: cartCount)
        cartV2UiModel?.orderId = cart?.orderId
        cartV2UiModel?.isEpeEcomPromoEnabled = cart?.isEpeEcomPromoEnabled ?: false
        return cartV2UiModel
    }

    private fun getBasketUiModel(cartList: List<Cart>?, isCheckoutMode: Boolean): List<BasketUiModel> {
        return dataMapperV2.parseCartToBasketUiModel(cartList, isCheckoutMode)
    }

    /**
     * Read from CartPreferences on every access, so it reflects the last stored count, not a
     * cached value.
     */
    override val cartCount: Int
        get() = cartPreferences.cartItemsCount

    /**
     * Backed directly by CartPreferences, so the flag persists across use-case instances.
     */
    override var isGlobalSubChecked: Boolean
        get() = cartPreferences.isGlobalSubChecked
        set(checked) {
            cartPreferences.isGlobalSubChecked = checked
        }

    override fun isInModifyOrderMode(): Boolean {
        return orderRepository.isInModifyOrderMode()
    }

    /**
     * On success, it stores checked as the global substitution flag and returns the data cast to
     * Cart, where a non-Cart payload gives a success with null. On failure, it stores the opposite
     * of checked and returns a generic error, dropping the response message and code.
     */
    override suspend fun updateCartGlobalSubs(
        items: List<ProductRequest>, checked: Boolean
    ): Resource<Cart?> {
        val cartResponse = cartRepository.updateCartGlobalSubs(items, true)

        // Compared against the repository package's DataWrapper status rather than the imported
        // core DataWrapper, matching the type this repository call returns.
        return if (cartResponse.status === com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS) {
            isGlobalSubChecked = checked
            Resource.success(cartResponse.data as? Cart)
        } else {
            isGlobalSubChecked = !checked
            Resource.genericError()
        }
    }

    /**
     * Collects the ProductModel rows of itemType 0 from the current list and appends
     * updatedCartItems without removing duplicates. It refreshes coupon state for that set before
     * the mapper rebuilds the list. For example, three type-0 rows, one type-1 row and two updated
     * items give five refreshed products.
     */
    override fun getUpdatedCartListOnRemove(
        cartV2UiModel: CartV2UiModel,
        productModel: List<ProductModel>,
        cartSummary: NewCartSummary?,
        isCheckoutMode: Boolean,
        updatedCartItems: List<ProductModel>?,
        recommendedProducts: List<ProductModel>?,
        isEnhancedEditFlow: Boolean,
        waAlcDisclaimer: WAAlcDisclaimer?
    ): CartV2UiModel {
        val oldCartList = ArrayList<ProductModel>()
        oldCartList.addAll(cartV2UiModel.cartListData.filterIsInstance<ProductModel>()
            .filter { it.itemType == 0 })
        updatedCartItems?.let { oldCartList.addAll(it) }
        // Refresh coupon state for the remaining and updated cart items
        cartRepository.processCouponsForUpToDateState(oldCartList)
        val updatedCartModel: CartV2UiModel =
            dataMapperV2.updatedUiModelListOnItemRemove(
                cartV2UiModel, productModel, cartSummary, isCheckoutMode, updatedCartItems, recommendedProducts, isEnhancedEditFlow, waAlcDisclaimer
            )
        // Uses the same count rule as getCartV2UiModel: the summary's totalItemQuantity, or the
        // stored count when there is no summary or quantity.
        updatedCartModel?.cartCount = cartSummary?.totalItemQuantity ?: cartCount
        return updatedCartModel
    }

    /**
     * A null marketplace cart gives an empty mutable list. Otherwise, the cart is parsed into
     * carts and mapped to baskets in checkout or normal mode.
     */
    override fun getUpdatedMarketplaceCartList(
        marketPlaceCart: MarketplaceCart?, isCheckoutMode: Boolean
    ): MutableList<BasketUiModel> {
        marketPlaceCart?.let { return getBasketUiModel(cartRepository.parseMarketplaceCartDataFromResponse(marketPlaceCart), isCheckoutMode).toMutableList() }
        return mutableListOf()
    }

    override fun instoreDisclaimer(): String {
        return bannerDisclaimerPreferences.inStoreCartDisclaimer
    }

    /**
     * Sends one substitution choice and converts the returned cart through
     * getCartDataFromResponse, so offer handling matches fetchCart.
     */
    override suspend fun updateCartSubstitutionItem(
        itemId: String,
        request: CartSubstitutionSelectionRequest,
        isCheckoutMode: Boolean
    ): DataWrapper<CartV2UiModel> {
        return getCartDataFromResponse(cartRepository.updateCartSubstitutionItem(itemId, request), isCheckoutMode)
    }

    /**
     * Follows fetchCart's steps, but answers with a DataWrapper and builds the model with the
     * default recommendation and enhanced-edit flags. Any non-success or null data gives the
     * FAILED wrapper with null data, so the response message is not passed on. A success can still
     * carry null data if the mapper returns null.
     */
    private fun getCartDataFromResponse(response: DataWrapper<out Cart?>, isCheckoutMode: Boolean) : DataWrapper<CartV2UiModel>{
        var resource = DataWrapper<CartV2UiModel>(
            data = null,
            status = DataWrapper.STATUS.FAILED
        )
        val responseData = response.data
        if (response.status == DataWrapper.STATUS.SUCCESS && responseData != null) {
            if (responseData.isWYSIWYGEnabled) {
                handleCartResponseDataWhenIsWYSIWYGEnabled(responseData)
                return DataWrapper(getCartV2UiModel(responseData, isCheckoutMode), DataWrapper.STATUS.SUCCESS)
            }
        }
        if (response.status == DataWrapper.STATUS.SUCCESS && responseData != null) {
            handleCartResponseWhenWysiwygNotEnabled()
            return DataWrapper(getCartV2UiModel(responseData, isCheckoutMode), DataWrapper.STATUS.SUCCESS)
        } else if (response.status ==  DataWrapper.STATUS.FAILED) {
            return resource
        }
        return resource
    }

    /**
     * The flag is stored in the mapper, and legalAskMessage below reads the message back from the
     * same mapper.
     */
    override fun setLegalAskMessageFlag(legalAkMessageFlag: String) {
        dataMapperV2.setLegalAskMessageFlag(legalAkMessageFlag)
    }

    override val legalAskMessage: String
        get() = dataMapperV2.legalAskMessage

    override suspend fun confirmProActiveSubstitutionForAll(
        request: OrderConfMultipleSubstitutionRequest,
        placeOrderResponse: PlaceOrderResponse?
    ): DataWrapper<String> {
        // Without a placed order the call goes out with an empty order, as a missing order does.
        return cartRepository.confirmOrderConfirmationMultipleSubsitutions(request, placeOrderResponse ?: PlaceOrderResponse())
    }

    /**
     * Creates a new ErumsNetworkFactory for each call, then converts the returned cart the same
     * way as a single substitution update.
     */
    override suspend fun confirmSubstitutionForAll(
        request: CartPostMultipleSubstitutionRequest,
        isCheckoutMode: Boolean
    ): DataWrapper<CartV2UiModel> {
        return getCartDataFromResponse(cartRepository.confirmMultipleSubstitutions(request, ErumsNetworkFactory()), isCheckoutMode)
    }

    /**
     * Builds the order-confirmation request with one entry per product. An empty selected id means
     * do-not-substitute with a null substitute item. Otherwise a SubItem is built from the id and
     * the description found in the details map, empty when missing. An empty map gives null, and
     * entry order follows HashMap iteration, which is unspecified.
     */
    override fun getConfirmProActiveSubstitutionForAllRequestObject(
        substitutionHashMap: HashMap<ProductModel, String>,
        substitutionSelectedDetailsHashMap: HashMap<ProductModel, ProductModel?>
    ): OrderConfMultipleSubstitutionRequest? {
        val arrayList = ArrayList<OrderConfirmationSubstitutionSelectionRequest>()
        substitutionHashMap
            .forEach { (productModel: ProductModel, selectedSubstitutionItem: String) ->
                val substitutionItemId = productModel.id
                val isDoNotSubstitute = selectedSubstitutionItem.isEmpty()
                var substituteItem: SubItem? = null
                if (selectedSubstitutionItem.isNotEmpty()) {
                    substituteItem = SubItem(
                        selectedSubstitutionItem,
                        substitutionSelectedDetailsHashMap[productModel]?.description.orEmpty()
                    )
                }
                arrayList.add(
                    OrderConfirmationSubstitutionSelectionRequest(
                        substitutionItemId,
                        isDoNotSubstitute,
                        substituteItem
                    )
                )
            }

        return if (arrayList.isNotEmpty()) OrderConfMultipleSubstitutionRequest(
            arrayList
        ) else null
    }

    /**
     * Builds the cart request with one entry per product. The previous and new quantities are both
     * taken from productModel.qty, and the upc field is the product id. For example, {A→"111"}
     * gives "Substitute With" with ItemId("111", A.algoType). {B→""} gives "Do Not Substitute"
     * with the empty list from the constructor. An empty map gives null.
     */
    override fun getConfirmSubstitutionForAllRequestObject(
        substitutionHashMap: HashMap<ProductModel, String>
    ): CartPostMultipleSubstitutionRequest? {
        val arrayList = ArrayList<CartSubstitutionSelectionRequest>()
        substitutionHashMap
            .forEach { (productModel: ProductModel, selectedSubstitutionItem: String) ->

                val itemQty=productModel.qty
                val previousQty=productModel.qty
                val upc=productModel.id

                val cartSubstitutionSelectionRequest = CartSubstitutionSelectionRequest(
                    "Substitute With",
                    listOf(),
                    previousQty,itemQty,upc
                )

                if (selectedSubstitutionItem.isNotEmpty()) {
                    cartSubstitutionSelectionRequest.substitutionPreferenceV2 =
                        "Substitute With"
                    cartSubstitutionSelectionRequest.substituteItems = listOf(
                        ItemId(
                            selectedSubstitutionItem,
                            productModel.algoType
                        )
                    )
                } else {
                    cartSubstitutionSelectionRequest.substitutionPreferenceV2 =
                        "Do Not Substitute"
                }
                arrayList.add(cartSubstitutionSelectionRequest)
            }

        return if (arrayList.isNotEmpty()) CartPostMultipleSubstitutionRequest(substitutionSelectionRequests = arrayList) else null

    }

    /**
     * Takes the first auto-selected entry of the preference list. If that entry has an id, the
     * method records the id and the entry for productModel in both maps, overwriting any earlier
     * choice. A null model, no auto-selected entry or a null id leaves both maps untouched. The
     * maps then feed the two request builders above.
     */
    override fun updateSubstitutionDataHashMapOnAutoSelectionForAll(
        substitutionV2PreferenceUiModel: CartSubstitutionPreferenceUiModel?,
        substitutionHashMap: HashMap<ProductModel, String>,
        substitutionSelectedDetailsHashMap: HashMap<ProductModel, ProductModel?>,
        productModel: ProductModel
    ) {
        val autoSelectedItemData = substitutionV2PreferenceUiModel?.substitutionDataList?.firstOrNull { it.isAutoSelected }
        autoSelectedItemData?.id?.let {
            substitutionHashMap[productModel] = it
            substitutionSelectedDetailsHashMap[productModel] = autoSelectedItemData
        }
    }

    /**
     * Asks the repository each time and does not cache the answer.
     */
    override val isItNewCart: Boolean
        get() = cartRepository.isItNewCart()

    /**
     * Returns null when the use case was built without UserPreferences.
     */
    fun getOrderCount(): Int? {
        return userPreferences?.orderCount
    }

    override fun updateCartId() {
        cartRepository.updateCartId()
    }

    /**
     * Checked per edit-order id, unlike the global substitution animation flag below.
     */
    fun isShowEditCartSubstitutionScrollAnim(editCartOrderId: String?): Boolean =
        cartPreferences.showEditCartSubstitutionScrollAnim(editCartOrderId)

    fun setShowEditCartSubstitutionScrollAnim(editCartOrderId: String?) =
        cartPreferences.setEditCartSubstitutionScrollAnim(editCartOrderId)

    fun isShowSubstitutionScrollAnim(): Boolean =
        cartPreferences.showSubstitutionScrollAnim

    fun setShowSubstitutionScrollAnim(showSubstitutionScrollAnim: Boolean) {
        cartPreferences.showSubstitutionScrollAnim = showSubstitutionScrollAnim
    }

    /**
     * Takes store, zip, address and mode from one of two sources. When a previous reserved service
     * type exists, they come from the preferences. Otherwise they come from the previously
     * selected store. Without DeliveryTypePreferences, or without either source, only the banner
     * is set and every other field stays null.
     */
    override suspend fun getDeliveryTypePreferenceRequestModel(bannerName: String): DeliveryPreferenceRequestModel {

        var storeId: String? = null
        var inStoreZip: String? = null
        var inStoreAddress: String? = null
        var deliveryMode: Int? = null
        var previousSelectedStoreInfo: Store?
        val previousReservedServiceType =
            deliveryTypePreferences?.getPreviousReservedServiceType()


        if (deliveryTypePreferences != null && previousReservedServiceType != null) {

            storeId = userPreferences?.storeId
            // The store id in this branch comes from UserPreferences, while the zip and address
            // come from DeliveryTypePreferences.
            inStoreZip = deliveryTypePreferences.getSelectedInStoreZip()
            inStoreAddress = deliveryTypePreferences.getInStoreAddress()
            previousSelectedStoreInfo = null
            deliveryMode = when {
                // Compared ignoring case. "dug" and "DUG" both give 6, and any other reserved type
                // gives 2.
                previousReservedServiceType.equals("DUG", true) -> 6
                else -> 2
            }

        } else {
            previousSelectedStoreInfo = deliveryTypePreferences?.getPreviousSelectedStoreInfo()
            if (previousSelectedStoreInfo != null) {
                storeId = previousSelectedStoreInfo.storeId
                inStoreZip = previousSelectedStoreInfo.address?.zipCode
                val address = previousSelectedStoreInfo.address
                // Missing parts become empty strings and the separators stay. For example,
                // address1 "A", address2 null, city "C", state "S" and zip "Z" give "A \nC, S, Z".
                inStoreAddress = if (address != null) {
                    val address1 = address.address1.orEmpty()
                    val address2 = address.address2.orEmpty()
                    val city = address.city.orEmpty()
                    val state = address.state.orEmpty()
                    val zip = address.zipCode.orEmpty()
                    "$address1 $address2\n$city, $state, $zip"
                } else {
                    null
                }


                // Matched with exact case. "DriveUp" gives 6. "Delivery" or "DELIVERY" gives 2.
                // "Preferred" gives 6 for a DUG store, otherwise 2 for a delivery store, otherwise
                // null. Any other value, including null, gives null.
                deliveryMode = when (previousSelectedStoreInfo.storePreference) {
                    "DriveUp" -> 6
                    "Preferred" -> {
                        when {
                            previousSelectedStoreInfo.isDugStore == true -> 6
                            previousSelectedStoreInfo.isDeliveryStore == true -> 2
                            else -> null
                        }
                    }

                    "Delivery", "DELIVERY" -> 2
                    else -> null
                }
            }

        }

        return DeliveryPreferenceRequestModel(
            banner = bannerName,
            storeId = storeId,
            zipCode = inStoreZip,
            fullAddress = inStoreAddress,
            deliveryPreference = deliveryMode
        )
    }

     /**
      * Only a selected delivery preference type of 3 can give true. A reserved "DUG" or "Delivery"
      * type, ignoring case, gives true. Any other reserved type gives false without consulting
      * store info. With no reserved type, a "Preferred" store qualifies if it is a DUG or delivery
      * store. Any other preference qualifies when store info exists at all.
      */
     override fun storeEligibleForDugOrDelivery(): Boolean {
        val deliveryPrefType = deliveryTypePreferences?.getSelectedDeliveryPreferenceType()
        if (deliveryTypePreferences != null && deliveryPrefType == 3) {
            val previousReservedServiceType =
                deliveryTypePreferences.getPreviousReservedServiceType()
            if(previousReservedServiceType!=null)
            {
                if (previousReservedServiceType.equals("DUG", true) || previousReservedServiceType.equals("Delivery", true)) {
                    return true
                }
            }else{
                // For a null preference, the nullable-string equals is false, so the else branch
                // runs, and it returns true only if store info is present.
                val preference=deliveryTypePreferences.getPreviousSelectedStoreInfo()?.storePreference
                if(preference.equals("Preferred", true))
                {
                    val isDugStore = deliveryTypePreferences.getPreviousSelectedStoreInfo()?.isDugStore
                    if (isDugStore==true) {
                        return true
                    }else{
                        val isDeliveryStore = deliveryTypePreferences.getPreviousSelectedStoreInfo()?.isDeliveryStore
                        if (isDeliveryStore==true){
                            return true
                        }
                    }
                }else
                {
                    val prevStoreInfo = deliveryTypePreferences.getPreviousSelectedStoreInfo()
                    if(prevStoreInfo!=null)
                    {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * True when the stored MTO cart count is positive; zero or a negative count gives false.
     */
    override fun isMTOOrder(): Boolean {
        return cartPreferences.mtoCartCount > 0
    }

    /**
     * Adds the items to order orderId, then follows fetchCart's steps exactly. WYSIWYG carts
     * register offers, other carts clear cached BOGO state, and failures carry the message and an
     * empty-string fallback code.
     */
    override suspend fun addItemsToEditOrder(isCheckoutMode: Boolean, recommendedProducts: List<ProductModel>?, isEnhancedEditFlow: Boolean, orderId: String, listOfItems: List<ItemRequest>): Resource<CartV2UiModel?> {

        val response = cartRepository.addItemsToEditOrder(orderId, listOfItems.toMutableList())
        val responseData = response.data

        if (response.status == DataWrapper.STATUS.SUCCESS && responseData != null) {
            if (responseData.isWYSIWYGEnabled) {
                handleCartResponseDataWhenIsWYSIWYGEnabled(responseData)
                return Resource.success(getCartV2UiModel(responseData, isCheckoutMode, recommendedProducts, isEnhancedEditFlow))
            }
        }

        return if (response.status == DataWrapper.STATUS.SUCCESS && responseData != null) {
            handleCartResponseWhenWysiwygNotEnabled()
            Resource.success(getCartV2UiModel(responseData, isCheckoutMode, recommendedProducts, isEnhancedEditFlow))
        } else {
            Resource.error(response.message, if (response.errorCode != null) response.errorCode!! else "", null, null)
        }
    }

    /**
     * Sends a null cartId as an empty string and bagToggleEnabled unchanged, then handles the
     * returned baskets with the same per-basket offer rules as fetchBasket.
     */
    override suspend fun updateMarketplaceCartPreferences(
        isCheckoutMode: Boolean, isExpressCheckout: Boolean, cartId: String?, bagToggleEnabled: Boolean?
    ): Resource<List<BasketUiModel>> {

        val response = cartRepository.updateMarketplaceCartPreferences(
            isExpressCheckout = isExpressCheckout, cartId = cartId.orEmpty(), bagToggleEnabled = bagToggleEnabled
        )

        if (response.status == DataWrapper.STATUS.SUCCESS) {
            val data = response.data
            data?.forEach { basket ->
                if (basket.isWYSIWYGEnabled)
                    handleCartResponseDataWhenIsWYSIWYGEnabled(basket)
                else if (basket.seller?.sellerId.isNullOrEmpty())
                    handleCartResponseWhenWysiwygNotEnabled()
            }
            return Resource.success(getBasketUiModel(data, isCheckoutMode))
        } else {
            return Resource.error(
                response.message, if (response.errorCode != null) response.errorCode!! else "", null, null
            )
        }
    }

    /**
     * The baskets for the marketplace cart screen's cart API contract. An express checkout
     * address asks for the express checkout form of the cart. When a single basket is toggled
     * open ([isSingleExpandedBasket]) and [cartId] names one of the returned baskets, only that
     * basket is returned.
     */
    suspend fun fetchMarketplaceCartResponse(
        isMarketplaceCart: Boolean,
        expressCheckoutAddress: String?,
        drivingAddressLatLng: String?,
        zipCode: String?,
        cartId: String? = null,
        isSingleExpandedBasket: Boolean = false
    ): Resource<List<BasketUiModel>> {
        // Always a non-checkout, unfiltered fetch with no wine store. Express checkout depends
        // only on the address being non-null, so an empty string still selects it.
        val resource = fetchBasket(
            isCheckoutMode = false,
            filterToValidCarts = false,
            wineStoreId = null,
            isExpressCheckout = expressCheckoutAddress != null
        )
        val baskets = resource.data
        // The unfiltered result comes back as it is on failure, on null data, when no single
        // basket is expanded, or when no cartId is given.
        if (resource.status != Status.SUCCESS || baskets == null || !isSingleExpandedBasket || cartId == null) {
            return resource
        }
        // Compares each basket's cartId in string form. When nothing matches, the full list is
        // returned rather than an empty one.
        val selectedBasket = baskets.filter { it.cartId.toString() == cartId }
        return if (selectedBasket.isEmpty()) resource else Resource.success(selectedBasket)
    }

    /**
     * Sends the substitute that the substitution screen picked by itself ([autoSelectedItem]) for
     * cart item [itemId]. Without a [request] nothing is sent; a failed call is only logged, as the
     * screen already shows the substitute.
     */
    suspend fun cartSubstitutionSelection(
        itemId: String,
        request: CartSubstitutionSelectionRequest?,
        autoSelectedItem: ProductModel
    ) {
        // A null request returns before any network call, and the response is never returned or
        // rethrown.
        val response = request?.let { cartRepository.updateCartSubstitutionItem(itemId, it) } ?: return
        // Any non-success status is logged with the tag "CartUseCaseV2", the auto-selected item's
        // id, the item id and the response message.
        if (response.status != DataWrapper.STATUS.SUCCESS) {
            com.dornerel.mcommerce.android.util.LogAdapter.error(
                "CartUseCaseV2",
                "Auto substitute ${autoSelectedItem.id} for item $itemId not saved: ${response.message}"
            )
        }
    }

    /**
     * Removes item [itemID] from the cart (quantity 0) and returns the cart's baskets with the
     * grocery and marketplace summaries of the cart that the call sent back, which are also kept
     * as the current cart. [vendorId] and [selectedSlot] tell which basket and checkout slot
     * state the screen was in; the cart call takes the item alone.
     */
    suspend fun deleteCartItem(
        vendorId: String?,
        itemID: String,
        isCheckoutMode: Boolean,
        selectedSlot: Boolean,
        isMarketplaceCart: Boolean
    ): Resource<CartItemActionResponse> = sendItemAction(
        ProductRequest(itemId = itemID, quantity = 0, isFromMarketplace = isMarketplaceCart),
        isCheckoutMode
    )

    /** The cart that the last item action answered with, or null before any. */
    private var currentAPICartSummary: CartItemActionResponse? = null

    /**
     * Returns the value set by the last successful sendItemAction; failed calls do not clear it.
     */
    fun getCurrentAPICartSummary(): CartItemActionResponse? = currentAPICartSummary

    /**
     * Sets the quantity of [cartItem] to [quantity] and returns the cart's baskets with the grocery
     * and marketplace summaries of the cart that the call sent back, which are also kept as the
     * current cart. [changeSource], [cartId], [isIncrement] and [cartSummary] tell where the
     * change came from and which basket and totals the screen showed; the cart call takes the item
     * alone.
     */
    suspend fun updateQuantityForItem(
        quantity: Int,
        changeSource: ChangeSource,
        cartItem: CartItemUiModel?,
        cartId: String,
        isIncrement: Boolean?,
        cartSummary: NewCartSummary?
    ): Resource<CartItemActionResponse> {
        // Sends quantity as an absolute value. When cartItem is null, the request still goes out
        // with a null id and display type. The baskets are always built in non-checkout mode.
        val product = cartItem?.productModel
        return sendItemAction(
            ProductRequest(itemId = product?.id, quantity = quantity, displayType = product?.displayType),
            isCheckoutMode = false
        )
    }

    /**
     * Sends one item change to the cart and answers with the cart's baskets and the grocery and
     * marketplace summaries of the cart that the call sent back, which are also kept as the
     * current cart.
     */
    private suspend fun sendItemAction(item: ProductRequest, isCheckoutMode: Boolean): Resource<CartItemActionResponse> {
        // Sends a one-item list marked as coming from the cart, so each call changes exactly one
        // item.
        val response = cartRepository.updateMarketplaceCartItem(
            items = listOf(item),
            storeId = com.gg.uma.util.Util.getZipCode(),
            isFromCart = true
        )
        // Checked against the repository DataWrapper status, and the payload is cast to
        // MarketplaceCart. Any other payload type gives a null cart, empty baskets and a summary
        // built from (empty, null).
        return if (response.status == com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS) {
            val cart = response.data as? MarketplaceCart
            val baskets = cart?.let {
                getBasketUiModel(cartRepository.parseMarketplaceCartDataFromResponse(it), isCheckoutMode)
            }.orEmpty()
            // The summary is stored only on this success path, so after a failure
            // getCurrentAPICartSummary still returns the earlier cart.
            Resource.success(CartItemActionResponse.from(baskets, cart).also { currentAPICartSummary = it })
        } else {
            // A missing error code becomes an empty string, matching the other error paths.
            Resource.error(response.message, response.errorCode ?: "", null, null)
        }
    }
}
