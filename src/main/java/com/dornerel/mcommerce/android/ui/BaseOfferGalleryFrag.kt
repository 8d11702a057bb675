/*
 * Shows the products that qualify for an offer in a list with a header row at index 0, fed to a
 * subclass-supplied ProductAdapter. Products come from the local offer database when the view is
 * created or shown again, or from a catalog UPC request whose delegate replaces them. Two lists
 * are kept: the flat products and an aisle-grouped copy built by BaseDBManager. sortByOption
 * strips the header and footer rows, sorts or picks the aisle list, filters, re-adds the header
 * and pushes the result to the adapter. Pages of eligible items then go into the view model's
 * state list through a coroutine job. onCreate must build the view models, and onViewCreated must
 * create the adapter, before any sort runs.
 */
package com.dornerel.mcommerce.android.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.changestore.repository.SelectedStoreRepositoryImpl
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.db.BaseDBManager
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.nwhandler.dataparser.ProductParser
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.OfferRepository
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

abstract class BaseOfferGalleryFrag : BaseFilterGalleryFragment() {
    /**
     * Set only from a successful catalog response. It is the source list that
     * updateEligibleItemList pages through.
     */
    var eligibleItemModel: List<ProductObject>? = null
    /**
     * Read once, on the first successful response. It chooses between parsing the new docs payload
     * and reading the older products field.
     */
    private val isFilterProductsApiMigrationEnabled by lazy { UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled() }

    /**
     * Assigned in initilizeAdapters. Sorting or reading itemCount before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var adapter: ProductAdapter
    var recyclerView: RecyclerView? = null
    /**
     * Aisle-grouped copy of products, rebuilt whenever products is replaced. It is displayed only
     * when the chosen sort option is "Aisles".
     */
    private lateinit var arrayProductObjectSBA: MutableList<ProductObject>
    /**
     * Running totals that getTotalOfEligibleItemsAdded adds to on each non-empty catalog result.
     */
    var eligibleItemsAdded: Double = 0.0
    var eligiblePriceAdded: Double = 0.0
    var eligibleWeightAdded: Double = 0.0
    var products: MutableList<ProductObject>? = null
    /**
     * Index into options, reapplied after a database refresh and after each catalog load.
     */
    private var currentSort: Int = 1
    /**
     * Paging coroutine. It is cancelled before each relaunch and in onDestroyView.
     */
    var job: Job? = null
    /**
     * Cached parse of eligibleItemModel. Each non-aisle sort empties it, so the next page request
     * parses the list again.
     */
    var productModelList: List<ProductModel> = emptyList()
    private lateinit var mainActivityViewModel: MainActivityViewModel
    var offerDetailViewModel: OffersDetailsViewModel? = null
    var offerId: String? = null
    var offerTs: String? = null
    var productId: String? = null
    var productImageUrl: String? = ""
    var isOfferDetailsEligibleItems: Boolean = false
    /**
     * Set by onFilterSortSaved so that the next sort scrolls to the first row below the header,
     * once.
     */
    var isSorting: Boolean = false


    /**
     * itemType given to the inserted header row. removeHeaderRow matches on it.
     */
    protected abstract val headerType: Int


    abstract val productAdapter: ProductAdapter

    /**
     * Optional model that replaces the parsed header row in parseList. With null, the
     * ProductModel.parse output is kept unchanged.
     */
    protected open val headerModel: ProductModel?
        get() = null

    /**
     * The offer details view model is scoped to this fragment and built by a factory with its
     * repositories. MainActivityViewModel is shared with the hosting activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repository = OfferRepository()
        val myListRepository = MyListRepository()
        val selectedStoreRepositoryImpl = SelectedStoreRepositoryImpl(requireContext(),UMASystemPreference.getInstance(requireContext()))
        offerDetailViewModel = ViewModelProvider(
            this,
            OffersDetailsViewModel.Factory(repository, myListRepository, selectedStoreRepositoryImpl)
        )[OffersDetailsViewModel::class.java]
        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initilizeAdapters()
    }

    override fun fetchData() {
    }

    /**
     * When the fragment becomes visible again, the list is reloaded from the database. Any
     * exception during the reload is printed rather than propagated.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            try {
                refreshAdapter()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Updates a total of products that has been added to the cart
     */
    private fun getTotalOfEligibleItemsAdded(productList: List<ProductObject>) {
        // Only rows with a positive quantity count. Example: quantity 2, averageWeight 0.5 and
        // price 3.0 add 2 items, 1.0 weight and 6.0 price.
        for (i in productList.indices) {
            if (productList[i].quantity > 0) {
                eligibleItemsAdded += productList[i].quantity.toDouble()
                eligibleWeightAdded += productList[i].quantity * productList[i].averageWeight.toDouble()
                eligiblePriceAdded += productList[i].quantity * productList[i].price
            }
        }
    }

    /**
     * Does nothing when offerId is null. With no stored UPCs no request is made, so the view timer
     * is stopped at once.
     */
    protected fun getUPCsForOffer() {
        offerId?.let { id ->
            val upcArray = OffersDBManager().getUPCsForOffer(id)
            if (!upcArray.isNullOrEmpty()){
                catalogUPCApiCall(upcArray)
            }else{
                stopRecording()
            }
        }
    }

    /**
     * Same flow as the other overload, but with UPCs from the caller instead of the offer
     * database.
     */
    protected fun getUPCsForOffer(upcArray: List<String>?) {
        if (!upcArray.isNullOrEmpty()) {
            catalogUPCApiCall(upcArray)
        } else {
            stopRecording()
        }

    }

    /**
     * Ends the offer details view timer. It is called when no request is made, after a non-null
     * response and on a network error.
     */
    fun stopRecording() {
        stopTimer("Offer Details View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }


    /**
     * Call catalog upc api to retrieve products data
     *
     * @param upcs upcs array
     */
    private fun catalogUPCApiCall(upcs: List<String>) {
        val upc = ArrayList<String>()
        upc.addAll(upcs)
        val delegate = object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject?> {
            override fun onSuccess(response: CatalogProductResponseObject?) {
                Log.v(TAG, "All popular items retrieved")
                if (response != null) {
                    val parser = ProductParser()
                    isOfferDetailsEligibleItems = true
                    // The feature flag decides whether products come from mapping
                    // response.response.docs or from response.products directly.
                    val catalogProducts : List<CatalogProduct?>? = if(isFilterProductsApiMigrationEnabled){
                        parser.parseAndMapNewDataToProduct(response.response?.docs)
                    }else{
                        response.products
                    }
                    if(!catalogProducts.isNullOrEmpty()) {
                        val result = ArrayList<ProductObject>()
                        // Null catalog entries, and entries the parser turns into null, are
                        // skipped.
                        for (i in catalogProducts.indices) {
                             catalogProducts[i]?.let { product ->
                                 val item = parser.parseCatalogProduct(product, false)
                                 item?.let { result.add(item) }
                             }
                        }
                        // On an empty result, the previously shown products and totals stay as
                        // they were.
                        if (result.isNotEmpty()) {
                            val manager = BaseDBManager()
                            // products is replaced, totals are accumulated, the aisle list is
                            // rebuilt and the current sort is reapplied, which refreshes the
                            // adapter.
                            products = result
                            getTotalOfEligibleItemsAdded(result)
                            eligibleItemModel = products
                            arrayProductObjectSBA =
                                manager.getCustomProductArrayForAisleView(products)
                            sortByOption(currentSort)
                        }
                    }
                    stopRecording()
                }

            }

            override fun onError(error: NetworkError) {
                Log.v(TAG, "ERROR")
                stopRecording()
            }
        }

        val catalogInstance = NetworkFactory.getCatalogFactoryInstance().setCallBack(delegate)
        // The request uses the store id saved in user preferences and the "UPC" lookup type. The
        // result arrives through the delegate above.
        val selectedStoreModel = UserPreferences(Settings.GetSingltone().appContext).storeId
        val nwModuleBrowsePopularItems = catalogInstance.fetchBPNOrUPCProductsList(
            upc, selectedStoreModel,"UPC"
        )
        nwModuleBrowsePopularItems.startNwConnection()
    }

    /**
     * Returns null when offerId is null or empty, and the later casts keep that null.
     */
    override fun queryEligibleItemFromDatabase(): List<ProductObject>? {
        return if (offerId.isNotNullOrEmpty()) {
            OffersDBManager.getProductsForOffer(offerId)
        } else {
            null
        }
    }

    override fun onNetworkResultModifyCart() {
    }

    /**
     * The option label is looked up by position, or "" when options is null or empty. Only
     * "Aisles" uses the grouped list. Every other label sorts the flat list through the
     * two-argument overload. Header and footer rows are removed first, so applyFilter, which
     * inserts a header, leaves exactly one. The flat path also resets the paged state and loads
     * page 0.
     */
    override fun sortByOption(position: Int) {
        startProgressDialog("Please wait...",Settings.GetSingltone().uiContext)
        val option: String = if (options != null && !options?.isEmpty()!!) {
            options!![position]
        } else {
            ""
        } // Default
        currentSort = position
        if (option.isNotNullOrEmpty() && option.equals("Aisles", ignoreCase = true)) {
            if(arrayProductObjectSBA.isNotEmpty()) {
                removeHeaderRow(arrayProductObjectSBA)
                removeFooterRow(arrayProductObjectSBA)
                applyFilter(arrayProductObjectSBA)?.let { parseList(it) }?.let { adapter.setData(it) }
                adapter.notifyHeaders()
            }
        } else {
            products?.let {
                if(it.isNotEmpty()) {
                    removeHeaderRow(it)
                    removeFooterRow(it)
                    sortByOption(position, it)
                    applyFilter(it)?.let { parseList(it) }?.let { adapter.setData(it) }
                    offerDetailViewModel?.totalPodsCount = adapter.getTotalPodsCount()
                    adapter.notifyHeaders()
                    recyclerView?.smoothScrollToPosition(0)
                    offerDetailViewModel?._eligibleItemsStateList?.clear()
                    productModelList = emptyList()
                    updateEligibleItemList(0)
                }
            }
        }
        // Index 1 is the first product below the header, so the scroll happens only when the
        // adapter holds more than one row.
        if (isSorting && itemCount > 1) {
            recyclerView?.smoothScrollToPosition(1)
            isSorting = false
        }
        endProgressDialog()
    }

    private val itemCount: Int
        get() = adapter.itemCount

    /**
     * It will update items as per applied filter
     *
     * @param productObjects Original data
     * @return Filter data
     */
    override fun applyFilter(productObjects: List<ProductObject>): List<ProductObject> {
        // With no filter, or the all-aisles filter, the input list itself gets the header
        // inserted, so the caller's list is changed. Otherwise a new list keeps the products whose
        // aisle or department name matches case-insensitively. For example, filter "Dairy" keeps a
        // product whose aisle is "dairy".
        var productObjectList: MutableList<ProductObject>
        if (mSelectedFilterObject != null) {
            if (!(mSelectedFilterObject?.name).equals(
                    getString(R.string.all_ailse),
                    ignoreCase = true
                )
            ) {
                val filteredList = ArrayList<ProductObject>()
                for (productObject in productObjects) {
                    if ((productObject.getAisleName()
                            .equals(mSelectedFilterObject?.name, ignoreCase = true)) || (productObject.getDepartmentName() != null && productObject.getDepartmentName()
                            .equals(mSelectedFilterObject?.name, ignoreCase = true))
                    ) {
                        filteredList.add(productObject)
                    }
                }
                productObjectList = filteredList
                addHeaderRow(productObjectList)
            } else {
                productObjectList = productObjects as MutableList<ProductObject>
                addHeaderRow(productObjectList)
            }
        } else {
            productObjectList = productObjects as MutableList<ProductObject>
            addHeaderRow(productObjectList)
        }
        return productObjectList
    }

    /**
     * Reloads products from the database, rebuilds the aisle list and reapplies the current sort.
     */
    override fun refreshAdapter() {
        super.refreshAdapter()
        products = queryEligibleItemFromDatabase() as MutableList<ProductObject>?
        arrayProductObjectSBA = BaseDBManager().getCustomProductArrayForAisleView(products)
        sortByOption(currentSort)
    }


    /**
     * The header is added to the aisle list before parsing, so the adapter's first row is the
     * header. products also gets a header here, which sortByOption strips before sorting. A null
     * products list is left untouched.
     */
    protected fun initilizeAdapters() {
        if (mBaseDBManager == null) mBaseDBManager = BaseDBManager()
        products = queryEligibleItemFromDatabase() as MutableList<ProductObject>?

        arrayProductObjectSBA = mBaseDBManager.getCustomProductArrayForAisleView(products)
        adapter = productAdapter
        addHeaderRow(arrayProductObjectSBA)
        adapter.setData(parseList(arrayProductObjectSBA))

        addHeaderRow(products)
        recyclerView?.adapter = adapter
    }

    /**
     * The header row is a blank ProductObject whose itemType is headerType, placed at index 0.
     */
    override fun addHeaderRow(products: MutableList<ProductObject>?) {
        val model = ProductObject()
        model.itemType = headerType
        products?.add(0, model)
    }

    /**
     * Removes at most one row, and only when row 0 has an empty productId and the header type.
     */
    override fun removeHeaderRow(products: MutableList<ProductObject>?) {
        if (!products.isNullOrEmpty() && TextUtils.isEmpty(products[0].productId) &&
            (products[0].itemType == headerType)) {
            products.removeAt(0)
        }
    }



    /**
     * The index of the first row with item type 5 or 6 in the input is reused in the parsed list.
     * Example: for [header, p1, p2], parsed[0] becomes headerModel. With no header row, or a null
     * headerModel, nothing is replaced.
     */
    fun parseList(list: List<ProductObject>): List<ProductModel> {
        val headerIndex = if (headerModel != null) {
            list.indexOfFirst { isHeaderViewType(it) }.takeIf { it != -1 }
        } else {
            null
        }
        val parsedList = ProductModel.parse(list).toMutableList()
        headerIndex?.let { index ->
            headerModel?.let { parsedList[index] = it }
        }
        return parsedList
    }


    // Item types 6 and 5 mark header rows
    private fun isHeaderViewType(model: ProductObject): Boolean {
        return model.itemType == 6 || model.itemType == 5
    }

    /**
     * The filter list and changed method are not used here. Only the chosen sort is applied, with
     * the one-time scroll enabled.
     */
    override fun onFilterSortSaved(
        filterObjectArrayList: java.util.ArrayList<FilterObject>,
        selectedSort: Int,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD
    ) {
        isSorting = true
        sortByOption(selectedSort)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
    }
    /**
     * Runs on the main dispatcher in the view model's scope, replacing any earlier page job. A
     * startIndex past the end of eligibleItemModel does nothing. Models with a null id are dropped
     * from the cached list. If the cached list is not an ArrayList, nothing is appended.
     */
    fun updateEligibleItemList(startIndex: Int) {
        job?.cancel()
        job = offerDetailViewModel?.viewModelScope?.async(Dispatchers.Main) {
            eligibleItemModel?.takeIf {
                startIndex <= it.size
            }?.let {
                if (productModelList.isEmpty()) {
                    productModelList = parseList(it).filter { it.id != null }
                }
                (productModelList as? ArrayList<ProductModel>)?.let { list ->
                    val updatedList = mainActivityViewModel.parseModel(list)
                    // A page runs from startIndex to startIndex plus PAGE_SIZE, capped at the list
                    // size. Example: 45 models and startIndex 40 give items 40 to 44 when
                    // PAGE_SIZE is at least 5. A startIndex equal to the size gives an empty page.
                    val nextSubList = if (updatedList.size - startIndex > 0) {
                        updatedList.subList(
                            startIndex,
                            minOf(
                                com.dornerel.mcommerce.android.viewmodel.PAGE_SIZE + startIndex,
                                updatedList.size)
                        )
                    }else{
                        emptyList()
                    }
                    offerDetailViewModel?._eligibleItemsStateList?.addAll(nextSubList)
                }


            }

        }
    }
}
