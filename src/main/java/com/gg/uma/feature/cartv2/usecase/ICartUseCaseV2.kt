package com.gg.uma.feature.cartv2.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.cartv2.model.CartPostMultipleSubstitutionRequest
import com.gg.uma.feature.cartv2.model.CartSubstitutionSelectionRequest
import com.gg.uma.feature.cartv2.model.ItemRequest
import com.gg.uma.feature.cartv2.model.OrderConfMultipleSubstitutionRequest
import com.gg.uma.feature.cartv2.model.RewardGROffer
import com.gg.uma.feature.cartv2.model.WAAlcDisclaimer
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.uimodel.CartSubstitutionPreferenceUiModel
import com.gg.uma.feature.cartv2.uimodel.CartV2UiModel
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.Cart
import com.dornerel.mcommerce.android.model.NewCartSummary
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.erumsstore.DeliveryPreferenceRequestModel
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import java.util.HashMap

/**
 * Default argument values declared here apply to every implementation, because Kotlin overrides
 * may not redeclare them. Changing a default here changes behaviour for every caller that omits
 * it. Results come wrapped in Resource or DataWrapper depending on the member.
 */
interface ICartUseCaseV2 {

    /**
     * Adds a list of items to the cart.
     *
     * @param listOfItems The list of [ItemRequest] items to add to the cart.
     * @param orderId The orderId  of cart
     * @param isCheckoutMode Flag indicating whether the item is being added during checkout  flow.
     * @return A [Resource] containing the cart summary after adding items.
     */
    suspend fun addItemsToEditOrder(
        isCheckoutMode: Boolean,
        recommendedProducts: List<ProductModel>? = null,
        isEnhancedEditFlow: Boolean = false,
        orderId: String,
        listOfItems: List<ItemRequest>,
    ): Resource<CartV2UiModel?>

    /***
     * fetch cart item
     * @param isCheckoutMode Flag indicating whether the call is being made during checkout flow.
     * @return Resource<CartV2UiModel> data to show from list
     */
    suspend fun fetchCart(isCheckoutMode : Boolean,
                          recommendedProducts: List<ProductModel>? = null,
                          isEnhancedEditFlow: Boolean = false,
    ): Resource<CartV2UiModel?>

    /***
     *  Fetches the baskets.
     *
     *  @return Resource<List<BasketUiModel>> data to show from list
     */
    suspend fun fetchBasket(
        isCheckoutMode: Boolean,
        filterToValidCarts: Boolean = false,
        wineStoreId: String? = null,
        isExpressCheckout: Boolean = false
    ): Resource<List<BasketUiModel>>

    /**
     * Removes a list of items from the cart.
     *
     * @param sellerId The ID of the seller to remove from cart , partnerMkt or store id
     * @param isCheckoutMode Flag indicating whether the item is being removed during a checkout
     * @param cartId Check if request is for express cart
     * @param isExpressCheckout Check if user is on express check out
     * @return A [Resource] containing the cart summary after removal
     */
    suspend fun removeCart(
        sellerId: String,
        isCheckoutMode: Boolean,
        cartId: String? = null,
        isExpressCheckout: Boolean = false
    ): Resource<List<BasketUiModel>>

    /***
     * Cart Substitution selection of particular item
     * */
    suspend fun updateCartSubstitutionItem(
        itemId: String,
        request: CartSubstitutionSelectionRequest,
        isCheckoutMode: Boolean
    ): DataWrapper<CartV2UiModel>

    /**
     * Confirm Cart Substitution of all items
     * */
    suspend fun confirmSubstitutionForAll(
        request: CartPostMultipleSubstitutionRequest,
        isCheckoutMode: Boolean
    ): DataWrapper<CartV2UiModel>

    /**
     * Confirm Cart Substitution of all items During ProActive
     * */
    suspend fun confirmProActiveSubstitutionForAll(
        request: OrderConfMultipleSubstitutionRequest,
        placeOrderResponse: PlaceOrderResponse?
    ): DataWrapper<String>

    /**
     * To check for older cart or new cart user check
     * */
    val isItNewCart: Boolean

    fun updateCartId()

    /**
     * Not a suspend function, so it can run outside a coroutine. cartSummary and updatedCartItems
     * may be null.
     */
    fun getUpdatedCartListOnRemove(
        cartV2UiModel: CartV2UiModel,
        productModel: List<ProductModel>,
        cartSummary: NewCartSummary?,
        isCheckoutMode: Boolean,
        updatedCartItems: List<ProductModel>?,
        recommendedProducts: List<ProductModel>? = null,
        isEnhancedEditFlow: Boolean = false,
        waAlcDisclaimer: WAAlcDisclaimer? = null
    ): CartV2UiModel


    /**
     * Checks whether the store is eligible for DUG or delivery
     * */
    fun storeEligibleForDugOrDelivery(): Boolean

    /**
     * Update global substitution flag for the cart
     * @param items Just for fetching the cart id
     * @param checked Whether global subs active or not
     */

    suspend fun updateCartGlobalSubs(
        items: List<ProductRequest>,
        checked: Boolean
    ): Resource<Cart?>

    /**
     * Update unified cart on user toggle and bag fee.
     * */
    suspend fun updateMarketplaceCartPreferences(
        isCheckoutMode: Boolean,
        isExpressCheckout: Boolean,
        cartId: String?,
        bagToggleEnabled: Boolean?
    ): Resource<List<BasketUiModel>>

    fun instoreDisclaimer(): String
    fun isMTOOrder(): Boolean
    fun isInModifyOrderMode(): Boolean
    /**
     * Keys are ProductModel, so two products equal under its equals and hashCode share one entry,
     * and the last value put wins.
     */
    fun getConfirmSubstitutionForAllRequestObject(
        substitutionHashMap: HashMap<ProductModel, String>
    ): CartPostMultipleSubstitutionRequest?
    /**
     * Both maps are keyed by ProductModel equality. A HashMap has no defined iteration order, so
     * nothing built from these maps should rely on entry order.
     */
    fun getConfirmProActiveSubstitutionForAllRequestObject(
        substitutionHashMap: HashMap<ProductModel, String>,
        substitutionSelectedDetailsHashMap: HashMap<ProductModel, ProductModel?>
    ): OrderConfMultipleSubstitutionRequest?
    /**
     * Returns nothing and takes the maps as mutable HashMaps. Pass the caller's own maps, not
     * copies, if changes made to them are to be seen.
     */
    fun updateSubstitutionDataHashMapOnAutoSelectionForAll(
        substitutionV2PreferenceUiModel: CartSubstitutionPreferenceUiModel?,
        substitutionHashMap: HashMap<ProductModel, String>,
        substitutionSelectedDetailsHashMap: HashMap<ProductModel, ProductModel?>,
        productModel: ProductModel
    )
    /**
     * Declared var, so callers can set it directly without a dedicated setter.
     */
    var isGlobalSubChecked: Boolean
    val legalAskMessage: String
    fun setLegalAskMessageFlag(setLegalAskMessageFlag: String)
    suspend fun getDeliveryTypePreferenceRequestModel(bannerName: String) : DeliveryPreferenceRequestModel
    /**
     * May return null as well as a wrapped result, so callers must handle both. applyCartGROffer
     * below is nullable the same way.
     */
    suspend fun fetchRewardCartGROffers(grEligibleAmount: Double): DataWrapper<RewardGROffer>?
    suspend fun applyCartGROffer(category: String, offerId: Int, isCheckoutMode: Boolean) : Resource<List<BasketUiModel>>?

    /**
     * Returns cart total quantity.
     */
    val cartCount : Int
    /**
     * Accepts a null cart but always returns a non-null list, so callers need no null check on the
     * result.
     */
    fun getUpdatedMarketplaceCartList(marketPlaceCart: MarketplaceCart?, isCheckoutMode: Boolean): MutableList<BasketUiModel>
}
