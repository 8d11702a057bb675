/*
 * Loads the signed-in user's clipped deals, grouped by category, and exposes them to the UI. It
 * publishes the category list, the total deal count and a progress flag through LiveData, and
 * loading and visibility flags through bindable properties. Construction starts a fetch only for a
 * logged-in user. getClippedDeals checks the network, resolves the last synced store id, then
 * collects a flow whose successful results are sorted and published. onClick turns item taps into
 * screen navigation events and records which position to focus; uiModelList is the shared backing
 * list behind the count and getUiModelListState.
 */
package com.gg.uma.feature.wallet.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.mylist.usecase.IShoppingListUseCase
import com.gg.uma.feature.wallet.model.ClippedDealUiModel
import com.dornerel.coreui.util.NetworkUtil
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.ClippedDealsCategoryPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.util.Settings
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * this class responsibile to perform get call on clipped deals by coroutines
 */
class ClippedDealsViewModel(
    private val context: Context,
    private val shoppingListUseCase: IShoppingListUseCase,
    private val dealsUseCase: DealsUseCase,
) : BaseViewModel(), OnClick<Any> {

    /**
     * The same list instance is cleared and refilled on each successful fetch and then posted as
     * the LiveData value, so observers receive this one reference every time.
     */
    private var uiModelList = arrayListOf<BaseUiModel>()
    private val _clippedDealsListLiveData = MutableLiveData<List<BaseUiModel>>()
    private val _clippedDealCountsLiveData = MutableLiveData<Int>()
    private val _hideProgressLiveData = MutableLiveData<Boolean>()
    val clippedDealsListLiveData: LiveData<List<BaseUiModel>>
        get() = _clippedDealsListLiveData
    val clippedDealCountsLiveData: LiveData<Int>
        get() = _clippedDealCountsLiveData
    val hideProgressLiveData: LiveData<Boolean>
        get() = _hideProgressLiveData
    /**
     * The value -1 means no position is pending; onClick sets it from the tapped item and
     * resetFocusPosition restores -1.
     */
    var positionToFocus = -1

    @get:Bindable
    var clippedDealsLoadingState = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.clippedDealsLoadingState)
        }

    /**
     * Reads the stored preference on every access instead of caching it, and has no setter that
     * notifies bindings.
     */
    @get:Bindable
    val isExpandState: Boolean
        get() {
            val settings = Settings.GetSingltone()
            val appContext = settings.appContext
            return ClippedDealsCategoryPreferences.getInstance(
                appContext
            ).isExpandStatus
        }

    @get:Bindable
    var isClippedNavigationVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.clippedNavigationVisible)
        }

    @get:Bindable
    var isClippedDealsExpandCollapseVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.clippedDealsExpandCollapseVisible)
        }

    init {
        val sharedPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        // A logged-out user gets no automatic fetch; getClippedDeals can still be called directly.
        if (sharedPreferences.isLoggedIn)  getClippedDeals()

    }

    /**
     *  This method fetches the clipped deals on the availability of internet
     */
    fun getClippedDeals() {
        // Offline, nothing is launched: progress is hidden and the internet error string is posted
        // instead.
        if (NetworkUtil.isNetworkAvailable(context)) {
            // Hides the expand/collapse control and shows progress before the request, so stale
            // controls are not shown while loading.
            isClippedDealsExpandCollapseVisible = false
            _hideProgressLiveData.value = false
            viewModelScope.launch {
                val storeId = shoppingListUseCase.fetchLastSyncedStoreId()
                // With no synced store id the fetch ends quietly, with progress hidden and no
                // error message posted.
                if (storeId == null) {
                    _hideProgressLiveData.value = true
                    clippedDealsLoadingState = false
                    return@launch
                }
                shoppingListUseCase.fetchCategoryClippedDeals(storeId).flowOn(Dispatchers.IO)
                    .let {
                        // Every emitted resource hides progress and clears the loading state, not
                        // just the final one.
                        it.collect { resource ->
                            _hideProgressLiveData.value = true
                            if (resource?.status == Status.SUCCESS) {
                                resource.data?.let { clippedDeals ->
                                    clippedDeals.forEach {
                                        try {
                                            // Orders each category's deals by expiry, parsed as
                                            // MM/dd/yyyy, so that comparison is by date and not by
                                            // text. If any expiry fails to parse, that category's
                                            // sort is abandoned and its deals keep the order they
                                            // arrived in.
                                            it.dealsList =
                                                (it.dealsList as List<DealUiModel>).sortedBy { dealsUiModel ->
                                                    SimpleDateFormat(
                                                        "MM/dd/yyyy",
                                                        Locale.US
                                                    ).parse(dealsUiModel.expiry)
                                                }
                                        } catch (exp: Exception) {
                                            exp.printStackTrace()
                                        }
                                    }
                                    // Clearing first makes each success replace the earlier
                                    // results instead of appending to them.
                                    uiModelList.clear()
                                    uiModelList.addAll(clippedDeals)
                                    _clippedDealsListLiveData.value = uiModelList
                                    // The count is the total number of deals across all
                                    // categories, not the number of categories; for example,
                                    // categories holding 2 and 3 deals give 5.
                                    _clippedDealCountsLiveData.value =
                                        fetchClippedDealsCount(uiModelList as List<ClippedDealUiModel>)
                                    // The expand/collapse control is shown only when at least one
                                    // category was loaded.
                                    isClippedDealsExpandCollapseVisible = !getUiModelListState()
                                }
                            } else {
                                // On failure uiModelList is untouched, so control visibility
                                // follows whatever the previous successful fetch left.
                                isClippedDealsExpandCollapseVisible = !getUiModelListState()
                                errorMessageLiveData.value = "Generic Error Action"
                            }
                            clippedDealsLoadingState = false
                        }
                    }
            }
        } else {
            _hideProgressLiveData.value = true
            errorMessageLiveData.value = context.getString(R.string.internet_not_enabled)
        }
    }

    /**
     *  This method fetches the total clipped deals
     */

    private fun fetchClippedDealsCount(clippedDeals: List<ClippedDealUiModel>): Int {
        // A category whose dealsList is null adds 0 to the total.
        var clippedDealsCount = 0
        clippedDeals.forEach {
            clippedDealsCount += it.dealsList?.size ?: 0
        }
        return clippedDealsCount
    }

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        // The tag string decides the route; an unmatched tag does nothing, and positionToFocus
        // stays unchanged.
        when (tag) {
            "CLIPPED_DEALS_DEPARTMENT_EXPANDED" -> {
                // The bundle carries the ids of every deal in the tapped category under
                // "CategoryDeals" and the category name under "type".
                positionToFocus = pos
                screenNavigationLiveData.value =
                    ScreenNavigation(3003, Bundle().apply {
                        putStringArrayList(
                            "CategoryDeals",
                            (dataModel as ClippedDealUiModel).dealsList?.map { (it as DealUiModel).id } as ArrayList<String>
                        )
                        putString(
                            "type", dataModel.categoryName
                        )
                    })
            }
            "OFFER_CARD_DETAILS" -> {
                positionToFocus = pos
                val dealDetailsUiModel = dataModel as DealUiModel
                // The navigation string in DealsUtils is set only for deals not on the bonus path;
                // otherwise its previous value is left in place.
                if (!dealDetailsUiModel.isBonusPath)
                    DealsUtils.clippedDealsViewEligibleItemsNav =
                        "cta:deals:clipped-deals|link|offer-details"
                screenNavigationLiveData.value =
                    ScreenNavigation(3002, Bundle().apply {
                        putParcelable(
                            "data_model", dealDetailsUiModel
                        )
                    })
            }

            "CLIP_DEAL_TAG" -> {
                // The checks run in priority order. An achieved fresh-pass bonus wins first, then
                // a behavioral challenge. Any other deal opens details the same way as
                // OFFER_CARD_DETAILS, but with a different navigation string and without updating
                // positionToFocus.
                if ((dataModel as DealUiModel).isFreshPassBonusPath && dataModel.isChallengeAchieved)
                    screenNavigationLiveData.value =
                        ScreenNavigation(3094)
                else if (dataModel.isBehavioralChallenge)
                    screenNavigationLiveData.value =
                        ScreenNavigation(
                            3079,
                            Bundle().apply { putParcelable("data_model", dataModel) })
                else {
                    if (!(dataModel.isBonusPath))
                        DealsUtils.clippedDealsViewEligibleItemsNav =
                            "cta:deals:clipped-deals|button|view-eligible-items"
                    screenNavigationLiveData.value =
                        ScreenNavigation(3002, Bundle().apply {
                            putParcelable(
                                "data_model", dataModel
                            )
                        })
                }
            }

        }
    }

    /**
     * Returns true when no categories are held, whether because nothing has loaded yet or because
     * the last success was empty.
     */
    fun getUiModelListState(): Boolean {
        return uiModelList.isEmpty()
    }

    fun resetFocusPosition() {
        positionToFocus = -1
    }
}
