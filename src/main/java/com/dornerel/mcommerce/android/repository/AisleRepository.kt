/*
 * Loads the store's department, aisle and shelf hierarchy from the network, caches it in Room
 * tables and preference storage, and returns it wrapped with a success or failed status. Each
 * network method turns a callback-based request into a suspend call through
 * suspendCancellableCoroutine, resuming it from onSuccess or onError. Freshness is judged by
 * stored timestamps: three hours for the aisle list and the BOGO list, twenty-four hours for the
 * cached hierarchy response, with each timestamp written only after a successful download. BOGO
 * departments live in their own table, which is emptied before each insert and read back with
 * missing ids filled from the department table. The class also fetches sponsored cross-sell
 * products and resolves a visitor id for them.
 */
package com.dornerel.mcommerce.android.repository

import android.content.Context
import com.obdaria.core.analytics.analytics.getVisitorId
import com.gg.uma.common.Resource
import com.gg.uma.feature.checkout.model.SponsoredCarouselRequest
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.dept.DeptEntity
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper
import com.dornerel.mcommerce.android.db.AisleDBManager
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.BogoDept
import com.dornerel.mcommerce.android.model.CustomAisleObject
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.model.ShopByAisleResponse
import com.dornerel.mcommerce.android.model.catalog.CatalogAislesResponse
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class AisleRepository {

    var aisleDb: AisleDBManager = AisleDBManager()
    /**
     * Holds the personalized-sorting flag, which the aisle downloads write and the Room reads use,
     * and the store id sent with the BOGO request.
     */
    var userPreferences = UserPreferences(Settings.GetSingltone().appContext)
    /**
     * Download timestamps behind the freshness checks; shopAisleDownloads, aisleDownloadts and the
     * BOGO timestamp are separate values, each written by a different method.
     */
    var ts = TimeStampPreferences(Settings.GetSingltone().appContext)
    /**
     * Keeps the last full hierarchy response and its cache time, which together serve as the cache
     * for the sub-category lookups.
     */
    var aemSupportPreferences: AEMSupportPreferences =
        AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)


    /**
     * Downloads the aisle list, stores it in Room, and returns the departments read back from Room
     * rather than the raw response, so the result follows the stored sort order.
     */
    suspend fun fetchShopByAisle(): DataWrapper<ArrayList<Any>> {

        return suspendCancellableCoroutine {

            LogAdapter.debug(TAG, "Sync shop by aisle list")
            NetworkFactory.getBloomReachFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ShopByAisleResponse> {
                    override fun onSuccess(response: ShopByAisleResponse) {

                        LogAdapter.debug(TAG, "Aisle list size: ${response.departments?.size}")

                        // The comparison ignores case, so "Personalized" and "PERSONALIZED" also
                        // turn personalized sorting on; any other model type turns it off.
                        userPreferences.isPersonalizedSorting =
                            response.modelType.equals("personalized", true)

                        // The Room writes and reads are suspend calls, so they run in a new IO
                        // coroutine and resume the outer continuation when finished.
                        CoroutineScope(Dispatchers.IO).launch {
                            insertAilesDataToDB(response.departments)
                            ts.shopAisleDownloads = Date().time
                            // The read uses the sorting flag just written from this response, so
                            // the returned order matches the latest server model.
                            val aisleData = aisleDb.getAllPlDepartmentsFromRoom(
                                "0", isPersonalizedSorting = userPreferences.isPersonalizedSorting
                            )
                            // Resuming a continuation that was already cancelled is skipped here,
                            // because the caller may have gone away while the database work ran.
                            if (it.isActive) {
                                it.resume(
                                    DataWrapper(
                                        aisleData,
                                        DataWrapper.STATUS.SUCCESS
                                    )
                                )
                            }
                        }
                    }

                    override fun onError(error: NetworkError) {

                        LogAdapter.error(TAG, "Error code: " + error.errorCode)
                        // On failure the caller gets an empty list, not null, together with the
                        // error text and the HTTP status as a string.
                        val aislesData = ArrayList<Any>()
                        it.resume(
                            DataWrapper(
                                aislesData,
                                DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.httpStatus.toString()
                            )
                        )
                    }
                }).fetchAislesList().startNwConnection()
        }

    }

    /**
     * Serves departments matching categoryId from the cached hierarchy while that cache is under
     * twenty-four hours old; otherwise downloads the full hierarchy, refreshes the cache and
     * filters it the same way.
     */
    suspend fun fetchCacheL3OrL4SubCategories(categoryId: String): CoreDataWrapper<List<Department>?> {
        return suspendCancellableCoroutine {
            CoroutineScope(Dispatchers.IO).launch {
                if (!isFetchL3OrL4SubCategoriesCallNeeded()) {
                    it.resume(
                        CoreDataWrapper(
                            getAisleDepartmentsFromCache(categoryId),
                            CoreDataWrapper.STATUS.SUCCESS
                        )
                    )
                } else {
                    val res = fetchL3OrL4SubCategories(categoryId, true)
                    it.resume(res)
                }
            }
        }
    }

    /**
     * Filters the cached departments down to those whose id equals categoryId exactly, or is a
     * case-insensitive prefix of it. For categoryId "12_5", departments "12" and "12_5" match and
     * "13" does not. An empty categoryId returns every cached department, and a department with a
     * null id always matches, because its empty id is a prefix of any string.
     */
    fun getAisleDepartmentsFromCache(categoryId: String): List<Department>? {
        var aisleData = aemSupportPreferences.aemShopByAisleResponse?.departments
        if (categoryId.isNotEmpty()) {
            aisleData = aisleData?.filter {
                it.departmentId.equals(categoryId, false) ||
                        categoryId.startsWith(it.departmentId.orEmpty(), true)
            }
        }
        return aisleData
    }

    /**
     * With isCache true, the whole hierarchy is requested (categoryId is passed as null), stored
     * as the new cache, and filtered locally. With isCache false, only categoryId's subtree is
     * requested and the response departments are returned unfiltered.
     */
    suspend fun fetchL3OrL4SubCategories(
        categoryId: String, isCache: Boolean = false
    ): CoreDataWrapper<List<Department>?> {
        return suspendCancellableCoroutine {
            NetworkFactory.getBloomReachFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ShopByAisleResponse> {
                    override fun onSuccess(response: ShopByAisleResponse) {
                        val data = if (isCache) {
                            // The full response is stored before filtering, so later cache hits
                            // can serve other category ids without another request.
                            aemSupportPreferences.aemShopByAisleResponse = response
                            aemSupportPreferences.aemShopByAisleCacheTime = Date().time
                            response.departments?.filter {
                                it.departmentId.equals(categoryId, false) ||
                                        categoryId.startsWith(
                                            it.departmentId.orEmpty(), true
                                        )
                            }
                        } else {
                            response.departments
                        }
                        // A response with no department list is reported as FAILED with a fixed
                        // message instead of an empty success.
                        if (data != null) {
                            it.resume(
                                CoreDataWrapper(
                                    data,
                                    CoreDataWrapper.STATUS.SUCCESS
                                )
                            )
                        } else {
                            it.resume(
                                CoreDataWrapper(
                                    null,
                                    CoreDataWrapper.STATUS.FAILED,
                                    "Request Failed"
                                )
                            )
                        }
                    }

                    override fun onError(error: NetworkError?) {
                        // A network failure falls back to any cached hierarchy, even a stale one,
                        // and still reports SUCCESS. The error is passed on only when nothing has
                        // been cached.
                        if (aemSupportPreferences.aemShopByAisleResponse != null) {
                            it.resume(
                                CoreDataWrapper(
                                    getAisleDepartmentsFromCache(categoryId),
                                    CoreDataWrapper.STATUS.SUCCESS
                                )
                            )
                        } else {
                            it.resume(
                                CoreDataWrapper(
                                    null, CoreDataWrapper.STATUS.FAILED,
                                    error?.errorString.orEmpty(), error?.errorCode.orEmpty()
                                )
                            )
                        }
                    }
                }).fetchMarketplaceStoreHierarchy(
                    null, if (isCache) null else categoryId
                ).startNwConnection()
        }
    }

    /**
     * Reads the stored departments without touching the network. An empty result is reported as
     * FAILED, so callers can treat an empty table as having no data.
     */
    suspend fun fetchDBData(): DataWrapper<ArrayList<Any>> {
        LogAdapter.verbose(TAG, "Fetch from DB and display", true)
        val aislesData = aisleDb.getAllPlDepartmentsFromRoom(
            "0",
            isPersonalizedSorting = userPreferences.isPersonalizedSorting
        )
        return if(aislesData.isEmpty()) {
            DataWrapper(
                aislesData,
                DataWrapper.STATUS.FAILED
            )
        } else {
            DataWrapper(
                aislesData,
                DataWrapper.STATUS.SUCCESS
            )
        }

    }

    /**
     * True once three hours (10800000 ms) have passed since aisleDownloadts, which only
     * fetchAisles writes. For example, a download 2 h 59 min ago gives false and one exactly 3 h
     * ago gives true.
     */
    fun shouldFetchAisles(): Boolean {
        return Date().time - ts.getAisleDownloadts() >= 10800000L
    }

    /**
     * Same request as fetchShopByAisle, but it returns the response departments directly, with no
     * Room write, and stamps aisleDownloadts instead of shopAisleDownloads.
     */
    suspend fun fetchAisles(): DataWrapper<List<Department>?> {
        return suspendCancellableCoroutine {

        NetworkFactory.getBloomReachFactoryInstance()
            .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ShopByAisleResponse> {
                override fun onSuccess(response: ShopByAisleResponse) {

                    LogAdapter.debug(TAG, "Aisle list size: ${response.departments?.size}")

                    userPreferences.isPersonalizedSorting =
                        response.modelType.equals("personalized", true)
                    ts.aisleDownloadts = Date().time
                    it.resume(
                            DataWrapper(
                                response.departments, DataWrapper.STATUS.SUCCESS
                            )
                        )
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.error(TAG, "Error code: " + error.errorCode)
                    it.resume(
                        DataWrapper(
                            ArrayList<Department>(),
                            DataWrapper.STATUS.FAILED,
                            error.errorString,
                            error.httpStatus.toString()
                        )
                    )
                }
            }).fetchAislesList().startNwConnection()
        }

    }

    /**
     * Flattens the three-level hierarchy into one list of rows and inserts them in a single call
     * on the IO dispatcher. Departments get no parent, aisles point to their department, and
     * shelves point to their aisle and are the only rows marked as having products. Any missing id
     * is stored as "0".
     */
    suspend fun insertAilesDataToDB(departments: List<Department>?): Unit =
        withContext(Dispatchers.IO) {

        val deptEntitiesList = arrayListOf<DeptEntity>()
        // For a department "D1" with aisle "A1" and shelf "S1", this writes three rows: D1, A1
        // with parent D1, and S1 with parent A1.
        departments?.forEach { department ->

            deptEntitiesList.add(
                DeptEntity(
                    aisleId = department.departmentId ?: "0",
                    name = formattedDepartmentName(department.departmentName)
                )
            )
            department.aisles?.forEach { aisle ->

                deptEntitiesList.add(
                    DeptEntity(
                        aisleId = aisle.aisleId ?: "0",
                        name = aisle.aisleName?.trim() ?: "",
                        parentAisleId = department.departmentId ?: "0"
                    )
                )

                aisle.shelves?.forEach { shelf ->
                    deptEntitiesList.add(
                        DeptEntity(
                            aisleId = shelf.shelfId ?: "0",
                            name = shelf.shelfName?.trim() ?: "",
                            parentAisleId = aisle.aisleId ?: "0",
                            hasProducts = true
                        )
                    )
                }
            }
        }

        val deptEntityDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
            .albertsonDataBase
            .provideDeptEntityDao()
        deptEntityDao.insertAll(deptEntitiesList)
    }

    fun fetchAisleChildObjects(parentId: String): ArrayList<AisleObject> {
        return getAllDepartmentsForChildAisles(parentId)
    }

    /**
     * Queries the child rows of parentAisleId on a new single-thread executor and blocks the
     * calling thread on get() until the query returns; the executor is shut down after each use.
     */
    private fun getAllDepartmentsForChildAisles(parentAisleId: String): ArrayList<AisleObject> {
        val deptEntityDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
            .albertsonDataBase
            .provideDeptEntityDao()

        val childDeptObjectList = arrayListOf<AisleObject>()

        val task = Callable<List<DeptEntity>> { deptEntityDao.getAllDepartmentsForChildAisles(parentAisleId) }
        val execService = Executors.newSingleThreadExecutor()
        // get() rethrows any query failure wrapped in ExecutionException, which is not caught
        // here, so it reaches the caller.
        val aisleRoomList = execService.submit(task).get()
        try {
            execService.shutdown()
        } catch (ex: Exception) {
            LogAdapter.debug("AisleRepository", ex.toString())
        }

        aisleRoomList.forEach { room ->

            childDeptObjectList.add(
                AisleObject(
                    id = room.aisleId,
                    name = room.name,
                    image = room.imageLink,
                    parentAisleId = room.parentAisleId,
                    hasProducts = room.hasProducts,
                    showHide = room.showHideCategory == 1,
                    isABogoDept = room.isBogoDept,
                    isClubSpecials = room.isClubSpecials,
                    catalogUrlName = room.catalogUrlName,
                )
            )
        }
        return childDeptObjectList
    }

    /**
     * @see This function used to do Network call for BOGO categories
     * @return DataWrapper Response Data
     */
    suspend fun fetchBogoAisleList(): DataWrapper<ArrayList<Any>> {

        return suspendCancellableCoroutine {

            val lastUpdatedTime = ts.getBogoSpecialts()

            // The BOGO list is downloaded again only when more than three hours have passed since
            // the last save; otherwise it is read from the database.
            if (Date().time - lastUpdatedTime > 10800000L) {

            NetworkFactory.getCatalogFactoryInstance()
                    .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<CatalogAislesResponse> {
                    override fun onSuccess(response: CatalogAislesResponse) {

                        CoroutineScope(Dispatchers.IO).launch {

                            // Departments are sorted by name before saving, so the table, and the
                            // indexes given to rows later, follow alphabetical order.
                            val aisleList =
                                response.departments?.sortedBy { aisle -> aisle.name }.orEmpty()
                            saveBogoAisleListIntoDB(aisleList)

                                // Reads back from the database instead of using the response, so
                                // the returned objects get the same id fallback as cached reads.
                                val aisleData = fetchBogoAisleListFromDB()

                                it.resume(
                                DataWrapper(
                                    aisleData, DataWrapper.STATUS.SUCCESS
                                )
                            )
                        }
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error(TAG, "Error code: " + error.errorCode)
                            // Unlike the other list methods, a failure here returns null data and
                            // passes the error code, not the HTTP status.
                            it.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                error.errorString,
                                error.errorCode
                            )
                        )
                    }
                }).fetchBogoOrClubCardAislesList(
                    userPreferences.storeId,
                        "bogo"
                ).startNwConnection()

        } else {
            // The cached path also reads on an IO coroutine, because the database reads are
            // suspend calls.
            CoroutineScope(Dispatchers.IO).launch {
                val aisleData = fetchBogoAisleListFromDB()
                it.resume(
                    DataWrapper(
                        aisleData,
                        DataWrapper.STATUS.SUCCESS
                    )
                )
            }
        }
        }
    }

    /**
     * @see This function used to Insert BOGO aisle list into Database
     * @param aisleList BOGO categories
     */
    private suspend fun saveBogoAisleListIntoDB(aisleList: List<AisleObject>) {

        val bogoAisleEntityList = arrayListOf<BogoDept>()

        aisleList.forEach { department ->

            bogoAisleEntityList.add(
                BogoDept(
                    id = department.id,
                    aisleId = department.id,
                    name = department.name,
                    imageLink = department.image.orEmpty(),
                    isABogoDept = 1,
                )
            )
        }

        val deptEntityDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
            .albertsonDataBase
            .provideBogoDeptDao()

        // Emptying the table first means departments dropped by the server do not linger between
        // downloads.
        deptEntityDao.truncate()
        deptEntityDao.insertAll(bogoAisleEntityList)

        ts.setBogoSpecialts(Date().time)

    }

    /**
     * @see This function used to Fetch BOGO aisle from local Database
     */
    private suspend fun fetchBogoAisleListFromDB(): ArrayList<Any> {

        val bogoDeptEntityDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
            .albertsonDataBase
            .provideBogoDeptDao()

        val deptEntityDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
            .albertsonDataBase
            .provideDeptEntityDao()

        // Wraps each stored BOGO department as a type-1 row carrying its list position, so the
        // first department gets index 0.
        val bogoDeptList = bogoDeptEntityDao.getAllCatalogDepartments().mapIndexed { index, dept ->

            // Row type 1 with the aisle in the first column and the department's index as the
            // parent position.
            CustomAisleObject(
                1,
                AisleObject(
                    id = dept.aisleId.ifEmpty {
                        // When a BOGO row has no aisle id, its name is looked up in the main
                        // department table; an unknown name gives an empty id.
                        deptEntityDao.getAisleIdFromName(dept.name.orEmpty()).orEmpty()
                    },
                    name = dept.name,
                    image = dept.imageLink,
                    hasProducts = true,
                    isABogoDept = dept.isABogoDept,
                    catalogUrlName = dept.catalogUrlName,
                    itemType = 1,
                    isClubSpecials = dept.isClubSpecials,
                ),
                index
            )

        }
        return ArrayList(bogoDeptList)
    }

    /**
     * Formatting the aisle name
     */
    private fun formattedDepartmentName(departmentName: String?): String {
        return departmentName?.run {
            if (isNotEmpty() && indexOf(':') == length - 1) {
                return substring(0, length - 1)
            }
            this
        }.orEmpty()
    }

    /**
     * This function is used to fetch CategoryName based on AisleId from Room DB
     * @param aisleID - it's the ID of the Department in which specific category belongs
     */
    suspend fun fetchCategoryNameBasedOnAisleID(aisleID: String?): String {

        val deptEntityDao = RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
            .albertsonDataBase
            .provideDeptEntityDao()

        val name = deptEntityDao.getNameFromAisleID(aisleID.orEmpty()).orEmpty()

        return name
    }

    /**
     * To decide whether we need to refresh the data from API
     */
    fun isFetchL3OrL4SubCategoriesCallNeeded(): Boolean {
        val cacheTime = aemSupportPreferences.aemShopByAisleCacheTime
        return if (cacheTime > 0) {
            val currentTime = Date().time
            (currentTime - cacheTime) > 86400000L
        } else {
            true
        }
    }

    /**
     * This fun is to make network call and fetch cross sell products
     */
    suspend fun fetchCrossSellProducts(
        sponsoredCarouselRequest: SponsoredCarouselRequest,
        adobeVisitorId: String?
    ): Resource<ProductsByBloomReachResponse> {

        return suspendCancellableCoroutine {
            NetworkFactory.getBloomReachFactoryInstance()
                .setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
                    override fun onSuccess(response: ProductsByBloomReachResponse) {
                        it.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error(
                            "fetchCrossSellProducts",
                            "Error: $error",
                            true
                        )
                        it.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus,
                                null,
                                Throwable(error.cause)
                            )
                        )
                    }

                }).fetchSponsoredCarousel(
                    sponsoredCarouselRequest,
                    adobeVisitorId.toString()
                ).startNwConnection()
        }

    }

    /**
     * Returns the persisted visitor id from shared preferences if one is stored. Otherwise it asks
     * getVisitorId and waits at most one second.
     */
    suspend fun adobeVisitorID(): String? {
        val myPrefs = Settings.GetSingltone().appContext
            .getSharedPreferences("visitorIDServiceDataStore", Context.MODE_PRIVATE)

        myPrefs?.getString("ADOBEMOBILE_PERSISTED_MID", null)?.let { visitorId ->
            return visitorId
        }

        return withTimeoutOrNull(1000L) {
            // The continuation is resumed only for a non-null id; if the callback gives null or
            // never fires, the one-second timeout makes the method return null.
            suspendCancellableCoroutine { continuation ->
                getVisitorId { id ->
                    id?.let {
                        continuation.resume(it)
                    }
                }
            }
        }
    }


    companion object {

        const val TAG = "AisleRepository"
    }

}
