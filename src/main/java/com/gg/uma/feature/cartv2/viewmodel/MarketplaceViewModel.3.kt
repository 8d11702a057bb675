package com.gg.uma.feature.cartv2.viewmodel

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.cartv2.uimodel.BasketUiModel
import com.gg.uma.feature.cartv2.usecase.CartUseCaseV2
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListSyncProductUseCaseImpl
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.room.marketplace.CartCountEntity
import com.gg.uma.room.myListSync.MyListSyncEntity
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.AnalyticsEVarUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MarketplaceViewModel(
    private val cartUseCaseV2: CartUseCaseV2,
    private val context: Context,
    private val sellerUseCase: SellerUseCaseImpl
) : CartViewModelV2(), OnClick<BaseUiModel> {

    private lateinit var _saveProductsToRestore: MutableLiveData<ArrayList<ProductModel>>
    private lateinit var saveMyListToDelete: List<String>

    private lateinit var basketUiModelList: List<BasketUiModel>
    private lateinit var _refreshHpcCpcList: MutableLiveData<List<String>>
    private val searchToolTipStatus: MutableLiveData<Boolean> = MutableLiveData()

    private var singleBasketUiModel: BasketUiModel? = null

    companion object

    fun addToMyList(myListData: List<MyListSyncEntity>) {
        // The reset runs before the active list id is read below, so with the flag on the request
        // targets the list the reset makes active.
        if (MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.resetActiveShoppingListToPrimaryShoppingList()
        }
        val requestData = MyListSyncRepositoryHelper().createAddOrUpdateItemRequestData(
            myListData,
            if (MyListFeatureFlagUtils.isCustomListV1Enabled()) ShoppingListUtils.getActiveShoppingListId() else null
        )
        val myListSyncProductRepository = MyListSyncProductRepositoryImpl()
        val myListSyncRepositoryHelper = MyListSyncRepositoryHelper()
        // Work is launched only when showNetworkNotAvailableError returns false; otherwise nothing
        // is sent and no retry follows.
        if (!Utils.showNetworkNotAvailableError()) {
            viewModelScope.launch(Dispatchers.IO) {
                myListSyncRepositoryHelper.updateMyListSyncData(
                    myListSyncProductRepository.addOrUpdateItems(requestData)
                )
            }
        }
    }

    fun deleteFromMyList() {
        // saveMyListToDelete is lateinit, so it must be assigned before this call or Kotlin throws
        // UninitializedPropertyAccessException.
        val requestData = MyListSyncRepositoryHelper().generateDeleteItemRequestData(saveMyListToDelete)
        if (!Utils.showNetworkNotAvailableError()) {
            val myListSyncProductUseCase = MyListSyncProductUseCaseImpl()
            viewModelScope.launch(Dispatchers.IO) {
                myListSyncProductUseCase.deleteItems(requestData)
            }
        }
    }

    fun removeCart(
        sellerId: String?,
        cartId: String,
        isMoveToList: Boolean = false,
        isExpressCheckout: Boolean = false
    ) {
        if (!Utils.showNetworkNotAvailableError()) {
            viewModelScope.launch(Dispatchers.IO) {
                _isProgressBarShown.postValue(
                    ProgressBarData(
                        true,
                        context.getString(R.string.cartv2_progress_text)
                    )
                )
                cartUseCaseV2.removeCart(
                    sellerId,
                    isCheckoutMode,
                    cartId,
                    isExpressCheckout
                ).run {
                    // The progress bar is hidden whatever the status, so a failed removal does not
                    // leave it showing.
                    _isProgressBarShown.postValue(ProgressBarData(false))
                    when (status) {
                        Status.SUCCESS -> {
                            // The old basket list is read here, before setBasketUiModelList
                            // replaces it further down; moving these reads after the replacement
                            // would lose the removed cart's items.
                            data?.let { basketList ->
                                val cartIdMatch =
                                    getBasketUiModelList().firstOrNull { it.cartId.toString() == cartId && it.itemList.isNotEmpty() }
                                // Only the matching cart with items yields ids, and null ids are
                                // dropped, so nothing is posted when no such cart exists.
                                val hpcCpcList = cartIdMatch?.itemList?.filterIsInstance<ProductModel>()?.filter { product -> product.id != null }?.map{product-> product.id}
                                hpcCpcList?.let { _refreshHpcCpcList.postValue(it) }
                                // The move-to-list snapshot keeps only products whose id is
                                // neither null nor empty.
                                if (isCartToListVisible() && isMoveToList) {
                                    getBasketUiModelList().firstOrNull { it.cartId.toString() == cartId }
                                        ?.let { basketUiModel ->
                                            _saveProductsToRestore.postValue(
                                                ArrayList(
                                                    basketUiModel.itemList.filterIsInstance<ProductModel>().filter{
                                                        it.id.isNotNullOrEmpty()
                                                    }
                                                )
                                            )
                                        }
                                }
                                // In the checkout flow the baskets are cleared instead of taking
                                // the returned list.
                                if (checkoutFlow) {
                                    setBasketUiModelList(emptyList())
                                    setSingleBasketExpanded(false)
                                } else {
                                    setBasketUiModelList(basketList)
                                    // A single remaining basket is expanded both on its model and
                                    // in the shared flag, so the two stay in step.
                                    if (isSingleBasketCart()) {
                                        getSingleBasketUiModel()?.expanded = true
                                        setSingleBasketExpanded(true)
                                    } else if (getBasketUiModelList().isEmpty()) {
                                        setSingleBasketExpanded(false)
                                    }
                                }
                                // When no basket remains the vendor id falls back to 0.
                                setSingleBasketVendorId(getBasketUiModelList().firstOrNull()?.cartId ?: 0)
                                sellerId?.let {
                                    AnalyticsEVarUtils.releaseEVars(
                                        sellerId,
                                        CartPreferences()
                                    )
                                    // The removed seller's stored cart count is reset to "0".
                                    updateCartCount(CartCountEntity(sellerId, "0"))
                                }
                            }
                            // The orchestrator refresh runs on every success, even when the
                            // response carries no data.
                            getCartGROrchestrator()
                        }

                        else -> _apiProgressLiveData.postValue(
                            Resource.error(
                                message,
                                errorCode,
                                null,
                                null
                            )
                        )
                    }
                }
            }
        }
    }

    private fun updateCartCount(cartCountEntity: CartCountEntity) {
        // The count update runs on the IO dispatcher, apart from the caller's coroutine.
        doInIo {
            getSellerUseCase().updateCartCountEntity(
                cartCountEntity
            )
        }
    }

    // Shows the search tooltip only while its status is set to true.
    private fun handleShowSearchToolTip(data: MediatorLiveData<Boolean>) {
        if (searchToolTipStatus.value == true) {
            data.postValue(true)
        }
    }
}
