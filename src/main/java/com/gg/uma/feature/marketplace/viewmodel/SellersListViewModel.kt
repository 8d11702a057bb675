/*
 * Builds and publishes the row list for the marketplace sellers screen and turns clicks on it into
 * navigation events. A loading row is added first, then fetchSellerListData gets seller sections
 * from the use case, reorders them, appends sections from a bundled JSON asset and maps each
 * section type to UI models. On failure the asset data alone is shown and an error status is
 * posted. All steps append to the single sellerListDataList, and each publish wraps that same
 * list, so the list must be reset (as initBlock and callApiOnRetry do) before a new fetch.
 */
package com.gg.uma.feature.marketplace.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.model.VerticalPaginationProgress
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.marketplace.model.SellerResponseItems
import com.gg.uma.feature.marketplace.uimodel.SellerListFAQHeaderUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListFAQSeeAllQuestionButtonUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListFAQUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListHeaderUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListValuePropositionUiModel
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.util.GeoLocUtils
import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AssetUtils
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * View model for seller list screen
 */
class SellersListViewModel(private val sellerUseCase: SellerUseCaseImpl) : BaseViewModel(), OnClick<Any> {

    /** Data list for RV */
    val sellerListDataList: MutableList<BaseUiModel> = mutableListOf()

    /**
     * Written with value in initBlock and in the bottom-sheet path, but with postValue in
     * removeProgressBar and callApiOnRetry, so posted updates reach observers after the
     * synchronous ones.
     */
    private val _sellerListLiveData = MutableLiveData<RecyclerDataWrapper>()
    val sellerListLiveData: LiveData<RecyclerDataWrapper> get() = _sellerListLiveData

    /**
     * Set with value, so navigation events must be raised on the main thread, which holds for the
     * click callbacks below.
     */
    private val screenNavigation = SingleLiveEvent<ScreenNavigation>()
    val screenNavigationObserver: LiveData<ScreenNavigation>
        get() = screenNavigation

    /** Data update observer to get the loading status */
    private val sellerListDataUpdated = SingleLiveEvent<Boolean>()
    /**
     * Set to true when setSellerListData finishes and to false on API failure; because the failure
     * branch then calls setSellerListData, observers there get false followed by true.
     */
    val sellerListDataUpdateObserver: LiveData<Boolean>
        get() = sellerListDataUpdated

    /** Live data for header title */
    val headerTitle = MutableLiveData<String>()

    /** For deeplink trigger **/
    var isMkpSellerLandingDeeplinkEnabled = false
    var isFromGlobalSearchToSellerLanding = false
    var isMkpPDPDeeplinkEnabled = false
    var isMkpCategoryAisleDeeplinkEnabled = false

    /** For cross-seller checks */
    var isNavCrossSellerEnabled = false

    /**
     * Both preference objects are built once from the application context; userPreferences
     * supplies the zip shown in the list header.
     */
    val userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    val deliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this runs before
     * _apiStatusLiveData below exists, and initBlock must not touch that field.
     */
    init {
        initBlock()
    }

    private val _apiStatusLiveData = SingleLiveEvent<DataWrapper<Any>>()

    val apiStatusLiveData : SingleLiveEvent<DataWrapper<Any>>
        get() = _apiStatusLiveData

    /**
     * Init block to set the progress bar on RV
     */
    private fun initBlock() {
        // This placeholder row shows loading; removeProgressBar later removes it by type, not by
        // position.
        sellerListDataList.add(VerticalPaginationProgress())
        _sellerListLiveData.value = RecyclerDataWrapper(sellerListDataList)
    }

    /**
     * Clears old rows and posts the emptied list, then re-adds the loading row and fetches again,
     * so a retry never appends onto stale rows.
     */
    fun callApiOnRetry() {
        if(sellerListDataList.isNotEmpty()) {
            sellerListDataList.clear()
            _sellerListLiveData.postValue(RecyclerDataWrapper(sellerListDataList))
        }
        initBlock()
        fetchSellerListData()
    }

    /**
     * Fetch seller list data
     */
     fun fetchSellerListData(isForBottomSheet : Boolean = false) {
        // The fetch runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            // Resolve the time zone first when none is stored yet
            if (DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone.isNullOrBlank()) {
                GeoLocUtils.getTimeZone()
            }

            // Suspends until the use case returns; only STATUS.SUCCESS takes the first branch, and
            // any other status takes the failure branch.
            val sellerListDataWrapper = sellerUseCase.fetchSellerListData()

            when (sellerListDataWrapper.status) {
                DataWrapper.STATUS.SUCCESS -> {
                    // If the payload is null, the let block is skipped: nothing is published, the
                    // loading row stays and no update event fires.
                    val sellerListItems = sellerListDataWrapper.data as SellerListDataResponse?
                    sellerListItems?.let {
                        // The scan below overwrites these on each match, so with several matching
                        // names the last match decides the index.
                        var isCapitalOneCategory = false
                        var capitalOneIndex = -1

                        /**
                         * Search the list for the item named by marketplace_seller_c
                         * and collect its index
                         */
                        it.items?.map { item ->
                            if (item?.itemName.equals(
                                    BannerUtils.getString(R.string.marketplace_seller_c),
                                    false
                                )
                            ) {
                                // indexOf returns the first element equal to item, and -1 only
                                // when items is null.
                                capitalOneIndex = sellerListItems.items?.indexOf(item) ?: -1
                                isCapitalOneCategory = true
                            }
                        }


                        /**
                         * If such an item was found, rotate the items from index 1
                         * up to that index by one position to the left
                         */
                        if (isCapitalOneCategory) {
                           // subList is a view, so rotating it reorders items in place. Example:
                           // [A, B, C, D] with the match at index 3 gives subList [B, C, D],
                           // rotated to [C, D, B], so the list becomes [A, C, D, B]. A match at
                           // index 0 gives an empty range and nothing moves.
                           Collections.rotate(sellerListItems.items?.subList(1, capitalOneIndex + 1), -1)
                        }

                        // The asset is read and parsed again on every call, including the failure
                        // path.
                        val sellerItemsHardcoded = getSellerDataFromAssets()

                        /**
                         * Adding the asset items at positions 3, 4 and 5 at the end of seller list
                         */
                        sellerListItems.items?.add(sellerItemsHardcoded.items?.get(3))
                        // get throws if the asset holds fewer than six sections. These rows are
                        // appended after the rotation, so it never moves them.
                        sellerListItems.items?.add(sellerItemsHardcoded.items?.get(4))
                        sellerListItems.items?.add(sellerItemsHardcoded.items?.get(5) ?: null)

                        // The bottom-sheet variant keeps only marketplace-seller sections and
                        // skips the header, FAQ and value-proposition rows.
                        if(isForBottomSheet) {
                            setSellerListDataForBottomSheet(sellerListItems)
                        } else {
                            setSellerListData(sellerListItems)
                        }
                    }
                }

                else -> {
                    // The loading row is removed before the asset fallback is added, so the
                    // fallback list shows without a spinner.
                    removeProgressBar()
                    sellerListDataUpdated.value = false
                    setSellerListData(getSellerDataFromAssets())
                    // The user sees a generic resource message, and the wrapper's error code is
                    // passed along as a string.
                    _apiStatusLiveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, Settings.GetSingltone().appContext.resources.getString(R.string.marketplace_page_load_common_err_msg), sellerListDataWrapper.errorCode.toString()))
                    LogAdapter.error(TAG, "Fetching Seller list data API fails")
                }
            }
        }
    }

    /**
     * Return seller data from the asset file
     */
    private fun getSellerDataFromAssets(): SellerListDataResponse {
        // A new Gson instance is made per call, and the whole asset is mapped onto
        // SellerListDataResponse.
        val gson = Gson()
        val json = AssetUtils.getJsonDataFromAsset(Settings.GetSingltone().appContext, "MKPSellerListData.json")
        return gson.fromJson(json, SellerListDataResponse::class.java)
    }

    /**
     *  method to update seller list data
     */
    private fun setSellerListData(sellerListItems: SellerListDataResponse) {

        // Sections are appended in list order; null sections and unknown type strings match no
        // branch and are skipped.
        sellerListItems.items?.forEach { sellerItems: SellerResponseItems? ->
            when (sellerItems?.type) {
                "marketplace-seller-listing" -> {
                    sellerItems.title?.let { headerTitle.value = it }
                    // The header uses the stored postal code when it is non-empty, and otherwise
                    // temporaryZip.
                    val zipCode = if (userPreferences.postalCode?.isNotEmpty() == true) {
                        userPreferences.postalCode
                    } else {
                        userPreferences.temporaryZip
                    }
                    sellerListDataList.add(
                        SellerListHeaderUiModel(
                            zipCode
                        )
                    )
                }
                "marketplace-seller" -> {
                    /** Configuring ui model  */
                    val mappedList = SellerListItemUiModel.parseSellerList(sellerItems.sellerList) ?: emptyList()
                    // The helper below is fed from a second parseSellerList call on the same
                    // sellerList, and this happens once per marketplace-seller section.
                    sellerListDataList.addAll(mappedList);

                    SellerDataHelper.setAllSellersList(
                        SellerListItemUiModel.parseSellerList(sellerItems.sellerList)
                            ?: emptyList()
                    )
                }

                "marketplace-seller-listing-faq-heading" -> {
                    sellerListDataList.add(SellerListFAQHeaderUiModel())
                }

                "marketplace-seller-listing-faq-content" -> {
                    /** Configuring ui model  */
                    val mappedList = SellerListFAQUiModel.parseContentBlockList(sellerItems.faqList) ?: emptyList()
                    sellerListDataList.addAll(mappedList)
                }

                "marketplace-seller-listing-see-all-faq" -> {
                    sellerListDataList.add(SellerListFAQSeeAllQuestionButtonUiModel())
                }

                "stacked-content-block" -> {
                    /** Configuring ui model  */
                    val mappedList = SellerListValuePropositionUiModel.parseContentBlockList(sellerItems.contentBlockList) ?: emptyList()
                    sellerListDataList.addAll(mappedList)
                }
            }
        }
        // The filled list is not published here; the postValue in removeProgressBar delivers it.
        sellerListDataUpdated.value = true
        removeProgressBar()
    }

    /**
     *  method to update seller list data for bottom sheet
     */
    private fun setSellerListDataForBottomSheet(sellerListItems: SellerListDataResponse) {
        sellerListItems.items?.forEach { sellerItems: SellerResponseItems? ->
            if (sellerItems?.type == "marketplace-seller") {
                /** Configuring ui model  */
                val mappedList = SellerListItemUiModel.parseSellerList(sellerItems.sellerList) ?: emptyList()
                // apply changes each model and returns it, so uiTypeFixedList holds the parsed
                // models with uiType forced to the list-item layout.
                val uiTypeFixedList = mappedList.map { sellerListItemUiModel ->
                    sellerListItemUiModel.apply {
                        uiType = R.layout.viewholder_sellerlist_item
                    }
                }
                sellerListDataList.addAll(uiTypeFixedList);

                SellerDataHelper.setAllSellersList(
                    uiTypeFixedList
                )
                // This is published once per seller section, and removeProgressBar then posts the
                // list again.
                _sellerListLiveData.value = RecyclerDataWrapper(sellerListDataList)
            }
        }
        removeProgressBar()
    }

    /**
     * Click listener for seller list item - navigate to respective seller landing page on click
     * Clicks are ignored when cross seller navigation is enabled
     * @param dataModel seller list item
     */
    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // While cross-seller navigation is set, seller clicks do nothing.
        if(!isNavCrossSellerEnabled) {
            // Only seller rows navigate; the selected model is stored in SellerDataHelper before
            // the event fires, so the destination can read it.
            if (dataModel is SellerListItemUiModel) {
                SellerDataHelper.setSelectedSellerItemUiModel(dataModel)
                screenNavigation.value = ScreenNavigation(R.id.action_mkpLandingFragmentV2_to_sellerLandingFragment)
            }
        }
    }

    /**
     * Handle the seller listing header view click
     *
     * @param view which holds click event.
     */
    override fun onClick(view: View, dataModel: Any?) {
        /** Clicks are ignored when cross seller navigation is enabled */
        if(!isNavCrossSellerEnabled) {
            // Dispatch is by view id only; dataModel is not read, and ids not listed here are
            // ignored.
            when (view.id) {
                R.id.iv_search, R.id.view_search -> {
                    screenNavigation.value = ScreenNavigation(R.id.action_mkpLandingFragmentV2_to_sellerSearchFragment)
                }

                R.id.btn_see_all_faqs -> {
                    screenNavigation.value = ScreenNavigation(R.id.action_homeFragment_to_umaWebview)
                }

                // This id comes from a different module's R class than the other branches.
                com.dornerel.andztp.R.id.img_cart -> {
                    // Navigation code for the cart page
                    screenNavigation.value = ScreenNavigation(3043)
                }
            }
        }
    }

    /**
     * Method to remove progress bar from RV
     */
    fun removeProgressBar() {
        // Every loading row is removed, not just the first, so repeated initBlock calls leave no
        // stray spinners.
        val itemsToRemove =
            sellerListDataList.filterIsInstance<VerticalPaginationProgress>().toList()
        sellerListDataList.removeAll(itemsToRemove)
        // The list is posted rather than set, so this can be called from any thread.
        _sellerListLiveData.postValue(RecyclerDataWrapper(sellerListDataList))
    }

    private companion object {
        // In the class, so it does not clash with the package's top-level TAG of SellerSearchViewModel.
        const val TAG = "SellersListViewModel"
    }
}
