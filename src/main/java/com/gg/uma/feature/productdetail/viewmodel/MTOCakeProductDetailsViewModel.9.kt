package com.gg.uma.feature.productdetail.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse
import com.gg.uma.feature.productdetail.model.MTOStickyAddCtaState
import com.gg.uma.feature.productdetail.uimodel.CustomizedMTOPDPDataMapper
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailPreferenceUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel
import com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MTOCakeProductDetailsViewModel : BaseViewModel(), OnClick<Any> {

    var maxWeight: Float = 0F
    var minWeight: Float = 0F
    var incrementWeight: Float = 0F

    var aisleLocation: String = ""
    var serviceDeptNum: String = ""
    var cartEntryId: Int? = null
    val pdpDataList: SnapshotStateList<BaseUiModel> = mutableStateListOf()

    val mtoStickyAddCtaState: MutableStateFlow<MTOStickyAddCtaState> = MutableStateFlow(MTOStickyAddCtaState())
    var mCartOptUpcList: ArrayList<OptionsItem> = arrayListOf<OptionsItem>()
    var isCustomizable: Boolean = false
    var isFromCartPage: Boolean = false
    var mMyListSelectedModifier = listOf<MyListSyncSelectedModifierItemResponse>()
    var productModel: ProductModel? = null

    /**
     * Maps the catalog product onto the PDP data list (details, customization modifiers,
     * preferences and warnings) and posts the result.
     */
    fun mapProductDetailsV1ResponseOnUi(catalogProduct: CatalogProduct) {
        viewModelScope.launch(Dispatchers.IO) {
            mCartOptUpcList = updateCartUpcList()
            initPreferences()
            setLayoutVisibility(false)
            aisleLocation = catalogProduct.aisleInfo?.firstOrNull()?.aisleLocation ?: ""
            serviceDeptNum = catalogProduct.serviceDeptNum ?: ""
            val deptName = StoreDetailsHelper.getSelectedStoreDepartmentName(catalogProduct.serviceDeptNum)
            setDepartmentName(deptName)
            incrementWeight = catalogProduct.priceInfo?.incrementWeight?.toFloat() ?: 0F
            // When price info lacks a bound, min and max weight both default to 0.25, while the
            // increment defaults to 0.
            maxWeight = catalogProduct.priceInfo?.maxWeight?.toFloat() ?: 0.25F
            minWeight = catalogProduct.priceInfo?.minWeight?.toFloat() ?: 0.25F
            productModel = ProductModel.parseProduct(catalogProduct)
            // parseProduct builds a new model, so the cart entry id is copied onto it after
            // parsing.
            cartEntryId?.let { productModel?.entryId = it }
            isCustomizable = productModel?.isCustomizable().toBoolean()
            val bpnId = catalogProduct.bpnId ?: ""
            catalogProduct.primaryUpc?.let { upc ->
                val banner = Settings.GetSingltone().getAppContext().getString(R.string.banner_id)
                fetchProductRatingDetails(bpnId, upc, banner)
            }
            productModel?.let { model ->
                pdpDataList.clear()
                pdpDataList.add(ProductDetailUiModel(model, catalogProduct.cfTitle ?: "", catalogProduct.isWrapperProductMTO() == true, catalogProduct.productImages))
                fetchOffersSuspend()
                if (isCustomizable) {
                    // The required-out-of-stock flag is set outside modify mode, or when the
                    // unavailability message is non-empty and differs from the add-to-cart label.
                    if (!isInModifyMode() || (unavailabilityMessage.isNotEmpty() && unavailabilityMessage != Settings.GetSingltone().getAppContext().getString(R.string.add_to_cart))) {
                        mtoStickyAddCtaState.update {
                            it.copy(
                                isCustomizableRequiredOutOfStock = isAnyRequiredCustomizationOutOfStock(catalogProduct.modifiers)
                            )
                        }
                    }
                    // Cart selections are preselected only when nothing is selected yet and the
                    // cart has options, so existing choices are not overwritten.
                    val isFromCartProduct = isFromCartPage && mSelectedItemHashMap.isEmpty() && mCartOptUpcList.size > 0
                    val isFromMyListProduct = fromShoppingList && mSelectedItemHashMap.isEmpty()
                    val sortedModifiers = catalogProduct.modifiers?.sortedBy { it.sequence }
                    val customizedData = CustomizedMTOPDPDataMapper().getCustomizedMTOPDPUiData(
                        sortedModifiers, 1,
                        mCartOptUpcList, mMyListSelectedModifier,
                        isFromCartProduct, isFromMyListProduct,
                        isWrapperProductMTO = catalogProduct.isWrapperProductMTO() == true
                    )
                    // Selections are recorded at level 1, the same level passed to the mapper.
                    updateSelectedItemHashMap(customizedData, 1)
                    pdpDataList.addAll(customizedData)
                    // Calories and price are recalculated only for wrapper products preselected
                    // from the cart or a shopping list.
                    if (catalogProduct.isWrapperProductMTO() == true && (isFromCartProduct || isFromMyListProduct)) {
                        updateCaloriesForCartOrMyListOrBIAProduct(customizedData)
                    }
                    // The preference row comes after the modifiers. Both branches add it, but only
                    // when a model was parsed.
                    pdpDataList.add(ProductDetailPreferenceUiModel())
                }
                if (!isCustomizable) {
                    pdpDataList.add(ProductDetailPreferenceUiModel())
                }
            }
            setStoreHoursState()
            val warningsModel = ProductDetailWarningUiModel(catalogProduct.details)
            // The warnings row is added only when a warning or disclaimer text is present.
            if (warningsModel.warningsDesc.isNotEmpty() || warningsModel.disclaimerDesc.isNotEmpty()) {
                pdpDataList.add(warningsModel)
            }
            setWalledGardenSnapEligible(catalogProduct.getSnapEligible() == true)
            // postValue is used because this runs on the IO dispatcher.
            _pdpLiveData.postValue(RecyclerDataWrapper(pdpDataList))
        }
    }

    fun updateCaloriesForCartOrMyListOrBIAProduct(dataList : List<BaseUiModel>){
        val modifiers = dataList.firstOrNull { it is MTOModifiersUiModel }
            as? MTOModifiersUiModel
        var caloriesFactor = 0.0
        var priceFactor = 0.0
        // Calories and price are looked up separately, so each comes from the first checked
        // wrapper option with a positive value for it, and the two may come from different
        // options.
        caloriesFactor = modifiers?.options?.firstOrNull {
            it is MTOOptionsUiModel &&
                    it.isWrapperProduct() &&
                    it.isChecked() &&
                    it.caloriesFactor > 0.0
        }?.let { option ->
            (option as MTOOptionsUiModel).caloriesFactor
        } ?: 0.0
        priceFactor = modifiers?.options?.firstOrNull {
            it is MTOOptionsUiModel &&
                    it.isWrapperProduct() &&
                    it.isChecked() &&
                    it.priceFactor > 0.0
        }?.let { option ->
            (option as MTOOptionsUiModel).priceFactor
        } ?: 0.0
        // If no checked wrapper option has a positive factor, the options are left unchanged.
        if(caloriesFactor > 0.0 || priceFactor > 0.0) {
            updateDataList(caloriesFactor,priceFactor)
        }
    }

    /**
     * Applies the factors to every option in every modifier group in the list, checked or not.
     */
    fun updateDataList(caloriesFactor: Double,priceFactor:Double) {
        pdpDataList.forEach { state ->
            if (state is MTOModifiersUiModel) {
                state.options?.forEach { option ->
                    if (option is MTOOptionsUiModel) {
                        updateOptionData(option,caloriesFactor,priceFactor)
                    }
                }
            }
        }
    }

    companion object

}
