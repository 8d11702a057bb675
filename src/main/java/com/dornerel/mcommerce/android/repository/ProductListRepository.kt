/*
 * Fetches product data from the network or the local database and hands the results back to
 * callers through LiveData, callbacks or suspended continuations. Almost every method follows the
 * same sequence: take a factory singleton from NetworkFactory, attach a delegate with setCallBack,
 * configure the request with a fetch method, then send it with startNwConnection. The delegate
 * gets the response and passes it back, so a method's result depends on which delegate it
 * attaches. Suspending variants wrap that same sequence in suspendCancellableCoroutine and return
 * only when the delegate resumes the continuation. Store ids, visitor ids and feature flags come
 * from shared preference singletons that are read at call time.
 */
package com.dornerel.mcommerce.android.repository

import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.dornerel.mcommerce.android.util.Settings
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.gg.uma.feature.productdetail.model.ProductDetailResponseV2
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.room.product.ProductEntityDao
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.catalog.CatalogProduct
import com.dornerel.mcommerce.android.model.searchentities.FacetCounts
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The page name and category id defaults of both sponsored-carousel methods below are written as
 * these same literals.
 */
const val PAGE_NAME_PDP_FEATURED_ITEMS = "product-details-v2"
const val DEFAULT_CATEGORY_ID = "1"

/**
 * Holds no request state of its own. Each call builds its request from the current preference
 * values and its arguments, so one instance can serve many screens.
 */
class ProductListRepository {
    /**
     * Built on first use from the application context held by Settings. It supplies the wine store
     * id whenever a call is for the wine walled garden.
     */
    private val wallGuardedPreferences by lazy {
        WallGuardedPreferences(Settings.GetSingltone().appContext)
    }

    val NO_OF_PRODUCTS_SHOWN = 10

    /**
     * Unlike the lazy members, this is read from the application context as soon as the repository
     * is constructed. It supplies the wine search widget id for the aisle request.
     */
    var aemSupportPreferences =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)

    /**
     * Each of these four members is built by its provider on first access and reused afterwards by
     * this instance.
     */
    val productEntityDao: ProductEntityDao by lazy(ProductEntityDaoProvider)

    val timeStampPreferences: TimeStampPreferences by lazy(TimeStampPreferencesProvider)

    val userPreferences: UserPreferences by lazy(UserPreferencesProvider)

    val deliveryTypePreferences: DeliveryTypePreferences by lazy(DeliveryTypePreferencesProvider)

    /**
     * The flag is read once and cached for the life of this instance, so later changes to it are
     * not seen here.
     */
    internal val isFilterProductsApiMigrationEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isFilterProductsApiMigrationEnabled()
    }

    /**
     * Always goes to the network for the popular item ids. The callback gets the LiveData, this
     * repository and the limit, so it can load the matching products and post them.
     */
    fun fetchMostPopularProducts(
        init: MutableLiveData<DataWrapper<List<ProductObject>>> = MutableLiveData(),
        limit: Int = -1
    ) {
        NetworkFactory.getGenericFactoryInstance().setCallBack(
            MostPopularProductsCallback(
                init,
                this,
                limit
            )
        )
            .fetchPopularItemsID().startNwConnection()
    }

    /**
     * Refreshes the popular ids from the network only when the last sync is older than four hours.
     * Otherwise it uses the ids stored locally and fetches their products by id.
     */
    suspend fun fetchMostPopularProductsWithStale(
        init: MutableLiveData<DataWrapper<List<ProductObject>>> = MutableLiveData(),
        limit: Int = -1
    ) {
        // The stale path hands the LiveData to its callback and returns. It does not wait for the
        // network request to finish.
        if (mostPopularApiSyncIsStale()) {
            NetworkFactory.getGenericFactoryInstance().setCallBack(
                MostPopularProductsWithStaleCallback(init, this, limit)
            ).fetchPopularItemsID().startNwConnection()
            return
        }

        // The stored ids are read on the IO dispatcher. The await suspends this caller until they
        // are available and then passes them to the BPN lookup.
        val deferredFetchProductsByIds = CoroutineScope(Dispatchers.IO).async {
            loadPopularProductItemIds()
        }
        fetchProductsByIds(deferredFetchProductsByIds.await(), init)
    }

    /**
     * The job is started on Main in its own new scope, separate from any caller's lifecycle. The
     * database read then runs on IO, and results go out through the LiveData, not through a return
     * value.
     */
    fun fetchMostPopularProductsFromDbOld(
        init: MutableLiveData<DataWrapper<List<ProductObject>>>,
        limit: Int
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                loadMostPopularProductsFromDbOld(this@ProductListRepository, limit, init)
            }
        }
    }

    /**
     * Does the same thing as the method above, but fills a LiveData of ProductModel instead of
     * ProductObject.
     */
    fun fetchMostPopularProductsFromDb(
        init: MutableLiveData<DataWrapper<List<ProductModel>>>,
        limit: Int
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.IO) {
                loadMostPopularProductsFromDb(this@ProductListRepository, limit, init)
            }
        }
    }

    /**
     * Stale means more than 14,400,000 ms, which is four hours, have passed since the stored sync
     * time. Example: a sync five hours ago gives 18,000,000 > 14,400,000, so the result is true. A
     * sync exactly four hours ago is not stale, because the comparison is strict.
     */
    private fun mostPopularApiSyncIsStale(): Boolean {
        val fourHoursInMilliseconds = 14400000L
        return (System.currentTimeMillis() - timeStampPreferences.getProductLastSyncTime()) > fourHoursInMilliseconds
    }

    /**
     * Null, empty and whitespace-only store ids all count as missing.
     */
    fun storeIdExists(): Boolean {
        val storeId = userPreferences.storeId
        return !storeId.isNullOrBlank()
    }

    /**
     * Reads the persisted id from the visitorIDServiceDataStore shared preferences first. Only
     * when that value is absent does it call adobeVisitorId, allowing 1000 ms; past that,
     * withTimeoutOrNull returns null.
     */
    private suspend fun adobeVisitorID(): String? {
        return Settings.GetSingltone().appContext
            .getSharedPreferences("visitorIDServiceDataStore", Context.MODE_PRIVATE)
            .getString("ADOBEMOBILE_PERSISTED_MID", null)
                ?: withTimeoutOrNull(1000L) { adobeVisitorId() }
    }

    /**
     * Sends the aisle or category product query. The delegate gets the earlier response, the facet
     * counts, the LiveData and both callbacks, so paging and filter state are carried from one
     * call to the next by the caller.
     */
    suspend fun getProductsByAisleByBloomReach(
        init: MutableLiveData<DataWrapper<List<ProductModel>>> = MutableLiveData(),
        productsByBloomReachResponse: ProductsByBloomReachResponse? = null,
        categoryId: String,
        categoryName: String = "",
        startIndex: Int,
        endIndex: Int,
        isDeals: Boolean,
        sortOption: String,
        isBogo: Boolean = false,
        isMemberSpecial: Boolean = false,
        isAisles: Boolean = false,
        departmentName: String = "",
        brand: String = "",
        nutrition: String = "",
        facetCounts: FacetCounts? = null,
        params: Map<String, String>? = null,
        itemType: Int = 0,
        isFromMto: Boolean = false,
        isFromShopTab: Boolean = false,
        isFromWineSearch: Boolean? = false,
        searchQuery: String = "",
        facet: Boolean? = false,
        pgm: String = "",
        inventoryAvailableParam: String = "",
        filterData: String = "",
        responseCallback: ((ProductsByBloomReachResponse) -> Unit)? = null,
        errorCallback: (() -> Unit)? = null
    ) {
        // adobeVisitorID is evaluated while the arguments are built, so when the preference has no
        // value the request can be delayed by up to one second. safeCustUuID is sent only when the
        // server-side tag flag is on. params is copied into a new mutable map before it is passed
        // on. The wine store id is always sent as a string, whether or not this is a wine search.
        NetworkFactory.getBloomReachFactoryInstance()
            .setCallBack(
                ProductsByAisleBloomReachDelegate(
                    productsByBloomReachResponse,
                    facetCounts,
                    responseCallback,
                    init,
                    itemType,
                    errorCallback,
                    isFromShopTab
                )
            )
            .fetchBloomReachProductsList(
                categoryId, startIndex, endIndex, isDeals, sortOption,
                isBogo, isMemberSpecial, isAisles, departmentName, brand, nutrition,
                adobeVisitorID(), params?.toMutableMap(),
                isFromMto = isFromMto,
                safeCustUuID = if (UtilFeatureFlagRetriever.isServerSideTagEnabled())
                    userPreferences.safeCustUuID else null,
                isFromWineSearch = isFromWineSearch,
                searchQuery = searchQuery, facet = facet,
                pgm = pgm,
                inventoryAvailableParam = inventoryAvailableParam,
                widgetId = aemSupportPreferences.wine?.searchWidgetID .orEmpty(),
                filterData = filterData,
                wineStoreId = wallGuardedPreferences.getWfcStoreId().toString(),
                categoryName = categoryName
            ).startNwConnection()
    }

    /**
     * Same request as fetchSimilarProductsForRedesignPdp, but the result arrives through the
     * LiveData instead of a return value.
     */
    fun getSimilarProducts(
        init: MutableLiveData<DataWrapper<List<ProductModel>>> = MutableLiveData(),
        productId: String,
        startIndex: Int,
        endIndex: Int
    ) {
        NetworkFactory.getBloomReachFactoryInstance().setCallBack(SimilarProductsDelegate(init))
            .fetchSimilarProducts(productId, startIndex, endIndex).startNwConnection()
    }

    /**
     * Suspends until SimilarProductsCallback resumes the continuation. The caller gets the
     * DataWrapper directly, and no LiveData is involved.
     */
    suspend fun fetchSimilarProductsForRedesignPdp(
        productId: String,
        startIndex: Int,
        endIndex: Int
    ): DataWrapper<List<ProductModel>> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getBloomReachFactoryInstance()
            .setCallBack(SimilarProductsCallback(continuation))
            .fetchSimilarProducts(productId, startIndex, endIndex)
            .startNwConnection()
    }

    /**
     * Results go to the LiveData, and also to dataCallBack when one is given, both through
     * ProductDetailsCallback.
     */
    fun getProductDetailsById(
        init: MutableLiveData<DataWrapper<CatalogProduct>> = MutableLiveData(),
        productId: String,
        sellerId: String,
        isFromMarketplace:Boolean,
        isWineWalledGarden: Boolean = false,
        dataCallBack: ((DataWrapper<CatalogProduct>) -> Unit)? = null
    ) {
        // Wine walled garden products are looked up against the WFC store id. Every other product
        // uses the user's selected store. The same rule is repeated in each product-detail method
        // below.
        val storeId = if(isWineWalledGarden)
            wallGuardedPreferences.getWfcStoreId().toString() else userPreferences.storeId
        NetworkFactory.getCatalogFactoryInstance()
            .setCallBack(
                ProductDetailsCallback(
                    init, dataCallBack
                )
            )
            .fetchCatalogProductDetails(productId, storeId, sellerId, isFromMarketplace, isWineWalledGarden)
            .startNwConnection()
    }

    /**
     * The suspending form of the detail lookup. It also sends the made-to-order flag, and it
     * returns once MtoProductDetailsCallback resumes the continuation.
     */
    suspend fun getMTOProductDetailsById(
        productId: String,
        sellerId: String,
        isFromMarketplace:Boolean,
        isWineWalledGarden: Boolean = false,
        isMadeToOrderProduct: Boolean =false
    ): DataWrapper<CatalogProduct> = suspendCancellableCoroutine { continuation ->
        val storeId = if(isWineWalledGarden)
            wallGuardedPreferences.getWfcStoreId().toString() else userPreferences.storeId
        NetworkFactory.getCatalogFactoryInstance()
            .setCallBack(MtoProductDetailsCallback(continuation))
            .fetchCatalogProductDetails(productId, storeId, sellerId, isFromMarketplace, isWineWalledGarden, isMadeToOrderProduct)
            .startNwConnection()

    }

    /**
     * Always uses the user's store id. The same LiveData that was passed in is returned, so a
     * caller can observe it straight away while the request is still running.
     */
    fun fetchCatalogProductList(
        liveData: MutableLiveData<DataWrapper<List<ProductModel>>>,
        startId: Int,
        totalProducts: Int,
        departmentId: String,
        offerType: String
    ): MutableLiveData<DataWrapper<List<ProductModel>>> {
        NetworkFactory.getCatalogFactoryInstance()
            .setCallBack(CatalogProductListCallback(liveData))
            .fetchCatalogProductsList(
                startId, totalProducts, userPreferences.storeId,
                departmentId, offerType
            )
            .startNwConnection()

        return liveData
    }

    /**
     * The cast gives access to fetchSuspendedBPNOrUPCProductsList. If the factory is not a
     * CatalogNetworkFactory, it throws a ClassCastException. The "UPC" argument makes the list be
     * treated as UPC codes.
     */
    suspend fun fetchProductsByUPCs(
        upcs: List<String>
    ): com.dornerel.core.component.data.DataWrapper<CatalogProductResponseObject> = suspendCancellableCoroutine {
        (NetworkFactory.getCatalogFactoryInstance().setCallBack(ProductsByUpcsCallback(it)) as CatalogNetworkFactory)
                .fetchSuspendedBPNOrUPCProductsList(upcs, userPreferences.storeId, "UPC")
                .startNwConnection(false)
    }

    /**
     * Looks up products by the ids in upcs, sent with the "BPN" type. The result is delivered
     * twice: once through the LiveData and once as the suspended return value.
     */
    suspend fun fetchProductsByIds(
        upcs: List<String>,
        init: MutableLiveData<DataWrapper<List<ProductObject>>>
    ): com.dornerel.core.component.data.DataWrapper<CatalogProductResponseObject> = suspendCancellableCoroutine {
        // Used only to resume the continuation. The anonymous delegate below decides what happens
        // to the LiveData before it forwards to this callback.
        val resultCallback = ProductsByUpcsCallback(it)
        (NetworkFactory.getCatalogFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CatalogProductResponseObject> {
                // The success task is only launched on IO here, and the continuation is resumed
                // right after. A caller can therefore resume before the LiveData has been updated.
                override fun onSuccess(response: CatalogProductResponseObject) {
                    CoroutineScope(Dispatchers.IO).launch {
                        ProductsByIdsSuccessTask(this@ProductListRepository, response, init).run()
                    }
                    resultCallback.onSuccess(response)
                }

                // On failure the LiveData gets an empty list marked FAILED, so observers stop
                // waiting. The error is then forwarded so the suspended caller resumes too.
                override fun onError(error: NetworkError) {
                    init.postValue(DataWrapper(emptyList(), DataWrapper.STATUS.FAILED))
                    resultCallback.onError(error)
                }
            }) as CatalogNetworkFactory)
            .fetchSuspendedBPNOrUPCProductsList(upcs, userPreferences.storeId, "BPN")
            .startNwConnection(false)
    }

    /**
     * One delegate handles both the placement beacons and the product list, writing them to their
     * own LiveData objects.
     */
    suspend fun getSponsoredProducts(
        init: MutableLiveData<DataWrapper<List<ProductModel>>> = MutableLiveData(),
        bpn: String = "", excludeBpn: String = "", categoryId: String = "1",
        pageName: String = "product-details-v2", beaconLiveData: MutableLiveData<PlacementBeacons> = MutableLiveData()
    ) {
        NetworkFactory.getBloomReachFactoryInstance()
            .setCallBack(SponsoredProductsDelegate(beaconLiveData, init))
            .fetchSponsoredCarousel(
                SponsoredCarouselRequest(
                    categoryId = categoryId, excludeBpn = excludeBpn,
                    pageName = pageName, bpn = bpn
                ), adobeVisitorID().toString()
            )
            .startNwConnection()
    }

    /**
     * Sends an empty string for the visitor id, so unlike getSponsoredProducts it never calls
     * adobeVisitorID. It returns once SponsoredProductsRedesignDelegate resumes the continuation.
     */
    suspend fun getSponsoredProductsForRedesignPdp(
        bpn: String = "", excludeBpn: String = "", categoryId: String = "1",
        pageName: String = "product-details-v2", beaconLiveData: MutableLiveData<PlacementBeacons> = MutableLiveData()
    ): DataWrapper<List<ProductModel>> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getBloomReachFactoryInstance()
            .setCallBack(SponsoredProductsRedesignDelegate(beaconLiveData, continuation))
            .fetchSponsoredCarousel(
                SponsoredCarouselRequest(
                    categoryId = categoryId, excludeBpn = excludeBpn,
                    pageName = pageName, bpn = bpn
                ), ""
            )
            .startNwConnection()
    }

    /**
     * Requests version 2 product details. ProductDetailByIdCallback delivers the result to the
     * LiveData and to dataCallBack when one is given.
     */
    fun fetchProductDetailsByIdV2(
        init: MutableLiveData<DataWrapper<ProductDetailResponseV2>> = MutableLiveData(),
        productId: String, isFromMarketplace: Boolean,
        isWineWalledGarden: Boolean = false,
        isMadeToOrder: Boolean =false,
        dataCallBack: ((DataWrapper<ProductDetailResponseV2>) -> Unit)? = null
    ) {
        val storeId = if(isWineWalledGarden)
            wallGuardedPreferences.getWfcStoreId().toString() else userPreferences.storeId
        NetworkFactory.getCatalogFactoryInstance()
            .setCallBack(ProductDetailByIdCallback(init, dataCallBack))
            .fetchCatalogProductDetailsV2(
                productId, storeId, isFromMarketplace,
                isWineWalledGarden,isMadeToOrder
            )
            .startNwConnection()
    }

    /**
     * The suspending form of fetchProductDetailsByIdV2, using the same store id rule. It returns
     * once RedesignPdpProductDetailCallback resumes the continuation.
     */
    suspend fun fetchProductDetailsByIdForRedesignPdp(
        productId: String, isFromMarketplace: Boolean,
        isWineWalledGarden: Boolean = false,
        isMadeToOrder: Boolean =false
    ): DataWrapper<ProductDetailResponseV2> = suspendCancellableCoroutine { continuation ->
        val storeId = if(isWineWalledGarden)
            wallGuardedPreferences.getWfcStoreId().toString() else userPreferences.storeId

        NetworkFactory.getCatalogFactoryInstance()
            .setCallBack(RedesignPdpProductDetailCallback(continuation))
            .fetchCatalogProductDetailsV2(
                productId, storeId, isFromMarketplace,
                isWineWalledGarden, isMadeToOrder
            )
            .startNwConnection()

    }

    /**
     * Custom cake artwork for one decopac id, through HandleArtwork. Failures come back as an
     * error Resource, never thrown.
     */
    suspend fun fetchArtwork(
        includeArtWork: Boolean,
        decopacId: String
    ): com.gg.uma.common.Resource<com.gg.uma.feature.customcake.model.ArtworkResponse> =
        suspendCancellableCoroutine { continuation ->
            com.gg.uma.feature.customcake.handler.HandleArtwork(
                object : NWHandlerBaseNetworkModule.Delegate<com.gg.uma.feature.customcake.model.ArtworkResponse> {
                    // The continuation is always resumed with a success Result. Network errors are
                    // carried inside the Resource, so no exception reaches the caller.
                    override fun onSuccess(response: com.gg.uma.feature.customcake.model.ArtworkResponse) {
                        continuation.resumeWith(Result.success(com.gg.uma.common.Resource.success(response)))
                    }

                    // The Resource error carries the error string, the HTTP status, no data, and a
                    // Throwable built from the error's cause.
                    override fun onError(error: NetworkError) {
                        continuation.resumeWith(
                            Result.success(
                                com.gg.uma.common.Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause))
                            )
                        )
                    }
                },
                includeArtWork,
                decopacId
            ).startNwConnection()
        }

    /**
     * Estimated price of a custom cake with its selected price modifiers, through
     * HandleModifierOptionPrice. Failures come back as an error Resource, never thrown.
     */
    suspend fun fetchEstimatedPrice(
        request: com.gg.uma.feature.customcake.model.EstimatedPriceRequest
    ): com.gg.uma.common.Resource<com.gg.uma.feature.customcake.model.EstimatedPriceResponse> =
        suspendCancellableCoroutine { continuation ->
            com.gg.uma.feature.customcake.handler.HandleModifierOptionPrice(
                object : NWHandlerBaseNetworkModule.Delegate<com.gg.uma.feature.customcake.model.EstimatedPriceResponse> {
                    // Resumes the same way as fetchArtwork: the response is wrapped in a success
                    // Resource.
                    override fun onSuccess(response: com.gg.uma.feature.customcake.model.EstimatedPriceResponse) {
                        continuation.resumeWith(Result.success(com.gg.uma.common.Resource.success(response)))
                    }

                    // The error is mapped the same way as in fetchArtwork, so callers can use one
                    // piece of code to handle failures from all three custom cake calls.
                    override fun onError(error: NetworkError) {
                        continuation.resumeWith(
                            Result.success(
                                com.gg.uma.common.Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause))
                            )
                        )
                    }
                },
                request
            ).startNwConnection()
        }

    /**
     * Uploads the parts of a custom cake collection through HandleCreateCollection: a new
     * collection when collectionId is null, otherwise more artifacts of that collection.
     * Failures come back as an error Resource, never thrown.
     */
    suspend fun createCollection(
        requestData: List<okhttp3.MultipartBody.Part>,
        requestedBy: String,
        collectionId: String? = null
    ): com.gg.uma.common.Resource<com.gg.uma.feature.customcake.model.CreateCollectionResponse> =
        suspendCancellableCoroutine { continuation ->
            com.gg.uma.feature.customcake.handler.HandleCreateCollection(
                object : NWHandlerBaseNetworkModule.Delegate<com.gg.uma.feature.customcake.model.CreateCollectionResponse> {
                    // The response is returned as it is. Any new collection id inside it is left
                    // for the caller to pull out and pass back for further uploads.
                    override fun onSuccess(response: com.gg.uma.feature.customcake.model.CreateCollectionResponse) {
                        continuation.resumeWith(Result.success(com.gg.uma.common.Resource.success(response)))
                    }

                    // An upload failure resumes the continuation with an error Resource built from
                    // the status and the message.
                    override fun onError(error: NetworkError) {
                        continuation.resumeWith(
                            Result.success(
                                com.gg.uma.common.Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause))
                            )
                        )
                    }
                },
                requestData,
                requestedBy,
                collectionId
            ).startNwConnection()
        }
}
