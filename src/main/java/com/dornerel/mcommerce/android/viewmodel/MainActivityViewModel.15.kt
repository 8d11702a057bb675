package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.util.Utils
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.aemwebmobile.repository.AemWebMobileRepository
import com.gg.uma.feature.clipmultiplecoupons.repository.MultiClipRepository
import com.gg.uma.feature.personalization.dfta.analytics.DftaAnalytics
import com.gg.uma.feature.personalization.dfta.ui.dftastate.DftaUiDataManager
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.authenticator.sso.viewmodel.SSOViewModel
import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.marketplace.MarketplaceCart
import com.dornerel.mcommerce.android.model.setDefaultCarouselTitle
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivityViewModel : BaseObservableViewModel(), SSOViewModel, MultiClipRepository,
    AemWebMobileRepository,
    DftaUiDataManager, DftaAnalytics {
    private val cartRepository: CartRepository

    /**
     * This starts empty, so until it is filled the last cart id falls back to the stored
     * preference.
     */
    private var uaeCartItemList: List<GetCartResponse> = emptyList()

    fun updateItemInCart(
        productModelList: List<ProductModel>,
        newQuantity: Int,
        newWeight: Float,
        position: Int,
        swipeRemove: Boolean,
        isFromOrderConfirmation: Boolean,
        productModel: ProductModel?,
        isSettingEVar12and14ForAnalytics: Boolean?,
        setChannelToShop: Boolean?,
        isUndoRemove: Boolean = false
    ) = liveData {
        if (com.dornerel.mcommerce.android.util.Utils.isInstanceOfMainActivity()) {
            val context = Settings.GetSingltone().getUiContext()
            if(com.dornerel.mcommerce.android.util.Utils.isInstanceOfWine(context as MainActivity)){
                // An explicit productModel takes precedence over the list entry.
                openWineShopAddToCart(productModel?:productModelList[position], newQuantity)
            }
        }

        val request = getProductRequestList(productModelList, position, newQuantity, newWeight)
        val isValidIndex = isValidIndex(productModelList, position)
        // The product's current weight and quantity are compared with the new values before the
        // update, so DFTA is flagged only when the cart actually changes.
        if (UtilFeatureFlagRetriever.isCheckoutPageLoadTimeFixEnabled() && isDftaActive() && isValidIndex) {
            val product = productModelList[position]
            val cartModified = product.selectedWeight != newWeight || product.qty != newQuantity
            setCartModifiedFromDFTA(cartModified)
        }
        val response = cartRepository.updateMarketplaceCartItem(request, getZipCode(), isUndoRemove = isUndoRemove)
        if (response.isSuccess()) {
            // Use the id of the cart holding this product, or the stored cart id when none matches
            val productId = productModel?.id
            val cartResponse = uaeCartItemList.firstOrNull { cart ->
                cart.cartItemsList?.firstOrNull { item -> item.itemId == productId?.toInt() } != null
            }
            ServerSideTrackingHelper.setLastCartId(
                cartResponse?.cartId ?: CartPreferences(Settings.GetSingltone().getAppContext()).cartId
            )
        }
        // The index is checked before any list access, because the access would throw for a bad
        // position.
        if (response.isSuccess() && isValidIndex(productModelList, position)
            && (productModelList[position].isForMarketPlace()
                    || productModelList[position].isMkpItem()
                    || (!productModelList[position].isForMarketPlace() && productModelList[position].isMkpItem()) )) {

            // This is null when the data is not a MarketplaceCart or its cart list is empty.
            val transactionTotal = (response.data as? MarketplaceCart)?.marketPlaceCart?.firstOrNull()?.summary?.transactionTotal
            val product = productModel ?: productModelList[position]
            if (isMarketplaceExperience(product)) {
                openMarketplaceAddToCart(product,newQuantity,transactionTotal)
            }
        }

        if (response.isSuccess()) {
            // Tracking runs on viewModelScope, not the liveData block, so emit is not held back by
            // it.
            viewModelScope.launch(Dispatchers.IO) {
                updateItemInCartTracking(response,this@MainActivityViewModel)
            }
        }

        if (response.isSuccess()) {
            viewModelScope.launch(Dispatchers.IO) {
                updateItemInCartServerTracking( productModelList, position, newQuantity, request)
            }
        }
        // Coupons are processed whether or not the update succeeded.
        processCartAndEditOrderCoupons(response)
        if (!isFromOrderConfirmation) {
            updateCartAnalytics(
                productModelList,
                newQuantity,
                newWeight,
                position,
                swipeRemove,
                response,
                productModel?.setDefaultCarouselTitle(),
                isSettingEVar12and14ForAnalytics,
                setChannelToShop,
                true
            )
        }
        // This runs after every update and before emit, so observers only receive the response
        // once the pending out-of-stock removal has been attempted. The emitted response is still
        // the original update's.
        removeOosItemFromCart()
        emit(response)
    }



    fun isValidIndex(productModelList: List<ProductModel>, position: Int) =
        productModelList.isNotEmpty() && position >= 0 && position < productModelList.size

    private fun isMarketplaceExperience(productModel: ProductModel?): Boolean {
        val context = Settings.GetSingltone().getUiContext()

        // This is false whenever the UI context is not a MainActivity.
        return if (context is MainActivity) {
            com.dornerel.mcommerce.android.util.Utils.isInstanceOfMarketplace(context)
                    || (Utils.getCurrentFragment(context) as? ProductDetailsFragment)?.getViewModel()?.isFromMarketplace() == true
                    || (Utils.getCurrentDisplayingUMAFragment(
                context
            ) as? AemLandingPageFragment)?.isForMarketPlace() == true
                    || productModel?.isForMarketPlace() == true
                    || productModel?.isMkpItem() == true
        } else false
    }

    private suspend fun removeOosItemFromCart() {
        // Nothing happens when no out-of-stock product is stored.
        val oosProductModel = Settings.getOosProductModel() ?: return
        val request =
            getProductRequestListForUnavailableItems(listOf(oosProductModel), 0, 0f)
        val response = cartRepository.updateMarketplaceCartItem(
            request,
            getZipCode()
        )
        // The stored model is cleared only on success with data, so a failed removal is retried on
        // the next cart update.
        if (response.status == DataWrapper.STATUS.SUCCESS && response.data != null) Settings.clearOosProductModel()

    }



    private var isDftaActive = false


}
