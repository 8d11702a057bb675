/*
 * Backs an L2 product list screen that shows L3 subcategory tiles and breadcrumb names built from
 * categoryId. fetchL3Categories reads cached subcategories on an IO path and posts a success or
 * failed DataWrapper to l3CategoriesLiveData. The tile list l3CategoryList is first seeded with
 * four placeholders, which addOrUpdateL3CategoryData removes before it appends real items.
 * getSubsectionsFromCategoryID walks the underscore-separated prefixes of the id to collect names
 * for trackStateLiveData. Most product list overrides return empty, false or -1 values. categoryId
 * must be set before either fetch runs.
 */
package com.gg.uma.feature.productlistl2.viewModel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.util.Util
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.repository.AisleRepository
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel
import kotlinx.coroutines.launch

class ProductListL2ViewModel : BaseProductListViewModel() {
    private val aisleRepository: AisleRepository = AisleRepository()
    private val _l3CategoriesLiveData = MutableLiveData<DataWrapper<List<AisleUiData>>>()
    val l3CategoriesLiveData: LiveData<DataWrapper<List<AisleUiData>>> = _l3CategoriesLiveData
    var categoryId: String = ""
    var department: String = ""

    /**
     * The flag is read once, on first access, and the same value is returned for the rest of this
     * ViewModel's life.
     */
    private val l2AuthorableCategoryTilesEnabled by lazy {
        UtilFeatureFlagRetriever.isL2AuthorableCategoryTilesEnabled()
    }

    /**
     * getter for l2AuthorableCategoryTiles feature flag.
     */
    fun isL2AuthorableCategoryTilesEnabled(): Boolean = l2AuthorableCategoryTilesEnabled

    override fun fetchData() {
    }

    override fun refreshData() {
    }

    override fun onFilterSelection(filterObjectArrayList: ArrayList<FilterObject>) {
    }


    override val noDealsTitle: String
        get() {
            return ""
        }

    override val noDealsBody: String
        get() {
            return ""
        }

    val defaultFilterOption = -1

    /**
     * Always reports -1, so no filter type is selected.
     */
    override fun setFilterType(): Int {
        return defaultFilterOption
    }

    override fun isDealsEnabled(): Boolean {
        return false
    }

    override fun getSortOption(sortBy: String): String {
        return ""
    }

    /**
     * SingleLiveEvent carries the category names collected by getSubsectionsFromCategoryID.
     */
    var trackStateLiveData = SingleLiveEvent<List<String>>()

    override fun paginationAvailable(): Boolean {
        return false
    }

    var isAisle: Boolean = true
    var selectedDepartmentName: String = ""

    override fun getFilterAisleList(): ArrayList<FilterObject> {
        return ArrayList()
    }

    fun fetchL3Categories() {
        doInIo {
            // A success whose data is not a List<Department> posts nothing. Any other status posts
            // FAILED with null data.
            with(aisleRepository.fetchCacheL3OrL4SubCategories(categoryId)) {
                if (status == DataWrapper.STATUS.SUCCESS)
                    (this.data as? List<Department>)?.let {
                        _l3CategoriesLiveData.postValue(
                            DataWrapper(
                                convertL3SubcategoriesToL3UiModel(
                                    it
                                ), DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }
                else
                    _l3CategoriesLiveData.postValue(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED
                        )
                    )
            }
        }
    }

    /**
     * Extracts l3Categories from the response
     *
     * @return an AisleUiData list to be populated
     */
    private fun convertL3SubcategoriesToL3UiModel(
        departmentList: List<Department>
    ): ArrayList<AisleUiData> {
        // Picks the department whose id equals categoryId. Otherwise it takes the longest
        // non-empty id that is a case-insensitive prefix of categoryId. For example, with
        // categoryId "1_2_3" and ids "1" and "1_2", "1_2" wins. If nothing matches, the result
        // stays empty.
        val sortedHierarchy = ArrayList<AisleUiData>()
        (departmentList.firstOrNull { it.departmentId.equals(categoryId) }
            ?: departmentList.filter { !it.departmentId.isNullOrEmpty() && categoryId.startsWith(it.departmentId.orEmpty(), true) }
                .maxByOrNull { it.departmentId.orEmpty().length })?.apply {
            // Aisles are ordered by name, and null names sort first. A null id or name becomes "",
            // and each tile keeps the matched departmentId.
            aisles?.sortedBy { it.aisleName }?.forEach { aisle ->
                sortedHierarchy += (
                    AisleUiData(
                        aisle.aisleId ?: "",
                        aisle.aisleName ?: "",
                        false,
                        Util.frameL3CategoryImageURL(aisle.aisleId),
                        uiType = R.layout.viewholder_aisle_l3_category_item,
                        departmentId = departmentId
                    )
                    )
            }
        }
        return sortedHierarchy
    }

    fun getSubsectionsFromCategoryID() {
        viewModelScope.launch {
            val list = ArrayList<String>()
            // A blank id returns without posting anything.
            if (categoryId.isBlank()) return@launch
            // For "1_2_3", the first segment only seeds the builder. Names are then looked up for
            // "1_2" and "1_2_3".
            val splitCategories: List<String> = categoryId.split("_")

            val parentCategoryID = StringBuilder()
            splitCategories.forEachIndexed { i, s ->
                if (i == 0)
                    parentCategoryID.append(s)
                else {
                    parentCategoryID.append("_$s")
                    aisleRepository.fetchCategoryNameBasedOnAisleID(parentCategoryID.toString())?.let { list.add(it) }
                }
            }
            // The list is posted only when every prefix lookup found a name. Two of two passes
            // here, but one missing name suppresses the post entirely.
            if (list.size == splitCategories.size - 1)
                trackStateLiveData.postValue(list)
        }
    }

    fun addOrUpdateL3CategoryData(list: ArrayList<AisleUiData>) {
        // Placeholders are cleared before real items are appended, so they are never shown next to
        // fetched tiles.
        removeL3PlaceHolders()
        l3CategoryList.addAll(list)
        notifyNewList()
    }

    /**
     * Each of the four placeholders shares the id "l3-placeholder-id" and uses the same layout as
     * real tiles, so removeL3PlaceHolders can find them only by list size and layout.
     */
    fun addL3PlaceHolders() {
        val itemList = ArrayList<AisleUiData>()
        for (i in 1..4) {
            val itemObj =
                AisleUiData(
                    "l3-placeholder-id",
                    "",
                    false,
                    uiType = R.layout.viewholder_aisle_l3_category_item
                )
            itemList.add(itemObj)
        }
        addOrUpdateL3CategoryData(itemList)
    }

    // Placeholder items are only removed while the list holds exactly the four placeholders
    fun removeL3PlaceHolders() = l3CategoryList.removeIf {
        (
            l3CategoryList.size == 4 &&
                it.uiType == R.layout.viewholder_aisle_l3_category_item
            ).takeIf { it }?.apply { l3ApiFailed = false } == true
    }

    /**
     * Keys are sponsored-ad view beacon ids. The value stays false until an item is marked as
     * tracked.
     */
    @VisibleForTesting
    val sponsoredAdsImpressionTracker: HashMap<String, Boolean> = HashMap()


    /**
     * Populates [sponsoredAdsImpressionTracker] hash map that is used to mark an
     * item as "tracked" once it is in view
     */
    fun setSponsoredAdsTracker(items: List<ProductModel>) {
        // Only products flagged showSponsored and having a non-null beacon id get an entry.
        with(items.filter { it.showSponsored }) {
            this.forEach { productModel ->
                productModel.onViewBeaconId?.let {
                    // Existing keys are left alone, so an ad already marked true is not reset when
                    // the list is set again.
                    if (!sponsoredAdsImpressionTracker.containsKey(it)) {
                        sponsoredAdsImpressionTracker[it] = false

                    }
                }
            }

        }
    }

    /**
     *  Resets the tracking so every ad can be tracked again
     */
    fun resetSponsoredTrackMap() {
        // Keeps every key and sets each value back to false.
        with(sponsoredAdsImpressionTracker) {
            this.entries.forEach {
                it.setValue(false)

            }
        }
    }

    /**
     * Ignores modelClass and always builds a new ProductListL2ViewModel, so the unchecked cast
     * holds only when this class is the one requested.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ProductListL2ViewModel() as T
        }
    }

}
