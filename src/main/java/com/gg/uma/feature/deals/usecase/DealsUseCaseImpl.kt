/*
 * Turns offer, promo, BOGO and deals-hub data from the repositories into UI models for the deal
 * screens. Most flow-returning methods start from the inherited fetchCompanionOfferDataV3 stream
 * and hand it to a map extension together with this instance. Promo and BOGO calls instead return
 * a single Resource or DataWrapper. For these, the network is used when the last sync is old
 * enough or a refresh is forced; otherwise the local cache is read. Chip filtering compares offer
 * dates against day boundaries that are computed lazily, once, and then shared by every later
 * filter call on the instance.
 */
package com.gg.uma.feature.deals.usecase

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.usecase.BaseDealUseCase
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.gg.uma.feature.dashboard.home.datamapper.FeatureDataMapper
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.SavingsUiData
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.BogoDealsRepository
import com.gg.uma.feature.deals.repository.DealsRepository
import com.gg.uma.feature.deals.repository.PromoRepository
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.BrowseCategoryDealsUiModel
import com.gg.uma.feature.deals.uimodel.CategoriesUiModel
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.HeaderTextUiModel
import com.gg.uma.feature.mylist.model.RelatedOffersUiModel
import com.gg.uma.feature.onboard.aisle.datamapper.AisleDataMapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepository
import com.gg.uma.feature.reward.usecase.RewardsUseCase
import com.gg.uma.room.aisle.AisleDataEntity
import com.gg.uma.room.companion_offer.CompanionOffer
import com.gg.uma.room.reward.Rewards
import com.gg.uma.ui.compose.uimodel.NewClippedDealCardUiModel
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.model.PushSection
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TimeUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

/**
 * Only dealsRepository, aisleDataRepository and a LoginPreferences built from the application
 * context go to BaseDealUseCase. aisleDataRepository is not kept as a property here.
 */
class DealsUseCaseImpl(
    private val dealsRepository: DealsRepository,
    private val promoRepository: PromoRepository,
    private val bogoDealsRepository: BogoDealsRepository,
    internal val dealsDataMapper: DealsDataMapper,
    private val aisleDataMapper: AisleDataMapper,
    aisleDataRepository: AisleDataRepository,
    private val featureDataMapper: FeatureDataMapper,
    private val rewardsUseCase: RewardsUseCase
) : BaseDealUseCase(
    dealsRepository,
    aisleDataRepository,
    loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)

), DealsUseCase {
    /**
     * Default zone of the device, used to cut dates at local midnight for the NEW and
     * EXPIRING_SOON filters.
     */
    private val timeZone: TimeZone by lazy { TimeZone.getDefault() }
    /**
     * Lower bound for NEW deals: midnight at the start of the day six days before the first
     * access. If accessed on the 15th, it is the 9th at 00:00, so today plus six earlier days form
     * a seven-day window. Lazy, so the value is fixed at first access for the life of the
     * instance.
     */
    private val sevenDaysAgo: Date by lazy {
        val sevenDaysFromNow = getAdjustedDate(-6)
        TimeUtil.startOfTheDay(sevenDaysFromNow, timeZone)
    }
    /**
     * Upper bound for EXPIRING_SOON deals: the end of the day two days after first access. If
     * accessed on the 15th, it is the end of the 17th, covering today and the next two days. Like
     * sevenDaysAgo, it is fixed once computed.
     */
    private val threeDaysFromNow: Date by lazy {
        val threeDaysFromNow = getAdjustedDate(2)
        TimeUtil.endOfTheDay(threeDaysFromNow, timeZone)
    }

    /**
     * Shifts the current time by whole days with Calendar, which rolls months and years over. For
     * example, -6 from January 1 gives December 26 of the year before.
     */
    private fun getAdjustedDate(daysToAdd: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.DATE, daysToAdd)
        return calendar.time
    }
    /**
     * Both preference objects are created on first use from the application context held by
     * Settings.
     */
    private val userPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }
    private val aemSupportPreferences by lazy { AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext) }

    /**
     * Delegates to the rewards use case and reshapes its scorecard stream with
     * mapRewardSummaryData.
     */
    override suspend fun getRewardSummaryData(): Flow<Resource<out Rewards?>> {
        return rewardsUseCase.getRewardScorecardAPI().mapRewardSummaryData()
    }

    /**
     * Emits the all-deals UI model from the companion-offer stream; this instance is passed so the
     * mapping step can use its helpers.
     */
    override suspend fun getAllDealsUiData(storeId: String, forceRefresh: Boolean): Flow<Resource<BaseUiModel>> {
        return fetchCompanionOfferDataV3(storeId, forceRefresh).mapAllDealsUiData(this)
    }

    /**
     * One-shot variant with no flow. A SUCCESS status maps the data through getAllDealsData. Any
     * other status, including a null response, becomes an error with errorCode -1 when none is
     * given.
     */
    override suspend fun getAllDealsUiDataV2(
        storeId: String,
        forceRefresh: Boolean,
        isAllDealsScreen: Boolean?
    ): Resource<BaseUiModel> {
        val offerDataResponse = fetchCompanionOfferDataV2(storeId, forceRefresh)

        return when(offerDataResponse?.status) {
            Status.SUCCESS -> {
                Resource.success(dealsDataMapper.getAllDealsData(offerDataResponse.data, isAllDealsScreen))
            }
            else -> {
                Resource.error(
                    offerDataResponse?.message,
                    offerDataResponse?.errorCode ?: -1,
                    null,
                    offerDataResponse?.throwable
                )
            }
        }
    }

    /**
     * Same companion-offer stream as the all-deals screen, mapped into the bonus path model
     * instead.
     */
    override suspend fun getBonusPathUiData(storeId: String, forceRefresh: Boolean): Flow<Resource<BaseUiModel>> {
        return fetchCompanionOfferDataV3(storeId, forceRefresh).mapBonusPathUiData(this)
    }

    override suspend fun getEventDealsUiData(storeId: String, forceRefresh: Boolean): Flow<Resource<BaseUiModel>> {
        return fetchCompanionOfferDataV3(storeId, forceRefresh).mapEventDealsUiData(this)
    }

    override suspend fun getClippedDealsUiData(
        storeId: String,
        forceRefresh: Boolean
    ): Flow<Resource<List<BaseUiModel>>> {
        return fetchCompanionOfferDataV3(storeId, forceRefresh).mapClippedDealsUiData(this)
    }

    override suspend fun getClippedDealsUiDataV2(
        storeId: String,
        forceRefresh: Boolean
    ): Flow<Resource<List<NewClippedDealCardUiModel>>> {
        return fetchCompanionOfferDataV3(storeId, forceRefresh).mapClippedDealsUiDataV2(this)
    }

    /**
     * The aisle mapper also receives the user's personalized-sorting preference, so category order
     * can change with that setting.
     */
    private fun getAisleDealsData(offers: List<CompanionOffer>, aisleList: List<AisleDataEntity>) = aisleDataMapper.getAisleDealsData(offers, aisleList, userPreferences.isPersonalizedSorting)
    override fun getLastSyncStoreId() = dealsRepository.getLastSyncStoreId()
    /**
     * isCategoriesTab defaults to false; prepareCategoriesUiData calls this once with false to
     * test for content and again with true to build the model it adds.
     */
    private fun getSavingsUIData(offers: List<CompanionOffer>, isCategoriesTab: Boolean = false): BaseUiModel = dealsDataMapper.getSavingsEventData(offers, isCategoriesTab)
    /**
     * Returns an empty list for null offers. Otherwise the order is: a savings section (only when
     * some offers have events and the mapper yields a non-empty savingsList), then the category
     * header, then one entry per aisle. Relies on the mappers returning SavingsUiData and
     * HomeBrowseByAisleUiData, as the casts require.
     */
    fun prepareCategoriesUiData(offers: List<CompanionOffer>?, aisleList: List<AisleDataEntity>): List<BaseUiModel> {
        return offers?.let { offersList ->
            buildList {
                offersList.filter { it.events.isNullOrEmpty().not() }.takeIf { it.isNotEmpty() }?.let { eventOffers ->
                    if ((getSavingsUIData(eventOffers) as SavingsUiData).savingsList.isNotEmpty()) add(getSavingsUIData(eventOffers, true))
                }

                add(HeaderTextUiModel(dealsDataMapper.getCategoryTitle()))
                (getAisleDealsData(offersList, aisleList) as HomeBrowseByAisleUiData).aisleDataList.let { addAll(dealsDataMapper.getCategoriesData(it)) }
            }
        } ?: emptyList()
    }

    override suspend fun getCategoriesDataV2(
        storeId: String,
        forceRefresh: Boolean
    ): Flow<Resource<List<BaseUiModel>>> {
        return fetchCompanionOfferDataV3(storeId, forceRefresh).mapCategoriesDataV2(this)
    }

    /**
     * Builds the category carousel: savings events first, then plain categories. A category is
     * added only if it is not already in items, has a non-empty name, and has at least one offer
     * whose categories contain that name. The final step renumbers every entry; for example, two
     * savings entries and three matching categories get positions 0 to 4, each with aislesSize 5.
     */
    fun populateDealsCategory(categories: List<BaseUiModel>, dealsItems: List<BaseUiModel>?): List<BaseUiModel> {
        val offersItems = dealsItems as? List<CompanionOffer>
        val items = ArrayList<BaseUiModel>()
        categories.filterIsInstance<SavingsUiData>().forEach { items.addAll(convertToCategoryDeal(it, offersItems)) }
        categories.filterIsInstance<CategoriesUiModel>().forEach { category ->
            category.takeUnless { items.contains(it) }?.categoryName?.takeIf { it.isNotEmpty() }?.let { categoryName ->
                offersItems?.filter { offer -> offer.categories?.contains(categoryName) == true }?.let { filteredOffers ->
                    (dealsDataMapper.getCategoryAllDealsData(filteredOffers, categoryName) as? BrowseCategoryDealsUiModel)?.data.let { data ->
                        if (data?.isNotEmpty() == true) items.add(category.copy(deals = data))
                    }
                }
            }
        }
        // Every element is a CategoriesUiModel, since only convertToCategoryDeal results and
        // category.copy are added, so this cast holds.
        return items.mapIndexed { index, item -> (item as CategoriesUiModel).copy(aislesSize = items.size, position = index) }
    }

    /**
     * Keeps only savings titles containing "Associate Offers" or "Weekly Ad Coupons"
     * (case-sensitive). A title containing "freshpass" in any case is dropped here but sets a
     * flag, so a FreshPass category is appended last. For example, "Weekly Ad Coupons", "FreshPass
     * Savings" and "Associate Offers" give positions 0 and 1, then FreshPass at 2.
     */
    private fun convertToCategoryDeal(event: SavingsUiData, dealsItems: List<CompanionOffer>?): List<CategoriesUiModel> {
        val filteredResults = mutableListOf<CategoriesUiModel>()
        var shouldAddFpOffer = false

        event.savingsList.filterNotNull().filterTo(mutableListOf()) { data ->
            when {
                data.title?.contains("Associate Offers") == true || data.title?.contains("Weekly Ad Coupons") == true -> true
                // The flag is set as a side effect inside the filter lambda, so it must be read
                // only after the forEach has run.
                data.title?.lowercase()?.contains("freshpass") == true -> {
                    shouldAddFpOffer = true
                    false
                }
                else -> false
            }
        }.forEach { data ->
            val popularDealsData: List<BaseUiModel> = dealsDataMapper.convertToDealsUiDataV2(data.title.orEmpty(), dealsItems)
            val category = CategoriesUiModel(
                categoryImg = DealsUtils.getCategoryEventsImage(data.title),
                categoryName = data.title,
                categoryDisplayName = DealsUtils.getEventsTitle(title = data.title),
                itemCount = data.savings_count,
                deals = popularDealsData,
                position = filteredResults.size
            )
            filteredResults.add(category)
        }

        if (shouldAddFpOffer)
            filteredResults.add(getFpOffersCategory(dealsItems, filteredResults.size))

        return filteredResults.sortedBy { it.position }
    }
    /**
     * The FreshPass category takes its item-count text from the category_deals_title plural
     * resource, using the number of converted FreshPass deals as both the quantity and the format
     * argument.
     */
    fun getFpOffersCategory(dealsItems: List<CompanionOffer>?, listPosition: Int): CategoriesUiModel{
            val popularDealsData: List<BaseUiModel> = dealsDataMapper.convertToDealsUiDataV2("FreshPass Deals", dealsItems)
            val category = CategoriesUiModel(
                categoryImg = DealsUtils.getCategoryEventsImage("FreshPass Deals"),
                categoryName = "FreshPass Deals",
                categoryDisplayName = DealsUtils.getEventsTitle(title = "FreshPass Deals"),
                itemCount = Settings.GetSingltone().appContext.resources.getQuantityString(
                    R.plurals.category_deals_title,
                    popularDealsData.size,
                    popularDealsData.size
                ),
                deals = dealsDataMapper.convertToDealsUiDataV2("FreshPass Deals", dealsItems),
                position = listPosition
            )
            return category
    }

    /**
     * Reads the cached companion offers rather than calling fetchCompanionOfferDataV3, then maps
     * them for the given type and tab.
     */
    override suspend fun getCategoriesDetailsUiData(type: String, isEventsTab: Boolean): Flow<Resource<out BaseUiModel>> {
        return dealsRepository.fetchCompanionOffersCached().mapCategoriesDetailsUiData(isEventsTab, this, type)
    }

    override suspend fun getPromoDetailsUiData(forceRefresh: Boolean): Resource<List<BaseUiModel>> {
        val response = getPromoDetailsResponse(forceRefresh)
        // Picks the AEM promo config: none when the banner does not support health promos, v2 when
        // partner offers V2 are enabled, otherwise v1.
        val promoOfferDataV1 =
            when {
                !DealsUtils.isHealthPromoSupportedBanner() -> {
                    null
                }
                UtilFeatureFlagRetriever.isPartnerOffersV2Enabled() -> {
                    aemSupportPreferences.promoOfferData?.v2
                }
                else -> {
                    aemSupportPreferences.promoOfferData?.v1
                }
            }
        return when (response.status) {
            Status.SUCCESS -> {
                Resource.success(dealsDataMapper.getPromoDetailsUiModelDetails(response.data, promoOfferDataV1))
            }
            else -> {
                // The error keeps the response's own message, code and throwable; data is replaced
                // with null.
                Resource.error(response.message, response.errorCode, null, response.throwable)
            }
        }
    }

    /**
     * A network call is made when the four-hour window has passed or forceRefresh is true;
     * otherwise cached promos are used. Every failure path returns code 1002 with an empty list as
     * data.
     */
    private suspend fun getPromoDetailsResponse(forceRefresh: Boolean): Resource<List<PromoCode>> {

        return if (shouldSyncPromoData() || forceRefresh) {
            LogAdapter.debug(TAG, "Fetching Data from network")
            when (val response = promoRepository.fetchPromoOffersDetails()) {
                is ApiNetworkResult.Success -> {
                    Resource.success(response.response)
                }
                is ApiNetworkResult.Error -> {
                    // A network Error and a null result are reported the same way.
                    Resource.error("No data", 1002, emptyList(), Exception("Failed to fetch Promo from network"))
                }
                null -> {
                    Resource.error("No data", 1002, emptyList(), Exception("Failed to fetch Promo from network"))
                }
            }
        } else {
            LogAdapter.debug(TAG, "Fetching Data from DB")
            // An empty cache counts as a failure rather than a successful empty list.
            promoRepository.fetchPromoOffersCached().takeIf { it.isNotEmpty() }?.let { promoOffers ->
                Resource.success(promoOffers)
            } ?: Resource.error("No data", 1002, emptyList(), Exception("Failed to fetch Promo from cache"))
        }
    }

    /**
     * Math.abs makes a stored time in the future count by its distance too. A stored time of 0
     * gives a delta equal to the current epoch time, which is far past the limit, so a sync
     * happens.
     */
    fun shouldSyncPromoData(): Boolean {
        val lastSyncPromoTime = promoRepository.getLastSyncPromoTime()
        val timeDelta = Math.abs(System.currentTimeMillis() - lastSyncPromoTime)
        LogAdapter.debug(TAG, "TimeDelta :$timeDelta")
        // Promo data is refreshed from the network after 4 hours
        return timeDelta >= 14_400_000L
    }

    /**
     * On failure, a null message or code becomes an empty string, so DataWrapper never receives
     * null for either.
     */
    override suspend fun getBogoDealsUiData(
        forceRefresh: Boolean
    ): DataWrapper<Pair<List<BaseUiModel>, ProductsByBloomReachResponse?>> {
        val response = getBogoDealsResponse(forceRefresh)
        return when (response.status) {
            DataWrapper.STATUS.SUCCESS -> {
                val bogoDealsList = response.data?.first
                val bogoDealsProductList = response.data?.second
                val bogoDealsData = dealsDataMapper.getBogoDealsData(bogoDealsList, bogoDealsProductList)
                DataWrapper(
                    Pair(bogoDealsData.first, bogoDealsData.second),
                    DataWrapper.STATUS.SUCCESS
                )
            }
            else -> {
                DataWrapper(null, DataWrapper.STATUS.FAILED, response.message ?: "", response.errorCode ?: "")
            }
        }
    }

    /**
     * The inner return hands back the repository's network result as is. The cached path wraps the
     * departments with an empty ProductsByBloomReachResponse, since no products are stored
     * alongside them. An empty cache yields FAILED with "No data" and code "1002".
     */
    suspend fun getBogoDealsResponse(
        forceRefresh: Boolean = false
    ): DataWrapper<Pair<List<AisleObject>?, ProductsByBloomReachResponse?>> {

        return if (shouldSyncBogoData() || forceRefresh) {
            return bogoDealsRepository.fetchBogoDealBRDepartments()
        } else {
            val bogoDealList = bogoDealsRepository.fetchBogoDealDepartmentsCached()
            if (bogoDealList.isNotEmpty() && bogoDealList.size > 0) {
                val productsByBloomReachResponse = ProductsByBloomReachResponse()
                DataWrapper(
                    Pair(bogoDealList, productsByBloomReachResponse),
                    DataWrapper.STATUS.SUCCESS
                )
            } else {
                DataWrapper(null, DataWrapper.STATUS.FAILED, "No data", "1002")
            }
        }

    }

    /**
     * Requests products for the department name with startIndex 0 and endIndex 20. A SUCCESS
     * status with null data is treated the same as a failed status.
     */
    override suspend fun getBogoProductsUiData(
        deptId: String,
        deptName: String
    ): DataWrapper<Pair<List<BaseUiModel>, ProductsByBloomReachResponse?>> {
        val bogoDealsBRProductList = bogoDealsRepository.fetchBogoDealsBRProductsList(deptName, startIndex = 0, endIndex = 20)
        return when (bogoDealsBRProductList.status) {
            DataWrapper.STATUS.SUCCESS -> {
                with(bogoDealsBRProductList) {
                    data?.let {
                        val bogoDealsBRProductData = dealsDataMapper.getBogoDealsBRProductData(deptId, deptName, it)
                        // A non-local return from inside let, so the function exits here with the
                        // mapped products and the raw response paired together.
                        return DataWrapper(
                            Pair(bogoDealsBRProductData, it),
                            DataWrapper.STATUS.SUCCESS
                        )
                    } ?: run {
                        return getBogoProductsUiDataError(bogoDealsBRProductList)
                    }
                }
            }
            else -> {
                return getBogoProductsUiDataError(bogoDealsBRProductList)
            }
        }
    }


    /**
     * Turns the failed product response into the pair-shaped DataWrapper, keeping its message (or
     * an empty string) and its error code as text.
     */
    private fun getBogoProductsUiDataError(
        bogoDealsBRProductList: DataWrapper<ProductsByBloomReachResponse?>
    ): DataWrapper<Pair<List<BaseUiModel>, ProductsByBloomReachResponse?>> {
        return DataWrapper(null, DataWrapper.STATUS.FAILED, bogoDealsBRProductList.message
            ?: "", bogoDealsBRProductList.errorCode.toString())
    }

    override fun isDealsDataApiRunning() = dealsRepository.isDealsDataApiRunning()

    /**
     * Same delta rule as shouldSyncPromoData, with a three-hour limit instead of four.
     */
    fun shouldSyncBogoData(): Boolean {
        val lastBogoSyncTime = bogoDealsRepository.getLastBogoOffersSyncTime()
        val nowDate = Date()
        val timeDelta = Math.abs(nowDate.time - lastBogoSyncTime)
        LogAdapter.debug(TAG, "TimeDelta for BOGO:$timeDelta")
        // BOGO data is refreshed from the network after 3 hours
        return timeDelta >= 10_800_000L
    }

    /**
     * Searches offers in the local store only, then maps them the same way as the all-deals
     * screen.
     */
    override suspend fun getLocalDealsSearchResults(searchQuery: String, isAllDealsScreen: Boolean?): BaseUiModel {
        val offers  = dealsRepository.getLocalDealsSearchResults(searchQuery)
        return dealsDataMapper.getAllDealsData(offers, isAllDealsScreen)
    }

    /**
     * Same local search as above, mapped into the related-offers model.
     */
    override suspend fun getRelatedOffersSearchResults(searchQuery: String):BaseUiModel {
        val offers  = dealsRepository.getLocalDealsSearchResults(searchQuery)
        return dealsDataMapper.mapToRelatedOffersUiModel(offers )
    }

    override suspend fun getWeeklyAdsCarouselUiData(companionOffers: List<CompanionOffer>): List<DealUiModel> {
        return dealsDataMapper.getHomeDealsCarouselUiData(companionOffers)
    }

    override suspend fun fetchWeeklyAdCompanionOffers(event: String, category: String): Flow<List<CompanionOffer>> {
        return dealsRepository.fetchWeeklyAdsCached(event, category)
    }

    /**
     * Keeps deals whose name, description or priceUnit contains the query, ignoring case. A null
     * field never matches, so a deal with all three null is dropped.
     */
    override fun filterRelatedOffers(relatedOffersUiModel: RelatedOffersUiModel, query: String): RelatedOffersUiModel {
        val filterData = relatedOffersUiModel.data.filter {
            it.name?.contains(query, ignoreCase = true) == true ||
                    it.description?.contains(query, ignoreCase = true) == true ||
                    it.priceUnit?.contains(query, ignoreCase = true) == true
        }
        return dealsDataMapper.mapDealUiModelToRelatedOffersUiModel(filterData)
    }
    /**
     * Drops nulls and any item that is not a DealUiModel. A deal is kept if it matches any
     * selected chip, not all of them, and dealCount is derived from the kept size.
     */
    override suspend fun applyFilterBasedOnSelectedChips(filtersList: List<PushSection>, list: List<BaseUiModel?>): AllDealsUiModel {
        val filterData = list.filterIsInstance<DealUiModel>().filter {
            checkOfferMatchSelectedFilters(it, filtersList)
        }
        return AllDealsUiModel(data = filterData, dealCount = dealsDataMapper.getProductCount(filterData.size))
    }

    /**
     * Only searchTerm, rows, nextPageToken and abTestVariant reach the search. A SUCCESS with null
     * data stays a success with null.
     */
    override suspend fun getDealsHubUiData(
        searchTerm: String,
        rows: Int?,
        nextPageToken: String?,
        abTestVariant: String?,
        forceRefresh: Boolean?,
        isAllDealsScreen: Boolean?
    ): Resource<BaseUiModel?> {
        val resource = fetchDealsHubSearch(searchTerm, rows, nextPageToken, abTestVariant)

        return when(resource.status){
            Status.SUCCESS -> {
                Resource.success(resource.data?.let {
                    dealsDataMapper.getDealsHubUiData(it)
                })
            }

            else -> {
                Resource.error(resource.message, resource.errorCode, null, resource.throwable)
            }
        }
    }

    /**
     * Looks up each id in the offers database; ids with no stored offer are dropped, and the rest
     * keep the order of dealsIds. They are mapped under the "All deals" label.
     */
    override suspend fun refreshDealsFromLocalDB(dealsIds: List<String>): List<DealUiModel> {
        val offersDBManager = OffersDBManager()
        val offers = dealsIds.mapNotNull { offerId ->
            offersDBManager.getCompanionOfferById(offerId)
        }
        return dealsDataMapper.getDealsDataForOffer(offers, "All deals")
    }

    /**
     * The visitor id currently held by ServerSideTagAgent is sent with the sponsored-carousel
     * request.
     */
    override suspend fun fetchDealsFeaturedProducts(sponsoredCarouselRequest: SponsoredCarouselRequest): Resource<ProductsByBloomReachResponse?> {
        return dealsRepository.fetchDealsFeaturedProducts(sponsoredCarouselRequest, ServerSideTagAgent.adobeVisitorId)
    }

    /**
     * Returns true as soon as one section matches. An empty filtersList gives false, which is why
     * getDealsFilteredList skips filtering when nothing is selected.
     */
    private fun checkOfferMatchSelectedFilters(deal: DealUiModel, filtersList: List<PushSection>): Boolean {
        return filtersList.any { section ->
            when (section) {
                // SPECIAL matches either an entry in the categories list (exact text) or the
                // single category field compared without case.
                PushSection.SPECIAL -> deal.categories?.contains("Special Offers") == true || deal.category.equals("Special Offers", ignoreCase = true)
                PushSection.ITEMS_YOU_BUY -> deal.showBuyAgain == true
                PushSection.FREE -> deal.forUDescription?.contains("FREE", ignoreCase = true) == true
                PushSection.NEW -> isStartDateRangeValid(deal.startDate)
                PushSection.EXPIRING_SOON -> isEndDateRangeValid(deal.endDate)
                else -> false
            }
        }
    }

    /**
     * startDate is read as epoch milliseconds. Null becomes 0, which falls before sevenDaysAgo, so
     * such deals never count as NEW. A non-numeric string makes toLong throw
     * NumberFormatException. The upper bound is the end of the current day, recomputed on each
     * call.
     */
    private fun isStartDateRangeValid(startDate: String?): Boolean {
        val offerStartDate = Date(startDate?.toLong() ?: 0)
        val todaysDate = TimeUtil.endOfTheDay(Date(), timeZone)
        return offerStartDate >= sevenDaysAgo && offerStartDate <= todaysDate
    }

    /**
     * Same parsing as the start date. A deal is EXPIRING_SOON when its end falls between midnight
     * today and the end of the day after tomorrow. A null end date maps to 1970 and never matches.
     */
    private fun isEndDateRangeValid(endDate: String?): Boolean {
        val offerEndDate = Date(endDate?.toLong() ?: 0)
        val todaysDate = TimeUtil.startOfTheDay(Date(), timeZone)
        return offerEndDate >= todaysDate && offerEndDate <= threeDaysFromNow
    }

    override suspend fun getPersonalizedDealsV2(
        categoryType: String,
        categoryId: String?
    ): Flow<Resource<out List<BaseUiModel>>> {
        // Calls the details stream with only the type, so isEventsTab takes its declared default.
        // Each emission is reduced to the deal list: success gives the list or an empty one, while
        // error and loading carry whatever deals are present.
        return getCategoriesDetailsUiData(categoryType).map { resource ->
            val deals = (resource.data as? BrowseCategoryDealsUiModel)?.data
            when (resource.status) {
                Status.SUCCESS -> Resource.success(deals.orEmpty())
                Status.ERROR -> Resource.error(resource.message, resource.errorCode, deals, resource.throwable)
                else -> Resource.loading(deals)
            }
        }
    }

    override suspend fun getBonusPathDeals(shouldLoadFromCache: Boolean): Flow<Resource<out BaseUiModel>> {
        // shouldLoadFromCache is inverted into forceRefresh, and the store id comes from the
        // selected store info.
        return getBonusPathUiData(fetchSelectedStoreInfo().locactionId, !shouldLoadFromCache)
    }

    override suspend fun getAllEventsUiData(
        storeId: String,
        shouldLoadFromCache: Boolean
    ): Flow<Resource<out BaseUiModel>> {
        // Same inversion of the cache flag as getBonusPathDeals, with the store id supplied by the
        // caller.
        return getEventDealsUiData(storeId, !shouldLoadFromCache)
    }

    override suspend fun getDealsFilteredList(
        shouldLoadFromCache: Boolean,
        selectedFilters: List<PushSection>
    ): Flow<List<BaseUiModel>?> {
        // Loading states are skipped; an error gives null.
        return getAllDealsUiData(fetchSelectedStoreInfo().locactionId, !shouldLoadFromCache).transform { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    val deals = (resource.data as? AllDealsUiModel)?.data.orEmpty()
                    // With no chips selected, the full list is emitted without filtering, which
                    // avoids the always-false result of an empty any check.
                    emit(if (selectedFilters.isEmpty()) deals else applyFilterBasedOnSelectedChips(selectedFilters, deals).data)
                }
                Status.ERROR -> emit(null)
                else -> Unit
            }
        }
    }

    /**
     * Convenience overload that looks up the selected store and inverts the cache flag before
     * delegating.
     */
    override suspend fun getAllDealsUiData(shouldLoadFromCache: Boolean): Flow<Resource<out BaseUiModel>> {
        return getAllDealsUiData(fetchSelectedStoreInfo().locactionId, !shouldLoadFromCache)
    }

    /**
     * Inverts the cache flag and delegates to getCategoriesDataV2.
     */
    override suspend fun getDealsListForCategoriesV2(
        storeId: String,
        shouldLoadFromCache: Boolean
    ): Flow<Resource<List<BaseUiModel>>> {
        return getCategoriesDataV2(storeId, !shouldLoadFromCache)
    }

    companion object {
        /**
         * Log tag for the promo and BOGO sync debug messages.
         */
        private const val TAG = "DealsUseCase"
    }
}
