package com.gg.uma.feature.cartv2.viewmodel

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.personalization.quickadd.uimodel.QuickBannerUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.model.marketplace.isMTOOrderEnabled
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.StoreRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * Cart screen model for banner, wine and marketplace baskets. Clicks become ScreenNavigation
 * events, and any id or tag not handled here falls through to CartViewModelV2.
 */
class MarketplaceViewModel(
    application: Application,
    val context: Context,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences,
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val storeRepository: StoreRepository
) : CartViewModelV2(application), OnClick<BaseUiModel> {

    /**
     * A SingleLiveEvent, so each checkout result reaches an observer once instead of replaying on
     * resubscribe.
     */
    private val orderExpressCheckout: MutableLiveData<Pair<DataWrapper<PlaceOrderResponse>, Boolean>> =
        SingleLiveEvent<Pair<DataWrapper<PlaceOrderResponse>, Boolean>>()

    /**
     * Read by the click handlers and list helpers. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var basketUiModelList: List<BasketUiModel>

    private lateinit var _saveProductsToRestore: MutableLiveData<ArrayList<ProductModel>>

    private lateinit var _refreshHpcCpcList: MutableLiveData<List<String>>

    private var cartSlotSelectionEOTValue = false

    /**
     * Slot selection shows only when all four hold: the flag is on, the cart is not in-store, it
     * is not in edit mode, and cartSlotSelectionEOTValue is set.
     */
    val isCartSlotSelectionVisible: Boolean
        get() = UtilFeatureFlagRetriever.isCartSlotSelectionEnabled() && !deliveryTypePreferences.isInStorePreference()
                && !cartV2UiModel.isEditMode() && cartSlotSelectionEOTValue

    private var isSingleBasketExpanded = false
    private var singleBasketUiModel: BasketUiModel? = null

    @Bindable
    fun getShowAlertMessage(): Boolean {
        // The alert is only ever shown for a single-basket cart. Multi-basket carts always return
        // false.
        if (isSingleWineCart() || isSingleMarketPlaceSellerCart() || isSingleBasketCart()) {
            // A missing or unavailable basket always shows the alert
            if (singleBasketUiModel?.available != true) return true
            // Dynamic shipping must be exactly false. A null value does not trigger the
            // minimum-order alert.
            if (singleBasketUiModel?.isOrderMinimumAlertEnabled == true && singleBasketUiModel?.isDynamicShippingEnabled == false) {
                return true
            }
        }
        return false
    }

    /**
     * 4007 is the action posted by the empty-cart handlers, so this reads back the last navigation
     * request.
     */
    fun isDeleteCart() = screenNavigation.value?.screenNavigationAction == 4007
    val toastMessage: String
        get() {
            // After a delete, the wording depends on whether anything is left in the cart.
            return if (isDeleteCart()) {
                if (isCartEmpty()) {
                    context.getString(R.string.cart_removed_toast_message)
                } else {
                    context.getString(R.string.cart_removed_toast_message_from_banner_order, BannerUtils.bannerName)
                }
            } else {
                context.getString(R.string.cart_move_all_to_list_alert)
            }
        }

    override fun onClick(view: View, dataModel: Any?) {
        when (view.id) {
            R.id.infoImg -> {
                val title = bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesTitle
                val message = bannerDisclaimerPreferences.checkoutEstimatedTaxesAndFeesMessage
                navigateToInfoBottomSheet(title, message)
            }

            R.id.btn_marketplace_checkout, R.id.checkoutButton, R.id.reviewOrderButton -> {
                // A dataModel that is not a BasketUiModel passes a null category here.
                if (Utils.isMtoFFEnabled() && isMTOOrderEnabled((dataModel as? BasketUiModel)?.cartCategory)) {
                    screenNavigation.postValue(ScreenNavigation(R.id.navigateToCheckout))
                } else {
                    screenNavigation.value = ScreenNavigation(3019)
                }
                // dataModel must be a BasketUiModel or null here, otherwise the cast throws.
                cartAnalyticsHelperV2.marketPlaceCartTrackActionState(
                    AnalyticsAction.MULTI_CART_CHECKOUT_CTA,
                    if (isSingleBasketExpanded) singleBasketUiModel else dataModel as BasketUiModel?, isCheckoutMode()
                )
            }

            R.id.tv_store_title -> {
                dataModel as BasketUiModel
                // Each category maps to its own store screen. Any other category gives -1, and
                // nothing is posted.
                val screenActionId = if (dataModel.cartCategory == CartCategory.ONE_P.label) {
                    3078
                } else if (dataModel.cartCategory == CartCategory.THREE_P_MARKETPLACE.label) {
                    3055
                } else if (dataModel.cartCategory == CartCategory.ONE_P_WINE.label) {
                    3071
                } else -1
                if (screenActionId != -1) {
                    val bundle = Bundle()
                    // Only the marketplace store screen needs the seller extras.
                    if (screenActionId == 3055) {
                        bundle.putString("seller_id", dataModel.seller?.sellerId)
                        bundle.putString("seller_name", dataModel.seller?.sellerName)
                    }
                    screenNavigation.value = ScreenNavigation(screenActionId, bundle)
                }
            }

            R.id.placeOrderButton -> {
                screenNavigation.value =
                    ScreenNavigation(4012)
            }

            R.id.layout_move_all_to_list_btn -> {
                screenNavigation.value = ScreenNavigation(4006)
            }

            R.id.layout_empty_cart_btn -> {
                val bundle = Bundle().apply {
                    // Only the first basket is used. A missing seller becomes "" and a missing
                    // cart id becomes "0".
                    putString("seller_id", basketUiModelList.firstOrNull()?.seller?.sellerId ?: "")
                    putString("cart_id", (basketUiModelList.firstOrNull()?.cartId ?: 0).toString())
                    putBoolean("banner_cart", CartCategory.isBannerCartCategory(basketUiModelList.firstOrNull()?.cartCategory))
                }
                screenNavigation.value = ScreenNavigation(4007, bundle)
            }

            R.id.layout_shop_deals -> {
                screenNavigation.value = ScreenNavigation(3092)
            }

            R.id.layout_your_list -> {
                screenNavigation.value = ScreenNavigation(3093)
            }

            R.id.payInStore -> {
                screenNavigation.value = ScreenNavigation(3020)
            }

            R.id.quick_basket_banner -> {
                screenNavigation.value = ScreenNavigation(
                    3096,
                    getQuickBasketBundle((dataModel as QuickBannerUiModel).list)
                )
            }

            else -> super.onClick(view, dataModel)
        }
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        when (tag) {
            "SET_FREQUENCY_BOTTOM_SHEET" -> {
                val screenActionId = if (UtilFeatureFlagRetriever.isSnsCartV3Enabled())
                    4016
                else 3083
                screenNavigation.postValue(ScreenNavigation(screenActionId, Bundle().apply {
                    putParcelable("data_model", dataModel as ProductModel)
                }))
            }

            else -> super.onClick(dataModel, pos, tag, view)
        }
    }

    override fun onClick(pos: Int, tag: String) {
        // Here pos is a cart id, not a list position. The last basket with that id wins, and cart
        // is null when none match.
        val cart = basketUiModelList.findLast { it.cartId == pos }
        when (tag) {
            "IN_STORE_CHECKOUT" -> if (isStreamlineInStoreEnabled() && cart?.isBannerCart == true) {
                launchCheckout(true)
            } else {
                navigateToCheckout(cart)
            }

            "BUY_IT_AGAIN_VIEW_ALL" -> {
                screenNavigation.value =
                    ScreenNavigation(3095)
            }

            "MARKETPLACE_DELETE_VENDOR" -> {
                // When this reports no network, nothing happens: no analytics and no navigation.
                if (!Utils.showNetworkNotAvailableError()) {
                    cartAnalyticsHelperV2.marketPlaceCartTrackActionState(
                        AnalyticsAction.MULTI_CART_REMOVE_ORDER,
                        cart, isCheckoutMode(), basketUiModelList
                    )
                    screenNavigation.value =
                        ScreenNavigation(
                            R.id.marketplaceCartDeleteBasket,
                            bundleOf(Pair("seller_id", cart?.seller?.sellerId),
                                Pair("seller_name", if (cart?.cartCategory == CartCategory.ONE_P_WINE.label) {
                                    context.getString(R.string.vine_and_cellar_wine_title)
                                } else {
                                    cart?.basketTitle
                                }),
                                Pair("cart_id", cart?.cartId.toString()))
                        )
                }
            }

            "MARKETPLACE_OR_WINE_BASKET_CHECKOUT" -> {
                navigateToCheckout(cart)
            }

            "MARKETPLACE_EMPTY_CART" -> {
                val bundle = bundleOf(Pair("seller_id", cart?.seller?.sellerId), Pair("cart_id", cart?.cartId.toString()),
                    Pair("banner_cart", CartCategory.isBannerCartCategory(cart?.cartCategory)))
                screenNavigation.value = ScreenNavigation(4007, bundle)
            }

            else -> super.onClick(pos, tag)
        }
    }

    fun validateZipCode(zipcode: String) {
        _isProgressBarShown.postValue(ProgressBarData(isProgressBarShown = true))
        storeRepository.validateZipCodeV2(zipcode)
    }

    fun navigateToAddNoteBottomSheet(productModel: ProductModel) {
        screenNavigation.postValue(
            ScreenNavigation(
                10001,
                Bundle().apply {
                    putParcelable("data_model", productModel)
                })
        )
    }

    fun navigateToScheduleAndSaveHowTo(productId: String?, imageUrl: String?, frequency: Int) {
        screenNavigation.postValue(
            ScreenNavigation(
                R.id.navigateToScheduleAndSaveHowTo,
                Bundle().apply {
                    putString("PRODUCT_ID", productId)
                    putString("PRODUCT_IMAGE_URL", imageUrl)
                    putInt("FREQUENCY", frequency)
                })
        )
    }

    fun getSNSItemCount(): Int {
        var snsItemCount = 0

        try {
            // Counts only the first basket. It sums the qty of products that are SNS and have an
            // active subscription; for example, quantities 2 and 3 give 5. Any exception, such as
            // an empty list, leaves the count at 0.
            snsItemCount = basketUiModelList.first().itemList.filter {
                it is ProductModel && it.isSNSProduct == true && (it.snsSub?.isSnsSub == true)
            }.sumOf { (it as? ProductModel)?.qty ?: 0 }
        } catch (_: Exception) {
        }
        return snsItemCount
    }


    override fun navigateToCheckout(uiModel: BaseUiModel?) {
        if (!Utils.showNetworkNotAvailableError()) {
            val basketUiModel = uiModel as? BasketUiModel
            // Clears the express-checkout state with an empty wrapper and false before navigating.
            orderExpressCheckout.postValue(Pair(DataWrapper(null, null), false))
            val seller = basketUiModel?.seller
            val bundle = bundleOf(
                "seller_id" to seller?.sellerId,
                "seller_name" to seller?.sellerName,
                "cart_id" to (basketUiModel?.cartId ?: "").toString(),
                "FLOW_ARG" to when {
                    seller?.sellerId.isNullOrEmpty().not() -> "checkoutMarketPlace"

                    basketUiModel?.isWineShippingOrder == true -> "checkoutWine"

                    basketUiModel?.isMTOOrder == true -> "checkoutMTO"

                    else -> null
                }
            )
            // The count is added only for banner carts and only when it is positive, so the key is
            // otherwise absent.
            if (CartCategory.isBannerCartCategory(basketUiModel?.cartCategory)) {
                val snsCount = getSNSItemCount()
                if (snsCount > 0) {
                    bundle.putInt("sns_item_count", snsCount)
                }
            }
            bundle.putBoolean("shouldRefreshCart", true)
            bundle.putBoolean("isDynamicShippingEnable", basketUiModel?.isDynamicShippingEnabled == true)
            // This is the inverse of canCheckoutButtonVisible.
            bundle.putBoolean("isFromCartExpressCheckout", !canCheckoutButtonVisible)
            cartAnalyticsHelperV2.marketPlaceCartTrackActionState(
                AnalyticsAction.MULTI_CART_CHECKOUT_CTA, basketUiModel, isCheckoutMode()
            )
            // Already inside checkout, it navigates back instead of pushing a new checkout.
            screenNavigation.value = ScreenNavigation(
                if (checkoutFlow) R.id.navigateBackToCheckout else R.id.navigateToCheckout,
                bundle
            )
        }
    }

    fun addToListAPI() {
        // Only the first basket is moved. An empty list throws NoSuchElementException here.
        val products = basketUiModelList.first().itemList
        filterMyListToAdd(products.filterIsInstance<ProductModel>()).apply {
            if (this.isNotEmpty()) {
                // The count falls back to 0 if the filtered list is not an ArrayList.
                trackActionMoveAllItemsToList((this as? ArrayList<ProductModel>)?.size ?: 0)
                addToMyList(MyListSyncRepositoryHelper()
                    .convertProductModelToListSyncEntity(this))
            }
        }
    }

    private fun trackActionMoveAllItemsToList(productCount: Int) {
        val map: HashMap<String, String> = HashMap()
        // For example, 3 products send "tistl-3".
        map[DataKeys.USER_MESSAGES] = "tistl-$productCount"
        AdobeAnalytics.trackAction("add_all_items_to_list", map)
    }

    fun filterMyListToAdd(productModelList: List<ProductModel>): List<ProductModel> {
        return productModelList.filter { itemModel ->
            (itemModel as? ProductModel)?.let {
                // Keeps in-stock products with a non-empty id and qty above 0. A qty of 0, for
                // instance, is dropped.
                !it.isItemOutOfStock && itemModel.id.isNotNullOrEmpty() && (it.qty) > 0
            } ?: false
        }
    }

    fun getSaveProductsToRestore(): LiveData<ArrayList<ProductModel>> {
        return _saveProductsToRestore
    }

    fun getRefreshHpcCpcList(): LiveData<List<String>> {
        return _refreshHpcCpcList
    }
}
