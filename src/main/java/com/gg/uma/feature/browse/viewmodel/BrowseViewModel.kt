/*
 * Backs the shop screen's mixed row list, held in the inherited dataList, and exposes it to the UI
 * through notifyChange and LiveData. Aisle data comes from the network when the saved copy is at
 * least three hours old and from the local database otherwise. AEM zone responses are spliced into
 * dataList at a position chosen by zone number, and zonesLoaded keeps a zone from being added
 * twice. Adding zone 1 also places the explore section and fires scrollToPosition. Sponsored ad
 * rows are later replaced or removed in place, and a category id from chat can expand nested
 * aisles inside an AisleAdapter.
 */
package com.gg.uma.feature.browse.viewmodel

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.util.Utils
import com.gg.uma.base.listener.OnClick
import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HaloNavUiModel
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.zones.repository.ZoneRepository
import com.gg.uma.feature.zones.repository.ZonesRepositoryImpl
import com.gg.uma.feature.zones.uimodel.AEMZone
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.util.Util
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.AisleAdapter
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.AppConfigItem
import com.dornerel.mcommerce.android.model.CustomAisleObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.viewmodel.BaseAisleViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import java.util.HashMap
import java.util.LinkedList
import java.util.Queue

class BrowseViewModel(
    private val aisleRepository: AisleRepository, private val aemSupportPreferences: AEMSupportPreferences
) : BaseAisleViewModel<Any>(), OnClick<Any> {
    private val zoneRepository: ZoneRepository = ZonesRepositoryImpl()
    /**
     * Set to true by fetchZonesData once a zone response carries data, whether or not it
     * succeeded.
     */
    var screenLoaded: Boolean = false
    /**
     * Set to true when fetchInitialZones has walked every parallel response, even if all of them
     * failed.
     */
    var zoneLoaded: Boolean = false


    /**
     * Zone numbers already handled by addZoneUiOnList. It is checked before inserting and by
     * getIsZone1Available, and nothing in this class clears it, so removing zone rows does not
     * allow the same zone to be added again.
     */
    val zonesLoaded = mutableListOf<Int>()
    override val data: LiveData<DataWrapper<ArrayList<Any>>>
        get() = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            val shopAisleLastSaved =
                aisleRepository.ts.getShopAisleDownloads()  // time of the last saved shop aisle download
            val currentTime = Date().time
            // The threshold is 3 × 60 × 60 × 1000 ms, compared with the saved download time; the
            // `!!` requires that a saved time exists.
            if (currentTime - shopAisleLastSaved!! >= 10800000L) // saved shop entries are valid for 3 hours
                emit(aisleRepository.fetchShopByAisle())
            else
                emit(aisleRepository.fetchDBData())

        }

    fun loadChildAisles(parentId: String): ArrayList<AisleObject> = aisleRepository.fetchAisleChildObjects(parentId)

    /**
     * A null zoneNumber is treated as -1, the priority zone. Its result is posted, using the
     * cached zoneDataMap[-1] entry if there is one. Zone 1 updates the progress state, and zones
     * other than -1, 0 and 1 are added with ad loading. For example, zoneNumber 3 reaches only the
     * last branch, while 0 is only logged.
     */
    fun fetchZonesData(zoneNumber: Int? = null, priorityZone: Boolean? = false) {
        viewModelScope.launch {
            val aemZonesWrapper =
                fetchZonesData(
                    screenName = HandleFetchAEMZone.ScreenName.SHOP, zoneNumber = zoneNumber,
                    priorityZone = priorityZone
                )
            aemZonesWrapper?.data?.let {
                if ((zoneNumber ?: -1) == -1) {
                    priorityZoneLiveData.postValue(
                        DataWrapper(
                            zoneDataMap[-1] ?: AEMZone(
                                zoneNumber ?: -1, aemZonesWrapper.data?.aemZoneUiModels
                            ), DataWrapper.STATUS.SUCCESS
                        )
                    )
                }
                if ((zoneNumber ?: -1) == 1) {
                    // Zone 1 is added here without checking ads, while other zones get an ad check
                    // in the branch below.
                    if (aemZonesWrapper.isSuccess()) {
                        addZoneUiOnList(it)
                    }
                    _apiProgressLiveData.postValue(
                        if (aemZonesWrapper.isSuccess()) Resource.success(
                            null
                        ) else Resource.error(
                            null, aemZonesWrapper.errorCode, Throwable()
                        )
                    )
                }
                if (aemZonesWrapper.isSuccess()) {
                    ZoneLogger.log(
                        "Success", ZoneLogger.getTag(
                            zoneNumber = it.zoneNumber, className = TAG, methodName = "fetchZonesData", HandleFetchAEMZone.ScreenName.SHOP.screenName
                        )
                    )
                } else {
                    ZoneLogger.log(
                        "Failed ${aemZonesWrapper.message}", ZoneLogger.getTag(
                            zoneNumber = it.zoneNumber, className = TAG, methodName = "fetchZonesData", HandleFetchAEMZone.ScreenName.SHOP.screenName
                        )
                    )
                }
                // This test uses the zone number from the response, not the argument, so a
                // response for 1 never reaches this branch.
                if (it.zoneNumber != -1 && it.zoneNumber != 0 && it.zoneNumber != 1) {
                    if (aemZonesWrapper.isSuccess()) {
                        addZoneUiOnList(it)
                        checkAndUpdateSponsoredGAMAds(it)
                    }
                }
                screenLoaded = true
            }
        }
    }

    /**
     * Only zones that hold at least one GAM banner are passed on, and the callee filters their
     * models again by banner type.
     */
    fun refreshGoogleAds() {
        zoneDataMap.filter { entry -> entry.value.aemZoneUiModels?.any { it.isGAMBanner } == true }
            .forEach { checkAndUpdateSponsoredGAMAds(it.value) }
    }

    fun fetchInitialZones() {
        viewModelScope.launch {
            // Each successful response is added with its ads checked, but only the response at
            // index 1 sets the success or error progress state.
            fetchZonesParallel(HandleFetchAEMZone.ScreenName.SHOP).forEachIndexed { index, aemZonesWrapper ->
                aemZonesWrapper?.let {
                    if (it.isSuccess()) {
                        // the second response drives the progress state
                        if (index == 1) {
                            _apiProgressLiveData.postValue(Resource.success(null))
                        }
                        addZoneUiOnList(it.data)
                        checkAndUpdateSponsoredGAMAds(it.data)
                    } else if (index == 1) {
                        _apiProgressLiveData.postValue(Resource.error(null, it.errorCode, Throwable()))
                    }
                }
            }
            zoneLoaded = true
        }
    }

    private fun getExploreNavList(): List<HaloItemUiModel> = Util.getAemExploreNavList()

    /**
     * The section is built only when there are at least two halo items. With fewer, an empty list
     * is passed, which still removes the previous explore rows. Logged-out users always get the
     * section at the top.
     */
    fun addExploreSection(sectionPosition: Int = 1) {
        val shopDataList = arrayListOf<Any>()
        val haloList = getMoreWaysShopListV2() as ArrayList<HaloItemUiModel>
        if (haloList.size >= 2) {
            shopDataList.add(
                HaloNavUiModel(
                    listOfFeatures = haloList, uiType = R.layout.viewholder_browse_explore_section
                )
            )
        }
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        if (loginPreferences.isLoggedIn) {
            addExploreData(shopDataList, sectionPosition)
        } else {
            addExploreData(shopDataList, 0)

        }
    }

    private fun addExploreData(data: ArrayList<Any>, index: Int) {
        // Removing the previous explore rows first makes repeated calls replace the section
        // instead of stacking copies; removeAll drops every element equal to one of them.
        dataList.removeAll(exploreBrowseList?.toSet() ?: emptySet())
        exploreBrowseList = data
        // The index is kept within the list: zone 1 appends the section at dataList.size taken
        // before its own old rows were removed above, which is past the end by those rows.
        dataList.addAll(minOf(index, dataList.size), data)
        notifyChange()
    }

    /**
     * Add all zones at appropriate indexes
     * **/
    fun addZoneUiOnList(zoneTiles: AEMZone) {
        if (!zonesLoaded.contains(zoneTiles.zoneNumber)) {//avoid duplication of already existing data
            val zoneIndex = getZoneIndex(zoneTiles.zoneNumber)
            zoneTiles.aemZoneUiModels?.filter { it.type != "web-stories" }?.let { aemModels ->
                val shopByCategory =
                    aemModels.filter { it.type == "shopbycategory" && zoneTiles.zoneNumber == 1 }
                // This branch applies only to zone 1 when it contains a shop-by-category model.
                // Rows titled "By recipe" or "By diet" also get the shop-by section layout.
                if (shopByCategory.isNotEmpty()) {
                    for (list in aemModels) {
                        if (list.title == "By recipe") {
                            list.uiType = R.layout.viewholder_browse_shop_by_section
                        } else if (list.title == "By diet") {
                            list.uiType = R.layout.viewholder_browse_shop_by_section
                        } else if (list.type == "shopbycategory") {
                            list.uiType = R.layout.viewholder_browse_shop_by_section
                        }
                    }
                    // Here the insertion index is capped at the number of incoming models, while
                    // the other branch caps it at dataList.size.
                    dataList.addAll(
                        if (zoneIndex >= aemModels.size) aemModels.size else zoneIndex,
                        aemModels
                    )
                } else {
                    for (list in aemModels) {
                        if (list.type?.isNotNullOrEmpty() == true && list.type == "shopbycategory") list.uiType =
                            R.layout.viewholder_browse_shop_by_section
                    }
                    dataList.addAll(
                        if (zoneIndex >= dataList.size) dataList.size else zoneIndex,
                        aemModels
                    )
                }
                ZoneLogger.log(
                    "No of models added = ${aemModels.size}", ZoneLogger.getTag(
                        zoneNumber = zoneTiles.zoneNumber, className = TAG, methodName = "addZoneUiOnList", HandleFetchAEMZone.ScreenName.SHOP.screenName
                    )
                )
                notifyChange()

            }
            zonesLoaded.add(zoneTiles.zoneNumber)
            if (zoneTiles.zoneNumber == 1) {
                // Passing dataList.size places the explore section after everything currently in
                // the list, including the zone 1 rows just added.
                addExploreSection(dataList.size)
                scrollToPosition.call()
            }
        }
    }

    /**
     * Each GAM callback finds the first AEM row whose placement matches the returned placeholder.
     * It replaces that row with the ad model, or removes the row when no ad came back. If no row
     * matches, the list is left unchanged. Ads are requested under the AISLES screen name.
     */
    fun checkAndUpdateSponsoredGAMAds(aemZones: AEMZone) {
        aemZones.aemZoneUiModels?.filter { it.bannerType == "sponsored-GAM" || it.isGAMBanner}?.forEach {
            loadAdFromGAM(it, HandleFetchAEMZone.ScreenName.AISLES.screenName) { placeholder, level, adUIModel ->
                val list = dataList
                val index = list.indexOfFirst { item ->
                    item is AEMZoneUiModel && item.placement == placeholder
                }
                if (index != -1) {
                    if (adUIModel != null) list[index] = adUIModel
                    else list.removeAt(index)
                    notifyChange()
                }

            }
        }
    }

    /**
     * Only AEM zone rows are removed; aisle, explore and featured rows stay in the list.
     */
    fun removeZoneDataFromList() {
        dataList.removeAll(dataList.filterIsInstance<AEMZoneUiModel>())
        notifyChange()
    }


    fun getMoreWaysShopListV2(): List<HaloItemUiModel> {
        val filteredList = Util.getAemMoreWaysToShopList()
        return filteredList.ifEmpty { ArrayList() }
    }

    /**
     * Position in the data list at which the models of the given zone are inserted.
     */
    fun getZoneIndex(zoneNumber: Int): Int {
        return when (zoneNumber) {
            1 -> if (dataList.isEmpty()) 0 else 1
            2 -> dataList.filterIsInstance<CustomAisleObject>()
                .lastOrNull()?.let { lastAisle ->
                    1 + dataList.indexOf(lastAisle)
                } ?: dataList.size

            else -> dataList.size
        }
    }

    /**
     * Returns the index of the first aisle row, or 0 when there is none.
     */
    private fun getZone1Index(): Int = (dataList.filterIsInstance<CustomAisleObject>().firstOrNull()?.let {
        dataList.indexOf(it)
    }) ?: 0

    /**
     * Returns the index of the first plain String row, or 0 when no such row exists.
     */
    fun getCategoryIndex(): Int = (dataList.filterIsInstance<String>().firstOrNull()?.let {
        dataList.indexOf(it)
    }) ?: 0

    var exploreBrowseList: ArrayList<Any>? = null
    var featuredBrowseList: ArrayList<Any>? = null

    fun getFeatureBrowseList(): List<AppConfigItem> {
        // The list is sorted by position in place before the brand filter copies it.
        var featureList: MutableList<AppConfigItem> = aemSupportPreferences.featuredBrowseList
        featureList.sortBy { it.position }
        featureList = filterFeatureBrowseListForBrand(featureList)
        return featureList
    }

    private fun filterFeatureBrowseListForBrand(featuredList: MutableList<AppConfigItem>): MutableList<AppConfigItem> {
        val list: MutableList<AppConfigItem> = featuredList.toMutableList()

        // The loop reads the original list and removes from the copy, so it never changes the
        // collection it is iterating. For the four listed banners, entries whose name contains
        // "Pharmacy" are dropped.
        featuredList.forEach {
            if (Utils.isHaggenBanner() || Utils.isAndronicosBanner() || Utils.isBalduccisBanner()
                || Utils.isKingsBanner()
            ) {
                if (it.name?.contains("Pharmacy") == true) {
                    list.remove(it)
                }
            }
        }
        return list
    }

    fun addFeaturedData(data: ArrayList<Any>, index: Int) {
        // The old featured rows are removed even when the new ones are not inserted. An index past
        // dataList.size skips the insert and the notification but still stores the new list.
        dataList.removeAll(featuredBrowseList ?: emptySet())
        featuredBrowseList = data
        if (dataList.size >= index) {
            dataList.addAll(index, data)
            notifyChange()
        }
    }

    @get:Bindable
    var showShimmerView: Boolean = true
        set(value) {
            if (field != value) {
                field = value
            }
            // Listeners are notified on every assignment, even when the value is unchanged.
            notifyPropertyChanged(BR.showShimmerView)
        }


    val scrollToPosition: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }
    var aisleObjects: List<AisleObject>? = null

    override fun onClick(dataModel: Any, pos: Int, tag: String, view: View?) {
    }

    /**
     * Returns true when zone 1 was never requested, or when it has already been added to the list.
     */
    fun getIsZone1Available(): Boolean = (!calledZoneList.contains(1)) || zonesLoaded.contains(1)

    var isBothAPIsCalled: SingleLiveEvent<HashMap<String, Boolean>> = SingleLiveEvent()

    /**
     * The id is split on underscores and the search starts from the first two parts joined
     * together. For example, "1_2_3" first looks for "1_2". If found, its children are inserted
     * below it, then "1_2_3" is searched. The pair from the last search is returned, or (0, null)
     * if the first lookup misses.
     */
    fun processCategoryIdFromChat(
        categoryId: String, aisleAdapter: AisleAdapter
    ): Pair<Int, AisleObject?> {
        val listOfCategoryIds: Queue<String> = LinkedList<String>()
        categoryId.split('_').forEach {
            listOfCategoryIds.add(it)
        }

        var slidingWindowString: String = listOfCategoryIds.poll()!!
        slidingWindowString = slidingWindowString.plus("_").plus(listOfCategoryIds.poll())

        var aisleSearch = findCategoryByIdInAisleAdapter(slidingWindowString, aisleAdapter)
        if (!aisleSearch.second.isNull()) {
            while (!listOfCategoryIds.isEmpty()) {
                aisleAdapter.addItems(loadChildAisles(slidingWindowString), aisleSearch.first + 1)
                var nextValue: String = listOfCategoryIds.poll()!!
                slidingWindowString = slidingWindowString.plus("_").plus(nextValue)
                aisleSearch = findCategoryByIdInAisleAdapter(slidingWindowString, aisleAdapter)
            }
        }
        return aisleSearch
    }

    /**
     * Only aisle rows whose first column holds an AisleObject are compared by id. The first match
     * is marked as expanded and returned with its adapter index; with no match the result is (0,
     * null).
     */
    private fun findCategoryByIdInAisleAdapter(id: String, aisleAdapter: AisleAdapter): Pair<Int, AisleObject?> {
        val data = aisleAdapter.getData()
        var preMatchedResults = ArrayList<Any>()
        data.forEachIndexed { index, it ->
            if (it is CustomAisleObject) {
                if (it.columnOneAO is AisleObject) {
                    val tempAisle = it.columnOneAO as AisleObject
                    val matchedResult = tempAisle.id == id
                    if (matchedResult) {
                        tempAisle.categoryExpanded = 1
                        return Pair(index, tempAisle)
                    } else if (matchedResult) {
                        preMatchedResults.add(it)
                    }
                }
            }
        }
        return Pair(0, null)
    }

    fun convertAislesToAisleUiModel(aislesList: List<AisleObject>):List<AisleUiData>{
        // A null name becomes an empty string. Every entry starts unselected with a deal count of
        // "0", and distinct() then drops entries that are equal.
        return aislesList.map {
            val name: String = it.name ?: ""
            AisleUiData(
                aisleId = it.id,
                aisleName = name,
                isSelected = false,
                imageUrl = it.imageUrl,
                dealCount = "0",
                uiType = R.layout.viewholder_aisle_carousel_category_item
            )
        }.distinct()
    }

    /**
     * Below function is handling API fail(Edge cases). When user is hit with shop page, when no data is
     * available in db.
     * **/
    fun loadEmptyDataForAPIFailCase():List<AisleObject>{
        // Returns seven identical placeholder aisles so the screen has rows to show.
        return listOf(
            AisleObject("","",""),
            AisleObject("","",""),
            AisleObject("","",""),
            AisleObject("","",""),
            AisleObject("","",""),
            AisleObject("","",""),
            AisleObject("","","")
        )
    }

    /**
     * Removes all the data from the shop screen.
     * **/
    fun removeAllData(){
        // Removing the list's own elements as a set empties it and then notifies observers once.
        dataList.removeAll(dataList.toSet())
        notifyChange()
    }

    companion object {
        private const val TAG: String = "BrowseViewModel"
        const val HALO_ITEM_TYPE = "halo_nav"
    }

    class Factory(
        private val aisleRepository: AisleRepository, private val aemSupportPreferences: AEMSupportPreferences
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * The requested class is not checked; a BrowseViewModel is always built and cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            BrowseViewModel(aisleRepository, aemSupportPreferences) as T
    }
}
