/*
 * Loads reward points history page by page through the injected use case and exposes it to Compose
 * as an observable list plus a list state. Each successful call to getRewardPointsHistoryData that
 * does not produce the empty state appends a page and advances pageNumber and defaultQuotient
 * together. getShowXMoreRowsCtaText compares that counter with totalElements to label the next
 * load. A separate path maps loyalty hub content stored in preferences into an RsHistoryUiModel.
 */
package com.gg.uma.feature.reward.viewmodel

import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.Status
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.reward.uimodel.RewardsHistoryListState
import com.gg.uma.feature.reward.uimodel.RsHistoryListItemUiModel
import com.gg.uma.feature.reward.uimodel.RsHistoryListModel
import com.gg.uma.feature.reward.uimodel.RsHistoryUiModel
import com.gg.uma.feature.reward.usecase.RewardPointsHistoryUseCase
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.launch

class RewardsPointsHistoryViewModel(private val rewardsHistoryUseCase: RewardPointsHistoryUseCase) :
    BaseViewModel(), OnClick<Any> {
    /**
     * Counts loaded pages alongside pageNumber, and getShowXMoreRowsCtaText compares it with
     * totalElements divided by pageSize.
     */
    var defaultQuotient: Int = 0
    var pageNumber: Int = 0
    /**
     * Stays null until the first successful response, then holds the total item count reported by
     * that response.
     */
    var totalElements: Int? = null

    val rsHistoryDataList = mutableStateListOf<RsHistoryListItemUiModel>()
    var rsHistoryDataListState by mutableStateOf(RewardsHistoryListState.SUCCESS)


    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
        TODO("Not yet implemented")
    }


    companion object {
        const val pageSize = 10
    }


    // fetch data from local session
    val aemPreferences: AEMAppLoyaltyHubPreference by lazy {
        AEMAppLoyaltyHubPreference(
            Settings.GetSingltone().getAppContext()
        )
    }

    val loyaltyHubDataMapper: LoyaltyHubDataMapper by lazy {
        LoyaltyHubDataMapper(Settings.GetSingltone().getAppContext())
    }

    fun getRsHistoryUiModel(): RsHistoryUiModel? {
        return loyaltyHubDataMapper.mapRsHistoryToUiModel(aemPreferences.getAEMLoyaltyHubData())
    }

    fun getRewardPointsHistoryData(){
        viewModelScope.launch{
            rsHistoryDataListState = RewardsHistoryListState.LOADING
            // Requests the page at pageNumber with pageSize items. A null result falls into the
            // error branch below, because its status is not SUCCESS.
            val result = rewardsHistoryUseCase.getRewardsHistoryData(pageNumber, pageSize)
            if (result?.status == Status.SUCCESS) {
                val rsHistoryListModelOptional = result?.data as RsHistoryListModel?
                val list : List<RsHistoryListItemUiModel>? = rsHistoryListModelOptional?.list
                totalElements = rsHistoryListModelOptional?.totalElements

                // Only an empty first page sets EMPTY. An empty later page still advances both
                // counters and sets SUCCESS.
                if((list.isNullOrEmpty()) && (pageNumber == 0)){
                    rsHistoryDataListState = RewardsHistoryListState.EMPTY
                }else{
                    pageNumber++
                    defaultQuotient++
                    list?.let { rsHistoryDataList.addAll(it) }
                    rsHistoryDataListState = RewardsHistoryListState.SUCCESS
                }
            } else {
                // When rows are already loaded, a failure is reported as PAGINATION_ERROR, so
                // callers can tell a failed next page from a failed first load, which sets ERROR.
                if (rsHistoryDataList.isNotEmpty()){
                    rsHistoryDataListState = RewardsHistoryListState.PAGINATION_ERROR
                }else{
                    rsHistoryDataListState = RewardsHistoryListState.ERROR
                }
            }
        }
    }

    /**
     * Works out how many rows the next load will add. With 25 total and pageSize 10, quotient is 2
     * and remainder 5, so after one page (defaultQuotient 1) it reports 10 and after two pages it
     * reports 5. Totals of 10 or fewer are reported as they are, and a null totalElements leaves
     * the count null.
     */
    fun getShowXMoreRowsCtaText(): String{
        var totalCount : Int? = null
        totalElements?.let {
            var remainder = it
            if (it > pageSize) {
                val quotient = it.div(pageSize)
                remainder = it.rem(pageSize)
                if (defaultQuotient < quotient) {
                    remainder = pageSize
                }
            }
            totalCount = remainder
        }

        val rs_show_x_more_rows = String.format(Settings.GetSingltone().getAppContext().getString(R.string.rs_show_x_more_rows),
            totalCount)

        return rs_show_x_more_rows
    }
}
