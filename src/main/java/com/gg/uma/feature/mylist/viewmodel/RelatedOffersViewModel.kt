/*
 * Fetches related offers for a query off the main thread into a master model, then filters that
 * master by a bindable search query into two recycler lists: the offers, and a single count entry.
 * Setting relatedOffersQuery triggers a fresh load, while editing relatedOffersSearchQuery
 * refilters the loaded master without fetching again. Filtering reads relatedOffersMasterData, so
 * it must run only after a load has assigned it.
 */
package com.gg.uma.feature.mylist.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.mylist.model.RelatedOffersUiModel
import com.dornerel.mcommerce.android.BR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RelatedOffersViewModel(
    context: Context,
    dealsUseCase: DealsUseCase,
    clipOfferUseCase: ClipOfferUseCase

) : DealsViewModel(dealsUseCase, clipOfferUseCase) {

    override val dealsUseCase = dealsUseCase

    /**
     * Holds the full unfiltered result of the last load, and every filter starts from it. Reading
     * it before the first load finishes throws, because it is lateinit.
     */
    lateinit var relatedOffersMasterData: BaseUiModel

    private var relatedOffersSearchJob: Job? = null

    private val relatedOffersList: MutableList<BaseUiModel> = mutableListOf()
    private val _relatedOffersLiveData =
        MutableLiveData(RecyclerDataWrapper(relatedOffersList))
    val relatedOffersLiveData: LiveData<RecyclerDataWrapper> get() = _relatedOffersLiveData

    /**
     * Holds at most one element, the deal count model from the latest filter.
     */
    private val relatedOffersCountList: MutableList<BaseUiModel> = mutableListOf()
    private val _relatedOffersCountLiveData =
        MutableLiveData(RecyclerDataWrapper(relatedOffersCountList))
    val relatedOffersCountLiveData: LiveData<RecyclerDataWrapper> get() = _relatedOffersCountLiveData

    var relatedOffersSearchQuery: String = ""
        @Bindable
        get
        set(query) {
            // Skipping an unchanged value avoids a redundant binding notification and a second
            // filtering pass.
            if (query != field) {
                field = query
                notifyPropertyChanged(BR.relatedOffersSearchQuery)
                searchRelatedOffers(query)
            }
        }

    /**
     * Unlike the search query, this setter reloads on every assignment, even when the value is the
     * same.
     */
    var relatedOffersQuery: String = ""
        set(query) {
            field = query
            loadRelatedOffers(query)
        }

    val _emptySearchResultsLiveData = MutableLiveData<Boolean>()
    val emptySearchResultsLiveData: LiveData<Boolean>
        get() = _emptySearchResultsLiveData

    fun loadRelatedOffers(query: String) {
        // Cancelling the running load means that only the latest query's result is assigned and
        // published.
        relatedOffersSearchJob?.cancel()
        relatedOffersSearchJob = viewModelScope.launch {
            relatedOffersMasterData = withContext(Dispatchers.IO) {
                dealsUseCase.getRelatedOffersSearchResults(query)
            }
            // Must follow the assignment above, because the setter filters the master data. If the
            // query equals the current one, the setter would not filter, so filtering is called directly.
            if (relatedOffersSearchQuery == query) searchRelatedOffers(query) else relatedOffersSearchQuery = query
            // This flag comes from the unfiltered master data, not the filtered list, so it is
            // true only when the load itself returned nothing.
            _emptySearchResultsLiveData.value = ((relatedOffersMasterData as RelatedOffersUiModel).data).isEmpty()
            _refreshRelatedOffersList.postValue(true)
        }
    }

    fun searchRelatedOffers(query: String) {
        // Both lists are cleared and refilled in place, then wrapped in new RecyclerDataWrapper
        // objects so that observers receive a fresh value each time.
        relatedOffersList.clear()
        relatedOffersCountList.clear()
        dealsUseCase.filterRelatedOffers(
            relatedOffersMasterData as RelatedOffersUiModel,
            query
        ).let {
            relatedOffersList.addAll(it.data)
            relatedOffersCountList.add(it.dealCount)
            _relatedOffersCountLiveData.value =
                RecyclerDataWrapper(relatedOffersCountList)
            _relatedOffersLiveData.value =
                RecyclerDataWrapper(relatedOffersList)
        }
    }
}
