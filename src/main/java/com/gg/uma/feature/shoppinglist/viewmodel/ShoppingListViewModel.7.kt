package com.gg.uma.feature.shoppinglist.viewmodel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.mylist.MyListUiModel
import com.gg.uma.feature.mylist.model.AutoCompleteItem
import com.gg.uma.feature.mylist.model.MyListBaseUiModel
import com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel
import com.gg.uma.feature.mylist.model.MyListEmailModel
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.model.MyProductListUiModel
import com.gg.uma.feature.mylist.repository.MyListSyncProductRepositoryImpl
import com.gg.uma.feature.mylist.usecase.MyListPersonalizationUseCase
import com.gg.uma.feature.mylist.usecase.ShoppingListUseCase
import com.gg.uma.feature.shoppinglist.model.ShoppingListDataModel
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductListResultsListener
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.doInIo

class ShoppingListViewModel(
    internal val shoppingListUseCase: ShoppingListUseCase,
    internal val myListSyncProductRepositoryImpl: MyListSyncProductRepositoryImpl,
    private val myListPersonalizationUseCase: MyListPersonalizationUseCase
) : BaseViewModel(), OnClick<BaseUiModel>, ProductListResultsListener {

    private val _progressSpinnerStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private val showListToolDialog: SingleLiveEvent<MyListToolUiModel> = SingleLiveEvent()

    private val dismissListToolDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()

    internal val myListDataList: MutableList<BaseUiModel> = mutableListOf()

    private var shareProductList: Boolean = false

    private var isFromProduct: Boolean = false

    private val emailMyListLiveData: SingleLiveEvent<MyListEmailModel> = SingleLiveEvent()

    private var quickAddSuggestionsList: List<ProductModel> = emptyList()

    private val _quickAddLiveData: MutableLiveData<List<ProductModel>> = MutableLiveData()

    var shoppingListDataModel: ShoppingListDataModel? = null

    /**
     * Marks each quick-add suggestion as added to or checked in the list, based on the
     * synced list items, then posts the eligible suggestions and toggles the quick basket banner.
     */
    fun updateQuickListSuggestions() {
        // Runs off the main thread, which is why results go out with postValue.
        doInIo {
            // With no suggestions nothing is posted, so the banner and the quick-add LiveData keep
            // their previous state.
            if (quickAddSuggestionsList.isEmpty()) {
                return@doInIo
            }
            // Keyed by bpn, with a missing bpn stored under an empty key; when two entries share a
            // bpn, the last one wins. The list id is passed only with custom lists enabled, and
            // null otherwise.
            val myListSyncEntityMap =
                myListSyncProductRepositoryImpl.fetchAllFromMyListSyncDB(if (MyListFeatureFlagUtils.isCustomListV1Enabled()) shoppingListDataModel?.listId else null).associate { (it.bpn ?: "") to it }
            // The suggestion models are changed in place before filtering, so the eligibility
            // check sees the current added and checked flags.
            quickAddSuggestionsList.forEach { productModel ->
                productModel.isAddedToProductList = myListSyncEntityMap.containsKey(productModel.id)
                productModel.isItemCheckedInList = myListSyncEntityMap[productModel.id]?.checked ?: false
            }
            val outOfTheEligibleSuggestions =
                myListPersonalizationUseCase.getEligibleQuickListSuggestions(
                    quickAddSuggestionsList
                )
            setShowQuickBasketBanner(outOfTheEligibleSuggestions.isNotEmpty())
            _quickAddLiveData.postValue(outOfTheEligibleSuggestions)
        }
    }

    // Out-of-stock product items across all lists
    private val allOutOfStockItems: List<MyListBaseUiModel>
        get() = myListDataList.filterIsInstance<MyListUiModel>()
            .flatMap { list -> list.itemList.filterIsInstance<MyListBaseUiModel>() }
            .filter { it is MyProductListUiModel && it.isItemOutOfStock }

    fun emailProductList() {
        // The flag ties the email to an explicit share action and is reset so a repeated call does
        // not send the list again.
        if (shareProductList) {
            emailMyListLiveData.postValue(shoppingListUseCase.getProductListEmailContent(myListDataList.filterIsInstance<MyListUiModel>()))
            shareProductList = false
            _progressSpinnerStatus.postValue(false)
        }
    }

    override fun onClick(view: View, dataModel: BaseUiModel?) {
        // With custom lists, the active list is saved to preferences before the click is handled.
        if (isFromProduct && MyListFeatureFlagUtils.isCustomListV1Enabled()) {
            ShoppingListUtils.setActiveShoppingListInfoInPreferences(shoppingListDataModel)
        }
        when {
            (view.id == R.id.tv_remove_deal_item || view.id == R.id.tv_remove_my_list_item_card) && dataModel is MyListBaseUiModel -> {
                deleteSelectedListItem(listOf(dataModel))
            }

            view.id == R.id.ivCancelOutOfStock -> {
                removeAllOOSItems()
            }

            view.id == R.id.btn_uncheck_all_from_list -> {
                unCheckAllClickEvent.call()
            }

            dataModel is MyListToolUiModel -> {
                val model = (dataModel as MyListToolUiModel)
                // Tools are matched by their localized title; a title not listed here does
                // nothing.
                when (model.title) {
                    BannerUtils.getString(R.string.share_item) -> {
                        _progressSpinnerStatus.postValue(true)
                        shareProductList = true
                        emailProductList()
                        // The tool dialog is closed once the share request is sent.
                        dismissListToolDialog.postValue(true)
                    }
                    BannerUtils.getString(R.string.sync),
                    BannerUtils.getString(R.string.uncheck_all_items),
                    BannerUtils.getString(R.string.delete_checked_items),
                    BannerUtils.getString(R.string.delete_all_items),
                    BannerUtils.getString(R.string.rename_list),
                    BannerUtils.getString(R.string.delete_list),
                    BannerUtils.getString(R.string.email_list) -> {
                        dismissListToolDialog.postValue(true)
                        showListToolDialog.postValue(model)
                    }
                }
            }

            view.id == R.id.cv_small_banner -> {
                val dataModel = dataModel as? AEMZoneUiModel
                dataModel?.run {
                    googleAdObject?.performClick("")
                    handleCommonCTALinkTypeClick(this)
                }
            }
        }

        // Checked after the when block, so an AutoCompleteItem is clipped whatever view was
        // clicked.
        if (dataModel is AutoCompleteItem) {
            clipOffer(
                dataModel,
                getCategoryIds()[getCategories().indexOf(dataModel.category)]
            )
        }
    }

    override fun <T> viewAllProducts(clickType: ClickType, dataModel: T) {
        (dataModel as? MyListDealsWithEligibleItemsUiModel)?.run {
            // Uses setValue, so this must run on the main thread; other model types are ignored.
            screenNavigationLiveData.value = ScreenNavigation(
                3002, Bundle().apply {
                    putParcelable(
                        "data_model", mapToMyListDealsUiModel()
                    )
                }
            )
        }
    }
}
