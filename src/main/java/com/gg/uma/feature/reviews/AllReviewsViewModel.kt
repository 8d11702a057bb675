/*
 * Loads a product's reviews one page at a time through ReviewsUseCase and merges each page into
 * the list that reviewsLiveData publishes. It also reports emptiness, spinner state, API status
 * and a search result count through separate observables. Callers set the product ids, merchantId,
 * sort, filter and searchQuery before calling fetchAllReviewsDetails, which builds its request
 * from them and writes pagingFrom and isLastPage back for the next call. clearReviews resets
 * paging and bumps a generation counter, so a first page fetched before the reset is dropped.
 * Votes pass a network check event and then a liveData builder, and single reviews are fetched by
 * id.
 */
package com.gg.uma.feature.reviews

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.feature.reviews.model.ProductReviewDetailResponse
import com.gg.uma.feature.reviews.model.ProductReviewRequest
import com.gg.uma.feature.reviews.model.ProductReviewVoteRequest
import com.gg.uma.feature.reviews.repository.ReviewsRepositoryImpl
import com.gg.uma.feature.reviews.usecase.ReviewsUseCase
import com.gg.uma.feature.reviews.usecase.ReviewsUseCaseImpl
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AllReviewsViewModel(private val reviewsUseCase: ReviewsUseCase) : BaseViewModel() {

    var isFromMarketplace: Boolean = false
    var isFromWine: Boolean = false
    /**
     * Also passed to ReviewsDataMapper, and decides whether the search count text is rebuilt after
     * each fetch.
     */
    var searchCTA: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.searchCTA)
        }
    var clearSearchCTA: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.clearSearchCTA)
        }
    var searchResult: Boolean = false
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.searchResult)
        }

    /**
     * These three flags decide whether a fetch posts to apiStatusLiveData; a fetch reads them when
     * it starts and clears them once its response is handled.
     */
    var observeForProductDetailPage: Boolean = false
    var observeForSearchOption: Boolean = false
    var observeForSortAndFilterByOption: Boolean = false

    /**
     * True when any of the three observe flags is set.
     */
    fun observeOlyForPdpSortFilterAndSearchOpt(): Boolean {
       return observeForProductDetailPage || observeForSortAndFilterByOption || observeForSearchOption
    }

    /**
     * Fired by submitProductReviewVoteDetails only when the network is available; the vote itself
     * is sent by observeProductReviewVote.
     */
    val reviewVoteCTA by lazy { SingleLiveEvent<Any>() }

    /**
     * Set after each response that has a body; true when the current page number equals
     * pagesTotal.
     */
    var isLastPage = false
    var productName = ""
    var productImageUrl = ""
    var productId = ""
    var productUpcId = ""
    var productBpnId = ""

    /**
     * Start offset sent with the request; after a response it becomes currentPageNumber times
     * pageSize, so page 2 with pageSize 25 gives 50.
     */
    var pagingFrom = 0
    var pageSize = 25
    var sort = ""
    var filter = ""
    /**
     * Only first pages are added here; later pages are merged into a copy of the published list
     * instead.
     */
    private val allReviewsList = mutableListOf<BaseUiModel>()
    /**
     * Incremented by clearReviews; a fetch keeps the value it saw at launch and drops its first
     * page if the counter has changed since.
     */
    private var fetchGeneration = 0

    //Review vote parameters
    var ugcId = ""
    var createdDate = ""
    /**
     * Sent with both the reviews request and the vote request.
     */
    var merchantId = ""
    var voteType = ""

    //Query Parameter
    var searchQuery = ""
        set(value) {
            field = value
        }
    /**
     * Filled from the reviews_search_query plural with totalResults as the count and searchQuery
     * as an argument, or "" when totalResults is null.
     */
    var totalSearchResultsCount = ""
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalSearchResultsCount)
        }

    private val _reviewsLiveData: MutableLiveData<RecyclerDataWrapper> = MutableLiveData()
    val reviewsLiveData: LiveData<RecyclerDataWrapper>
        get() = _reviewsLiveData

    private val _reviewDetailLiveData by lazy { SingleLiveEvent<DataWrapper<ProductReviewDetailResponse>>() }
    val reviewDetailLiveData: SingleLiveEvent<DataWrapper<ProductReviewDetailResponse>>
        get() = _reviewDetailLiveData

    private val _progressProductsSpinnerStatus: MutableLiveData<Boolean> = MutableLiveData()
    val progressProductsSpinnerStatus: LiveData<Boolean>
        get() = _progressProductsSpinnerStatus

    private val _apiStatusLiveData = SingleLiveEvent<DataWrapper<Any>>()
    val apiStatusLiveData: SingleLiveEvent<DataWrapper<Any>>
        get() = _apiStatusLiveData

    private val _emptyReviewsResultsLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val emptyReviewsResultsLiveData: LiveData<Boolean>
        get() = _emptyReviewsResultsLiveData

    //Method to clear reviews details from view-model
    fun clearReviews() {
        // Bumping before clearing makes an in-flight first page skip its add, so the list is not
        // refilled with results for the old sort, filter or search.
        fetchGeneration++
        allReviewsList.clear()
        pagingFrom = 0
        isLastPage = false
        // Sort and filter are reset here, so they must be set again after clearing and before the
        // next fetch.
        filter = ""
        sort = ""
        // Uses value rather than postValue, so clearReviews must be called on the main thread.
        _emptyReviewsResultsLiveData.value = false
        //reset boolean value for observer
        observeForSortAndFilterByOption = false
        // observeForProductDetailPage is left as is; only a completed fetch clears it.
        observeForSearchOption = false
    }

    //Method to fetch product reviews details
    fun fetchAllReviewsDetails() {
        // Set synchronously, so this must be called on the main thread; both the Success and Error
        // branches post false.
        _progressProductsSpinnerStatus.value = true
        // Captured before launch, so a flag changed during the request does not change what this
        // response reports.
        val observeStatus = observeOlyForPdpSortFilterAndSearchOpt()
        val generation = fetchGeneration
        viewModelScope.launch(Dispatchers.IO){
            // These fields are read when the IO coroutine runs, not at the moment of the call.
            val productReviewRequest = ProductReviewRequest(productUpcId, productBpnId, merchantId, pagingFrom, pageSize, filter, sort, searchQuery)
            when (val response = reviewsUseCase.fetchProductReviews(productReviewRequest)) {
                is ApiNetworkResult.Success -> {
                    _progressProductsSpinnerStatus.postValue(false)
                    response.response?.let {
                        // Missing paging yields page 0, which sends pagingFrom back to 0.
                        val from = it.paging?.currentPageNumber ?: 0
                        pagingFrom = from * pageSize
                        val reviewsData = ReviewsDataMapper().getReviewsUiData(it, productName, productImageUrl, searchCTA, productId)
                        if (reviewsData.isNotEmpty()) {
                            // Page 1 is added to allReviewsList on the main thread; any other page
                            // copies the published list and appends to the copy.
                            if (it.paging?.currentPageNumber == 1) {
                                launch(Dispatchers.Main) {
                                    // Skips this page when clearReviews ran after this fetch
                                    // started.
                                    if (generation == fetchGeneration) {
                                        allReviewsList.addAll(reviewsData)
                                        _reviewsLiveData.value = RecyclerDataWrapper(allReviewsList)
                                    }
                                }
                            } else {
                                // A new ArrayList, so the posted wrapper holds a different list
                                // object from the one currently shown.
                                val list = ArrayList<BaseUiModel>()
                                list.clear()
                                // Reads the list currently set on reviewsLiveData as the base for
                                // this page.
                                _reviewsLiveData.value?.dataList?.let {
                                    list.addAll(it)
                                }
                                list.addAll(reviewsData)
                                _reviewsLiveData.postValue((RecyclerDataWrapper(list)))
                            }
                        }

                        //set the empty reviews results flag
                        if (it.paging?.currentPageNumber == 1 && it.paging.totalResults == 0) {
                            _emptyReviewsResultsLiveData.postValue(true)
                        } else {
                            _emptyReviewsResultsLiveData.postValue(false)
                        }
                        // Zero results and zero pages are reported as SUCCESS carrying the load
                        // error text rather than data.
                        if(it.paging?.totalResults == 0 && it.paging?.pagesTotal == 0){
                            if (observeStatus) {
                                _apiStatusLiveData.postValue(
                                        DataWrapper(
                                                data = null,
                                                status = DataWrapper.STATUS.SUCCESS,
                                                message = Settings.GetSingltone().appContext.resources.getString(R.string.review_load_error_text)
                                        )
                                )
                            }
                        }
                        else{
                            if (observeStatus) {
                                // A non-empty result set is passed as data; an empty or null one
                                // gets the load error text, still with SUCCESS status.
                                val wrapperData: DataWrapper<Any> = if (it.results.isNullOrEmpty()) {
                                    DataWrapper(
                                            data = null,
                                            status = DataWrapper.STATUS.SUCCESS,
                                            message = Settings.GetSingltone().appContext.resources.getString(R.string.review_load_error_text)
                                    )
                                } else {
                                    DataWrapper(
                                            data = it,
                                            status = DataWrapper.STATUS.SUCCESS,
                                    )
                                }
                                _apiStatusLiveData.postValue(wrapperData)
                            }
                        }
                        // For example, totalResults 3 picks the plural form for 3 and inserts 3
                        // and searchQuery into the text.
                        if (searchCTA) {
                            val reviewStringCount = it.paging?.totalResults?.let{
                                val activeOrdersMessage = Settings
                                        .GetSingltone()
                                        .appContext
                                        .resources
                                        .getQuantityString(
                                                R.plurals.reviews_search_query,
                                                it,
                                                it,
                                                searchQuery
                                        )
                                return@let activeOrdersMessage

                            }
                            totalSearchResultsCount = reviewStringCount ?: ""
                        }
                        // Page 3 with pagesTotal 3 gives true; missing paging gives false, and a
                        // null page number compares as 0.
                        isLastPage = it.paging?.let { paging -> (paging.currentPageNumber ?: 0) == paging.pagesTotal } ?: false
                    } ?: run {
                        // A null body leaves the list, pagingFrom and isLastPage unchanged and
                        // reports the load error text as SUCCESS.
                        if (observeStatus) {
                            _apiStatusLiveData.postValue(
                                    DataWrapper(
                                            data = null,
                                            status = DataWrapper.STATUS.SUCCESS,
                                            message = Settings.GetSingltone().appContext.resources.getString(R.string.review_load_error_text)
                                    )
                            )
                        }
                    }
                }
                is ApiNetworkResult.Error -> {
                    // An error reports FAILED and keeps the list and paging fields, so the same
                    // offset is requested again on the next fetch.
                    _progressProductsSpinnerStatus.postValue(false)
                    if (observeStatus) {
                        _apiStatusLiveData.postValue(
                                DataWrapper(
                                        data = null,
                                        status = DataWrapper.STATUS.FAILED,
                                        message = Settings.GetSingltone().appContext.resources.getString(R.string.review_load_error_text)
                                )
                        )
                    }
                }
            }
            //reset boolean value for observer
            observeForProductDetailPage = false
            // Runs after every outcome, including a null body or an error, so the next fetch
            // reports status only if a flag is set again.
            observeForSortAndFilterByOption = false
            observeForSearchOption = false
        }
    }

    //Method to submit product review vote details
    fun submitProductReviewVoteDetails() {
        if (Utils.isNetworkAvailable()) {
            // Only signals the view; no request is made here.
            reviewVoteCTA.call()
        } else {
            Utils.showNetworkNotAvailableError()
        }
    }

    //Method to submit the product review vote and observe its result
    fun observeProductReviewVote(): LiveData<DataWrapper<String>> = liveData {
        // The vote fields are read when the builder runs, once the returned LiveData becomes
        // active; each call returns a new LiveData and sends a new request.
        val response = reviewsUseCase.submitProductReviewVote(ProductReviewVoteRequest(ugcId, createdDate, merchantId, voteType))
        emit(response)
    }

    //Track the all reviews screen load with the product id
    fun trackStateScreenLoad() {
        val reportData = hashMapOf<DataKeys, Any>()
        // The product id is the only value sent with the ALL_REVIEW_SCREEN_LOAD state.
        reportData[DataKeys.PRODUCT] = productId
        AnalyticsReporter.trackState(
                AnalyticsScreen.ALL_REVIEW_SCREEN_LOAD,
                reportData
        )
    }

    //Call product review details from review id
    fun fetchReviewDetailsFromReviewId(merchantId: String, reviewId: String) {
        doInIo {
            // The merchantId parameter shadows the field, so the field is not used here; the
            // response is posted to reviewDetailLiveData as it comes, success or not.
            val response = reviewsUseCase.fetchReviewDetailsFromReviewId(merchantId, reviewId)
            _reviewDetailLiveData.postValue(response)
        }
    }

    class Factory : ViewModelProvider.Factory {

        /**
         * One use case per factory instance, shared by every view model that factory creates.
         */
        val reviewsUseCase: ReviewsUseCaseImpl = ReviewsUseCaseImpl(ReviewsRepositoryImpl())

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns an AllReviewsViewModel whatever modelClass asks for; the unchecked cast only
            // holds when that class is requested.
            return AllReviewsViewModel(reviewsUseCase) as T
        }
    }
}
