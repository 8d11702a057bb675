/*
 * Holds the state for a bottom sheet of carousel products: a zone model supplied from outside, a
 * LiveData of fetched products, a fetching flag and a Compose list state. loadComponentFromService
 * marks loading on the caller's thread. It then queries the personalization use case on the IO
 * dispatcher, using the stored store id and a count of 14. It posts either the result or null
 * through productsList and resets both flags. Whichever setter stores the zone model,
 * isSearchCrossSellCarousel reads it, and two getters expose the same snapshot list.
 */
package com.gg.uma.feature.dashboard.aembottomsheet.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.personalization.buyitagain.usecase.PersonalizationUseCase
import com.gg.uma.feature.personalization.products.ProductsUiModel
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SeeAllAemViewModel(
    private val personalizationUseCase: PersonalizationUseCase,
    private val userPreferences: UserPreferences
) : BaseViewModel() {
    internal var aemZoneUiModel: AEMZoneUiModel? = null
    var isProductsAvailable = false
    /**
     * Number of products requested on each fetch.
     */
    private val CAROUSEL_ITEMS_TO_FETCH : Int = 14

    /**
     * LiveData objects for Common Carousel
     */
    var productsList = MutableLiveData<ProductsUiModel>()
    /**
     * True from the start of loadComponentFromService until its coroutine finishes; it is set
     * directly first and posted back to false from the background.
     */
    var isFetchingProducts = MutableLiveData(false)
    private val isBottomSheetExpanded: MutableLiveData<Boolean> = MutableLiveData()
    fun getAemProducStateList() = _aemProductStateList
    var aemItemListState by  mutableStateOf(ProductListState.IDLE)

    /**
     * Snapshot State List for observing changes
     */
    internal val _aemProductStateList = mutableStateListOf<ProductModel>()

    fun loadComponentFromService(modelConfigurationId: String) {
        // LiveData value is assigned synchronously here, so this method has to be called on the
        // main thread.
        isFetchingProducts.value = true
        aemItemListState = ProductListState.LOADING
        viewModelScope.launch(Dispatchers.IO) {
            // The store id is read from preferences when the coroutine runs, not when the method
            // is called.
            val items = personalizationUseCase.fetchPersonalizationProducts(null,
                null, false, userPreferences.storeId,
                CAROUSEL_ITEMS_TO_FETCH,modelConfigurationId)
            val data = items.data as? ProductsUiModel
            // A result counts only with SUCCESS status, a ProductsUiModel payload and more than
            // one product: a list of 2 is posted, while a list of 1, an empty list or null
            // products take the else branch.
            if (items.status == DataWrapper.STATUS.SUCCESS &&
                data != null && (data.products?.size ?: 0) > 1) {
                productsList.postValue(data)
            } else {
                isProductsAvailable = true
                // Observers receive null here rather than keeping the previous model.
                productsList.postValue(null)
            }
            aemItemListState = ProductListState.IDLE
            isFetchingProducts.postValue(false)
        }
    }

    fun isSearchCrossSellCarousel() : Boolean {
        // Returns false when no zone model is set or its productList is null; otherwise true if
        // any card's analytics section equals the cross-sell marker.
        val productList = aemZoneUiModel?.productList ?: return false
        return productList.any { productCardUiModel ->
            productCardUiModel.productModelForAnalytics.carouselSection == "cross-sell-carousel"
        }
    }
    fun getAemZoneUiModel(): AEMZoneUiModel? {
        return aemZoneUiModel
    }

    fun get_aemProductStateList(): SnapshotStateList<ProductModel> {
        return _aemProductStateList
    }

    fun isBottomSheetExpanded(): MutableLiveData<Boolean> {
        return isBottomSheetExpanded
    }

    fun setAemZoneModel(aemZoneUiModel: AEMZoneUiModel?) {
        this.aemZoneUiModel = aemZoneUiModel
    }

    fun setAemZoneUiModel(aemZoneUiModel: AEMZoneUiModel?) {
        this.aemZoneUiModel = aemZoneUiModel
    }
}
