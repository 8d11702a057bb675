package com.gg.uma.feature.productdetail.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.customcake.model.ArtworkResponse
import com.gg.uma.feature.mylist.model.MyListSyncSelectedModifierItemResponse
import com.gg.uma.feature.mylist.utils.MyListSyncRepositoryHelper
import com.gg.uma.feature.productdetail.model.MTOStickyAddCtaState
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.productdetail.ui.AddToListState
import com.gg.uma.feature.productdetail.uimodel.MTOModifiersUiModel
import com.gg.uma.feature.productdetail.uimodel.MTOOptionsUiModel
import com.gg.uma.feature.storedetails.model.DepartmentsDetail
import com.gg.uma.feature.storedetails.model.StoreDetailsHelper
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.model.OptionsItem
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.maxQtyForMtoProduct
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import java.io.File
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class MTOCakeProductDetailsViewModel : BaseViewModel(), OnClick<Any> {

    @get:Bindable
    var quantity = 1
        set(value) {
            field = value
            notifyPropertyChanged(1324)
            notifyPropertyChanged(35)
        }
        get() {
            // Once quantity or options have been edited on this screen, the edited value wins over
            // every other source unless it is -1.
            if (checkQtyOrOptionsChanged && updatedQty != -1)
                return updatedQty

            // From the cart page the product's own qty comes first, then the cart lookup, and the
            // result falls back to 1 when neither is positive. The !! throws if qty is null on
            // this path.
            if (isFromCartPage) {
                if (selectedProductModel.qty!! > 0)
                    return selectedProductModel.qty!!

                val cartQuantity = getQuantityFromCart()
                return if (cartQuantity > 0) cartQuantity else 1
            } else if (fromShoppingList) {
                // Quantity comes from the shopping-list item, or 1 when there is no list data.
                return selectedProductModel.listMtoUIModel?.itemQuantity ?: 1
            }
            return 1
        }

    @get:Bindable
    var weight: Float = 0f
        set(value) {
            field = value
            notifyPropertyChanged(1950)
            notifyPropertyChanged(35)
        }
        get() {
            // minWeight is the default whenever no other source applies.
            var ret = minWeight
            // An edited weight of 0f counts as no edit and is skipped.
            if (checkQtyOrOptionsChanged && updatedWeight != 0f)
                return updatedWeight

            if (checkQtyOrOptionsChanged && updatedQty != -1)
                return updatedQty.toFloat()

            if (isFromCartPage) {
                ret =
                    if (selectedProductModel.selectedWeight!! != 0f) {
                        selectedProductModel.selectedWeight!!
                    } else {
                        getSelectedWeight()
                    }
            } else if (fromShoppingList) {
                // The list item's weight is converted to Float, with minWeight used when it is
                // absent.
                ret = selectedProductModel.listMtoUIModel?.selectedWeight?.toFloat() ?: minWeight
            }

            return ret
        }

    @set:Bindable
    var incrementWeight = 0f
        set(value) {
            field = value
            // incrementWeight, minWeight and maxWeight are mirrored into the sticky CTA state so
            // that it and the data-bound views see the same limits. mtoStickyAddCtaState is
            // lateinit, so it must be assigned before any of these setters run.
            mtoStickyAddCtaState.update { it.copy(incrementWeight = value) }
            notifyPropertyChanged(775)
        }

    @set:Bindable
    var minWeight = 0f
        set(value) {
            field = value
            mtoStickyAddCtaState.update { it.copy(minWeight = value) }
            notifyPropertyChanged(979)
        }

    @set:Bindable
    var maxWeight = 0f
        set(value) {
            field = value
            mtoStickyAddCtaState.update { it.copy(maxWeight = value) }
            notifyPropertyChanged(966)
        }

    @get:Bindable
    var maxQuantity = 0
        set(value) {
            field = value
            mtoStickyAddCtaState.update { it.copy(maxQuantity = value) }
            notifyPropertyChanged(965)
        }
        get() {
            // The getter ignores the backing field. The value is derived from the product's id,
            // maxPurchaseQty and entryId, or from Settings.getMaxQtyMTO() when there is no
            // product. The setter only updates the sticky state and raises the notification.
            productModel?.let {
                return maxQtyForMtoProduct(
                    it.id,
                    it.maxPurchaseQty,
                    it.entryId,
                )
            }
            return Settings.getMaxQtyMTO()
        }

    @get:Bindable
    var layoutVisibility = false
        set(value) {
            field = value
            notifyProperties(904)
        }

    @get:Bindable
    var marketPlaceEnabled = false
        set(value) {
            field = value
            notifyProperties(954)
        }

    var mMyListSelectedModifier: List<MyListSyncSelectedModifierItemResponse>? = null

    var previewImageFile: File? = null

    @get:Bindable
    var wineWalledGardenProgram = false
        set(value) {
            field = value
            notifyProperties(1957)
        }

    lateinit var pdpDataList: SnapshotStateList<BaseUiModel?>
        private set

    lateinit var collectionId: String

    lateinit var _pdpLiveData: MutableLiveData<RecyclerDataWrapper?>
        private set
    lateinit var _artWorkLiveData: MutableLiveData<ArtworkResponse>
        private set
    lateinit var _isShowShimmer: MutableStateFlow<Boolean>
        private set
    lateinit var isShowShimmer: StateFlow<Boolean>
        private set
    private lateinit var _scrollToIndex: MutableSharedFlow<Int>
    lateinit var scrollToIndex: SharedFlow<Int>
        private set

    private lateinit var selectedProductModel: ProductModel
    private lateinit var reviewsOnClickLazy: Lazy<SingleLiveEvent<Any>>

    private lateinit var isECom1PCustomListV1EnabledLazy: Lazy<Boolean>

    /**
     * The first read forces the lazy value, and later reads reuse it.
     */
    private val isECom1pCustomListV1Enabled: Boolean
        get() = isECom1PCustomListV1EnabledLazy.value

    val reviewsOnClick: SingleLiveEvent<Any>
        get() {
            return reviewsOnClickLazy.value
        }

    val pdpLiveData: LiveData<RecyclerDataWrapper?>
        get() = _pdpLiveData

    val artWorkLiveData: LiveData<ArtworkResponse>
        get() = _artWorkLiveData

    lateinit var mtoProductDetailsV2LiveData: MutableLiveData<DataWrapper<ProductDetailResponseV2?>>
        private set

    lateinit var addToListStateFlow: MutableStateFlow<AddToListState?>
        private set

    private lateinit var storeHoursStateHolder: MutableState<Pair<String, TextToken.Color>>

    lateinit var modifiersHeadersStateFlow: Map<Int, MutableStateFlow<MTOModifiersUiModel>>
        private set
    lateinit var radioButtonsStateFlow: Map<String, MutableStateFlow<MTOOptionsUiModel>>
        private set
    lateinit var checkboxStateFlow: Map<String, MutableStateFlow<MTOOptionsUiModel>>
        private set

    lateinit var mtoStickyAddCtaState: MutableStateFlow<MTOStickyAddCtaState>
        private set

    private lateinit var aemSupportPreferencesLazy: Lazy<AEMSupportPreferences>

    private val aemSupportPreferences: AEMSupportPreferences
        get() = aemSupportPreferencesLazy.value

    lateinit var mCartOptUpcList: ArrayList<OptionsItem>

    @set:Bindable
    var mtoCartCountExceedsLimit = false
        set(value) {
            field = value
            mtoStickyAddCtaState.update { it.copy(cartCountExceedsLimit = value) }
            notifyPropertyChanged(1002)
            notifyPropertyChanged(535)
        }

    lateinit var mSelectedItemHashMap: Map<Int, ArrayList<BaseUiModel>>

    lateinit var myListSyncRepositoryHelper: MyListSyncRepositoryHelper
        private set

    var isEcomm1PEnabled: Boolean = false

    @get:Bindable
    var productModel: ProductModel? = null
        set(value) {
            field = value
            // maxQuantity and weight are read through their getters here, so the sticky state gets
            // the derived values rather than the stored fields.
            mtoStickyAddCtaState.update {
                it.copy(
                    productModel = value,
                    maxQuantity = maxQuantity,
                    weight = weight,
                    enableWeightDialog = getMtoWeightEnable(),
                    canAddItemToMtoCart = getCanAddItemToMtoCart()
                )
            }
            // Every bindable property depends on the product, so all bindings are refreshed
            // instead of single ids.
            notifyChange()
        }

    private var isFromCartPage = false

    lateinit var refId: String

    lateinit var _productRatingUpdatedLiveData: MutableLiveData<com.dornerel.core.component.data.DataWrapper<Boolean>>
        private set
    val productRatingUpdatedLiveData: LiveData<com.dornerel.core.component.data.DataWrapper<Boolean>>
        get() = _productRatingUpdatedLiveData

    @get:Bindable
    var addUpdateBtnLabel: String = ""
        get() = getCTALabel()
        set(value) {
            field = value
            mtoStickyAddCtaState.update { it.copy(addUpdateBtnLabel = value) }
            notifyPropertyChanged(33)
        }

    /**
     * Backed by a Compose MutableState, so composables reading this recompose when it is assigned.
     */
    var storeHoursState: Pair<String, TextToken.Color>
        get() = storeHoursStateHolder.value
        set(value) {
            storeHoursStateHolder.value = value
        }

    var fromShoppingList = false

    lateinit var dietaryRestrictionOnClick: SingleLiveEvent<Any>

    lateinit var onBackPressFromCartToPdpLiveData: MutableLiveData<Boolean>
        private set

    private var updatedQty: Int = 0
    private var updatedWeight: Float = 0.0f
    private var canAddItemToMtoCart: Boolean = false
    private var checkQtyOrOptionsChanged: Boolean = false
    private var mtoWeightEnable: Boolean = false

    /**
     * _scrollToIndex is lateinit and must be assigned before a scroll is triggered.
     */
    suspend fun triggerScroll(index: Int) {
        _scrollToIndex.emit(index)
    }

    fun reviewsClicked() {
        reviewsOnClick.call()
    }

    fun dietaryRestrictionClicked() {
        dietaryRestrictionOnClick.call()
    }

    //region StoreDetails

    fun isDeliOpen(): Boolean {
        // When no department detail is available, null is passed as the day of week.
        val departmentsDetails: DepartmentsDetail? = StoreDetailsHelper.getStoreDeptDetail()
        return StoreDetailsHelper.checkCurrentTimeWithServiceTime(StoreDetailsHelper.getDayOfWeek(departmentsDetails?.dayOfWeek))
    }

    //endregion
}
