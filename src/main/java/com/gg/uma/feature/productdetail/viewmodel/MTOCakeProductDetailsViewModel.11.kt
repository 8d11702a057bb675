package com.gg.uma.feature.productdetail.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.productdetail.uimodel.MTOOffersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OfferObject
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.model.getEntryIdForMtoProduct
import com.dornerel.mcommerce.android.model.isDigitalDeli
import com.dornerel.mcommerce.android.model.marketplace.CartCategory
import com.dornerel.mcommerce.android.repository.CartRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MTOCakeProductDetailsViewModel (application: Application, args: Bundle?) :
    BaseViewModel(application), OnClick<Any> {

    private val offerRepository: OfferRepository = OfferRepository(application)

    lateinit var cartRepository: CartRepository
        private set
    private var isFromCartPage: Boolean = false
    private var fromShoppingList: Boolean = false
    var isCustomCakeProduct = false
        private set
    var isCustomizable = false
        private set

    private lateinit var selectedProductModel: ProductModel
    var productModel: ProductModel? = null
        private set
    var cartEntryId: Int ?= null
        private set
    var preferences: String?=null
        private set
    var collectionId: String? = null
        private set
    val pdpDataList: SnapshotStateList<BaseUiModel> = mutableStateListOf()
    private val onBackPressFromCartToPdpLiveData = MutableLiveData<Boolean>()
    private lateinit var mSelectedItemHashMap: MutableMap<Int, ArrayList<BaseUiModel>>

    /**
     * Rebuilds the selection map from the current PDP list so the request reflects only what is
     * selected now. mSelectedItemHashMap and cartRepository must be set before this is called.
     */
    fun addProductToCart() {
        mSelectedItemHashMap.clear()
        updateSelectedItemHashMap(pdpDataList, 1)
        // Quantity and weight are sent only when above zero, and null otherwise. A custom cake
        // sends its options as items; any other customizable product sends a UPC list instead. The
        // two are never sent together.
        viewModelScope.launch {
            val response =
                cartRepository.updateMarketplaceCartItem(
                    listOf(
                        ProductRequest(
                            prodId = productModel?.id,
                            newQty = if ((productModel?.qty ?: 0) > 0) productModel?.qty else null,
                            newWeight = if ((productModel?.selectedWeight
                                    ?: 0f) > 0.0f
                            ) productModel?.selectedWeight else null,
                            displayType = productModel?.displayType,
                            comments = preferences,
                            backendCartCategory = CartCategory.ONE_P_MTO.toString(),
                            upcIds = if (isCustomizable && !isCustomCakeProduct) getOptUpcList() else null,
                            optionsItem = if (isCustomCakeProduct) getSelectedOptionsList() else null,
                            deleteEntryId = when {
                                // Passing cartEntryId when the button reads "update" makes the
                                // cart replace that entry; any other label sends -1. The check
                                // compares the localized label text, so it depends on the current
                                // string resource.
                                addUpdateBtnLabel == Settings.GetSingltone().appContext.getString(
                                    com.dornerel.pharmacy.R.string.update
                                ) -> cartEntryId

                                else -> -1
                            },
                            isPDP = productModel?.isMadeToOrderProduct,
                            isConfigurable = if (productModel?.let { isDigitalDeli(it) } == true && isInModifyMode()) productModel?.isCustomizable.equals(
                                "true",
                                true
                            ) else null,
                            multiCustomizations = if (productModel?.let { isDigitalDeli(it) } == true && isInModifyMode()) productModel?.multiCustomizations else null,
                            serviceDeptNumber = productModel?.serviceDeptNum,
                            mtoCollectionId = collectionId
                        )
                    ), Util.getZipCode()
                )
            // On success the response is wrapped with an empty message. On any other status
            // observers get a null value and the generic service problem text.
            if (response.status == DataWrapper.STATUS.SUCCESS) {
                _AddCtaApiStatusLiveData.postValue(
                    DataWrapper(
                        value = response,
                        status = DataWrapper.STATUS.SUCCESS,
                        message = ""
                    )
                )
            } else {
                _AddCtaApiStatusLiveData.postValue(
                    DataWrapper(
                        value = null,
                        status = DataWrapper.STATUS.FAILED,
                        message = Settings.GetSingltone().appContext.resources
                            .getString(R.string.service_problem_message)
                    )
                )
            }
        }
    }

    fun isInModifyMode(): Boolean {
        return Util.orderPreferences.isInModifyOrderMode()
    }

    /**
     * Every selected entry is cast to MTOOptionsUiModel, so any other type in the map throws. UPCs
     * keep the map's value order, and null UPCs are kept.
     */
    fun getOptUpcList(): ArrayList<String?> {
        val upcList: ArrayList<String?> = ArrayList()
        mSelectedItemHashMap.values.forEach { list ->
            // Traverse through the childItems and collect the selected upcs ids
            list.forEachIndexed { index, modifiers ->
                upcList.add((modifiers as MTOOptionsUiModel).upcId)
            }
        }
        return upcList
    }

    /**
     * The option name becomes the UPC description for each selected option.
     */
    fun getSelectedOptionsList(): ArrayList<OptionsItem> {
        val optionsItemList = arrayListOf<OptionsItem>()
        mSelectedItemHashMap.values.forEach { list ->
            // Traverse through the childItems and collect the selected upcs ids
            list.forEach { modifiers ->
                val modifierUi = modifiers as MTOOptionsUiModel
                optionsItemList.add(
                    OptionsItem(
                        upcDescription = modifierUi.name,
                        upc = modifierUi.upcId
                    )
                )
            }
        }
        return optionsItemList
    }

    fun updateCartUpcList(): ArrayList<OptionsItem> {
        val optionsItemList: ArrayList<OptionsItem> = ArrayList()
        if (!Utils.isNull(selectedProductModel)) {
            cartEntryId = getEntryIdForMtoProduct(selectedProductModel,selectedProductModel.cartCategory,isFromCartPage)
            // The promotion amount is used only when the back-press flag was explicitly set to
            // false. Both unset (null) and true give 0.0.
            setNetPromotionAmount(if (onBackPressFromCartToPdpLiveData.value == false) selectedProductModel.netPromotionAmount else 0.0)
            // With no options on the product, this returns an empty list.
            selectedProductModel.optionsItem?.forEach { optionsItem ->
                optionsItemList.add(optionsItem)
            }
        }
        return optionsItemList
    }

    /**
     * Shopping-list preferences win only when the custom list flag is on and the page was opened
     * from a shopping list. Otherwise the product comments are used, or "" when those are null.
     */
    fun initPreferences() {
        selectedProductModel.listMtoUIModel?.preferences?.let { listPreferences ->
            if (isECom1pCustomListV1Enabled() && fromShoppingList) listPreferences else null
        }?.let {  preferences = it } ?: run {  preferences =  selectedProductModel.comments?:"" }
    }

    // Loads the offers for the product's UPC and adds them to the PDP list
    suspend fun fetchOffersSuspend(): List<OfferObject> {
        // With no product model, no request is made and an empty list is returned.
        return productModel?.let { product ->
            val upc = product.upc
            val productCategory = product.promoText.toString()
            val productSubCategory = product.promoDescription.toString()

            offerRepository.getOffersByUpcSuspend(
                upc = upc,
                wasModuleLaunchedFromSearch = false,
                productCategory = productCategory,
                productSubCategory = productSubCategory
            ).onEach { offer ->
                offer.productId = product.id
                offer.productImageUrl = product.imageUrl
                offer.productUpc = product.upc
                
                // Map CMS BOGO specific fields
                if (offer.isCMSBogo) {
                    offer.title = product.name
                    offer.cmsBogoEndDate = product.promoEndDate
                    // The promo end date is parsed as MM/dd/yy and stored as the string form of
                    // the resulting long.
                    offer.endDate = TimeUtil.getTimeInLongFromString(
                        product.promoEndDate.toString(),
                        "MM/dd/yy"
                    ).toString()
                }
            }.also { offerList ->
                if (offerList.isNotEmpty()) {
                    // "View all" appears only past three offers: 4 offers gives true, 3 gives
                    // false.
                    val showViewAllOffers = offerList.size > 3
                    // An offers row is appended only when at least one offer came back.
                    pdpDataList.add(
                        MTOOffersUiModel(
                            offerList = offerList,
                            showViewAllOffers = showViewAllOffers
                        )
                    )
                }
            }
        } ?: emptyList()
    }

    // Method to call when an offer is clipped
    fun onOfferClipped() {
        // This scope is not tied to the ViewModel, so the refresh keeps running after the
        // ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch {
            val offerList = fetchOffersSuspend()
            val isMaxLimitReached = offerList.size > 3
            val currentDataList = pdpLiveData.value?.dataList

            // Check if we have enough elements in the list before trying to replace
            if (currentDataList != null && currentDataList.size >= 2) {
                // Replace the MTOOffersUiModel at index 1
                if (offerList.isNotEmpty()) {
                    pdpDataList[SECOND_ITEM_INDEX] = MTOOffersUiModel(
                        offerList = offerList,
                        showViewAllOffers = isMaxLimitReached
                    )
                    // The whole list is reposted so observers redraw with the new offers row.
                    _pdpLiveData.postValue(RecyclerDataWrapper(pdpDataList))
                }
            }
        }
    }

    companion object {
        /**
         * Position of the offers row in the PDP list.
         */
        private const val SECOND_ITEM_INDEX = 1
    }
}
