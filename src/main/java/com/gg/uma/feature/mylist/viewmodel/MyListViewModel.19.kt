package com.gg.uma.feature.mylist.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.cartv2.viewmodel.ProgressBarData
import com.gg.uma.feature.mylist.MyListItemUiModel
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.dornerel.mcommerce.android.model.ProductModel
import kotlinx.coroutines.Job

class MyListViewModel : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener
{
    var swapQuery: String? = null

    var isDeleteFFItem = false
    var isNavigatingToListToolsWeek3 = false

    var checkOperation = false

    private var clipCount = 0

    private var selectedItemForSwap: String? = null

    fun setClipCount(value: Int) {
        clipCount = value
    }

    fun setSelectedItemForSwap(value: String?) {
        selectedItemForSwap = value
    }
    fun setDepartmentName(value: String?) {
        departmentName = value
    }

    fun setHasPurchaseHistroy(value: Boolean) {
        hasPurchaseHistroy = value
    }

    fun setSelectedItemUiModel(value: MyListItemUiModel?) {
        selectedItemUiModel = value
    }

    fun setCurrentEligibleItemPosition(value: Int) {
        currentEligibleItemPosition = value
    }

    fun setEligibleItemsCategoryName(value: String?) {
        eligibleItemsCategoryName = value
    }

    fun setEligibleItemsDealId(value: String?) {
        eligibleItemsDealId = value
    }

    fun setShouldCallMyListAnalytics(value: Boolean) {
        shouldCallMyListAnalytics = value
    }

    fun setEnableWeeklyAdDwellUnit(value: Boolean) {
        enableWeeklyAdDwellUnit = value
    }

    fun setShareProductList(value: Boolean) {
        shareProductList = value
    }

    fun setCanShowListSuggestionsFromProductList(value: Boolean) {
        canShowListSuggestionsFromProductList = value
    }

    private var selectedItemUiModel: MyListItemUiModel? = null

    var isMyListProgressBarLoading: Boolean = false

    private var canShowListSuggestionsFromProductList = false

    private var shouldCallMyListAnalytics = false

    private var hasPurchaseHistroy: Boolean = false

    private var shareProductList: Boolean = false

    private var enableWeeklyAdDwellUnit: Boolean = false

    var isGoogleAdEnabled: Boolean = false

    var isFromProduct: Boolean = false

    private var currentEligibleItemPosition: Int = 0

    private var eligibleItemsCategoryName: String? = null

    private var eligibleItemsDealId: String? = null

    private var departmentName: String? = null

    // The annotation targets the getter because data binding finds bindable properties through
    // their getters. It starts as null, which is distinct from false.
    @get:Bindable
    var viewMapButtonState: Boolean? = null

    @get:Bindable
    var yourUsualsViewMetric: Boolean = false

    var totalUncheckedBPNAndFFTCount = 0

    var updatedNewList: List<BaseUiModel> = emptyList()

    // Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
    // be set before any retry path reads it.
    lateinit var dataModelForRetry: MyListBaseUiModel

    val isMyListProgressBarShown: MutableLiveData<ProgressBarData> = MutableLiveData()

    companion object {
        // Lives in the companion object, so every instance of this view model shares one value,
        // and it outlives any single screen. It starts as an empty string.
        var onlineLastOrderDate: String = ""
    }

    var updateCheckedUIJob: Job? = null

    val _isApiLoading: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>()

    // A snapshot state list makes Compose recompose when items are added or removed.
    val _swapProductDataStateList: SnapshotStateList<ProductModel> = mutableStateListOf()

    // Returns the same list instance as the backing property, so a write through either name is
    // seen by Compose readers of both.
    val swapProductDataStateList: SnapshotStateList<ProductModel>
        get() = _swapProductDataStateList

    val _searchProductStateList: SnapshotStateList<ProductModel> = mutableStateListOf()

    var deletedItemList: List<String> = emptyList()

    // Starts with all pills shown.
    var itemSelectionType: PillsShowTypes = PillsShowTypes.ALL

    val isAggregateTabAddAnItemFabEnabled: ObservableBoolean = ObservableBoolean()

    var minDisplayDays = 0

    var previousMyListType: MyListTypes = MyListTypes.CATEGORY

    var phoneNumberUsedInStore: String = ""

    var sortBy: String = ""

    var refineApplied: MutableLiveData<Boolean> = MutableLiveData()

    var isSameItemDeletedLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var _removeClickEvent: MutableLiveData<String> = MutableLiveData()

    val _progressSpinnerStatus: MutableLiveData<Boolean> = MutableLiveData()

    val viewSimilarLiveData: LiveData<String> = MutableLiveData<String>()

    var selectedSwapItemLiveData: MutableLiveData<ProductModel> = MutableLiveData()

    var previousSelectedSwapItemLiveData: MutableLiveData<Int> = MutableLiveData()

    var itemCount: MutableLiveData<String> = MutableLiveData()

    val _emptyProductList: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val textColor: Int = 0

    enum class PillsShowTypes {
        ALL, ITEMS, DEALS
    }

    enum class MyListTypes {
        CATEGORY, STORE_AISLES, MOST_RECENT
    }

    // As a data class, two details are equal only when both position and item are equal.
    data class CheckedItemDetail(val position: Int, val item: MyListBaseUiModel)

}
