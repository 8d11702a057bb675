package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.feature.criteo.CriteoRelevancyData
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.wineshop.usecase.WineShopLandingUseCaseImpl
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCase
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.widget.CustomButton
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

open class ProductDetailsViewModel(
    private val cartRepository: CartRepository,
    private val sellerUseCase: SellerUseCaseImpl,
    private val wineShopLandingUseCase: WineShopLandingUseCaseImpl,
    private val criteoRelevancyUseCase: CriteoRelevancyUseCase,
) : BaseObservableViewModel() {

    private var analyticsCarouselType: String? = null
    private var isRemoveCartItemCallFromPDP: Boolean = false
    private var wineWalledGardenProgram = false
    private val isSnsSub = MutableLiveData<Boolean>()
    private lateinit var product: ProductObject

    private var isFromMarketplace = false
    private var productIdFromMkpDeeplink: String? = null
    private var isPDPFromMkpDeeplink: Boolean = false

    private var _cartV2Response = MutableLiveData<DataWrapper<Any?>?>()

    fun executeCriteoRelevancyAPI(criteoRelevancyData: CriteoRelevancyData): Job {
        return doInIo {
            criteoRelevancyUseCase.onPDPPageLoad(criteoRelevancyData)
        }
    }

    // determine if back should be allowed
    fun shouldAllowPreviousBackState() = !analyticsCarouselType.isNullOrEmpty()

    fun addButtonLabel(): String = getString(R.string.uma_coreui_add_to_cart)

    fun getCartV2Response(): LiveData<DataWrapper<Any?>?> {
        return _cartV2Response
    }

    fun postWineShopCartCountValue(): Job {
        return doInIo {
            getWineShopCartCount().postValue(wineShopLandingUseCase.fetchWineCartCount())
        }
    }

    // Rebuilds the "sellerId:total#..." string after applying the current product's price change
    fun calculateMkpCartValue(analyticsAction: AnalyticsAction): String {
        var isProductAdded = true
        // Splitting copies the shared builder's text, so it must happen before the clear on the
        // next line; the builder is then rebuilt entry by entry.
        val products = AbandonedCartAnalytics.mkpCartTotalValue.split("#")
        AbandonedCartAnalytics.mkpCartTotalValue.clear()

        products.filter { it.isNotEmpty() }.forEach { item ->
            val sellerInfo = item.split(":")
            // Each non-empty entry must hold a colon, otherwise indexing [1] throws.
            var productPrice = sellerInfo[1]
            // Only this seller's entry changes, by one unit of product.price; other entries are
            // re-appended as they were, reformatted to two decimals.
            if (sellerInfo[0] == getSellerId()){
                isProductAdded = false
                when(analyticsAction){
                    AnalyticsAction.CART_ADD_QUANTITY, AnalyticsAction.ADD_TO_CART_NEW ->{
                        val price = productPrice.toDouble() + product.price
                        productPrice = price.toString()
                    }

                    AnalyticsAction.CART_REMOVE_QUANTITY,AnalyticsAction.CART_REMOVE_ITEM_NEW,
                    AnalyticsAction.CART_REMOVE_ITEM_NEW_SWIPE ->{
                        val price = productPrice.toDouble() - product.price
                        productPrice = price.toString()
                    }
                    else -> {}
                }
            }
            // Zero totals are dropped. Stored entries read "0.00", but the Double arithmetic above
            // yields "0.0", so both forms are checked. Example: "12:5.00#34:3.50#", seller 12,
            // price 5.0, remove gives 5.0 - 5.0 = 0.0, so the result is "34:3.50".
            if (productPrice != "0.00" && productPrice != "0.0"){
                AbandonedCartAnalytics
                    .mkpCartTotalValue
                    .append("${sellerInfo[0]}:${"%.2f".format(productPrice.toFloat())}#")
            }
        }

        // A seller with no existing entry gets one entry at a single product price, whatever the
        // action.
        if (isProductAdded){
            AbandonedCartAnalytics
                .mkpCartTotalValue
                .append("${getSellerId()}:${"%.2f".format(product.price.toFloat())}#")
        }

        // Drops the trailing '#'; an empty builder yields "".
        return if (!AbandonedCartAnalytics.mkpCartTotalValue.isNullOrBlank())
            AbandonedCartAnalytics
                .mkpCartTotalValue
                .substring(0, AbandonedCartAnalytics.mkpCartTotalValue.length - 1) else ""
    }

    fun marketplaceAddToCart(updateItemNWHandler: CustomButton.UpdateItemNWHandler?) {
        // Quantity 0 means this request removes the item from the cart.
        isRemoveCartItemCallFromPDP = product.quantity.toInt() == 0

        // A marketplace deeplink's product id takes precedence over the loaded product's id.
        val productIdValue = if(isPDPFromMkpDeeplink) productIdFromMkpDeeplink else product.productId
        viewModelScope.launch {
            val data  = cartRepository.updateMarketplaceCartItem(
                listOf(
                    ProductRequest(
                        productId = productIdValue,
                        quantity = getProduct().quantity.toInt(),
                        selectedWeight = getProduct().selectedWeight,
                        displayType = getProduct().displayType,
                        substitutionValue = getProduct().substitutionValue,
                        name = getProduct().name,
                        price = getProduct().price,
                        comment = getProduct().comment,
                        productUpc = getProduct().productUpc,
                        sellerId = if (isFromMarketplace()) getSellerId() else null,
                        isMktPlaceCartItem = isFromMarketplace(),
                        wineWalledGardenProgram = getWineWalledGardenProgram(),
                        isFirstTimeSnsSub = isFirstTimeSnsSub(),
                        isSnsFlag = isSnsSub().value,
                        snsSchedulerType = getSnsFrequencyDefaultVal().value?.unit ?: Settings.GetSingltone().appContext.getString(R.string.week_txt),
                        snsFrequency = getSnsFrequencyDefaultVal().value?.count ?: 1,
                        actionName = getProduct().actionName
                    )
                ),
                Util.getZipCode()
            )
            // The SnS timer stops once the request returns, whether it succeeded or failed.
            if(isSnsSub().value == true){
                //stop timer for SnS
                stopTimer("SnS add to cart view Metric",TimerType.APPDYNAMICS_NAME_ONLY)
            }
            data.let {
                when (data?.status) {
                    DataWrapper.STATUS.SUCCESS -> {
                        setSucessfullCall(true)
                        // onSuccess fires only when the response holds an entry with
                        // isMarketPlaceCart false and a non-null cartItemsList; otherwise the
                        // handler is not called on success.
                        val mktCart = (data?.data as? MarketplaceCart)?.marketPlaceCart
                        if (mktCart?.isNotEmpty() == true) {
                            mktCart.firstOrNull { !it.isMarketPlaceCart }
                                ?.let { mkp ->
                                    mkp.cartItemsList?.let {
                                        // The first argument is true only for actionName "scAdd".
                                        updateItemNWHandler?.onSuccess(
                                            getProduct().actionName.isNotNullOrEmpty() && getProduct().actionName == "scAdd",
                                            mkp
                                        )
                                    }
                                }
                        }
                        // The response is posted on both branches, so observers also see failures.
                        _cartV2Response.postValue(data)

                    }
                    else -> {
                        // A failed call clears the remove flag set before the request.
                        setRemoveCartItemCallFromPDP(false)
                        setSucessfullCall(false)
                        updateItemNWHandler?.onError(
                            getProduct().actionName.isNotNullOrEmpty() && getProduct().actionName == "scAdd"
                        )
                        _cartV2Response.postValue(data)
                    }
                }
            }
        }
    }
    fun fetchCartCountBySellerId() {
        doInIo {
            // The flow runs on IO, and each emitted count goes to the collector bound to this view
            // model.
            sellerUseCase.fetchCartCount(getSellerId())
                .flowOn(Dispatchers.IO)
                .collect(
                    FetchCartCountBySellerIdCollector(
                        this@ProductDetailsViewModel
                    )
                )
        }
    }
}
