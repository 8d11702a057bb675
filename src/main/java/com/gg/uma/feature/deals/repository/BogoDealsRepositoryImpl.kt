/*
 * Fetches BOGO deal products and departments through network handlers and caches the departments
 * locally. The catalog call emits a success or error Resource from inside a suspended delegate
 * into a Flow. The two BloomReach calls turn callback delegates into suspend functions with
 * suspendCancellableCoroutine, resuming once with a DataWrapper. A successful department fetch
 * records a sync time under "bogo_last_sync_time", then replaces the AisleObject table and the
 * BogoDept table on an IO coroutine, which fetchBogoDealDepartmentsCached and
 * getLastBogoOffersSyncTime read back later.
 */
package com.gg.uma.feature.deals.repository

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.handler.HandleBogoCatalogProducts
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.AisleObject
import com.dornerel.mcommerce.android.model.BogoDept
import com.dornerel.mcommerce.android.model.CatalogProductResponseObject
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.nwhandler.HandleProductsByBloomReach
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.TimeStampPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds on the user session base repository, whose userPreferences supplies the store id and
 * customer UUID used in the requests below.
 */
class BogoDealsRepositoryImpl(
    private val context: Context,
    @property:VisibleForTesting val albertsonDataBase: AlbertsonDataBase,
    umaSystemPreference: UMASystemPreference
) : BaseUserSessionRepository(context, umaSystemPreference), BogoDealsRepository {
    companion object {
        @VisibleForTesting
        val TAG = BogoDealsRepositoryImpl::class.java.simpleName
        /**
         * The catalog request always asks for the first page, starting at index 0 with 20
         * products.
         */
        private const val START_INDEX = 0
        private const val PAGE_SIZE = 20
    }
    /**
     * Holds the BOGO specials timestamp that syncObdariaBogoDatabase sets after both tables are
     * rewritten.
     */
    private val ts = TimeStampPreferences(context)

    /**
     * The flow is cold, so the network call starts only when it is collected, and it emits at most
     * one Resource. The category sent is the fixed string "bogo".
     */
    override suspend fun fetchBogoDealsProductsList(
        deptId: String?,
        deptName: String?
    ): Flow<Resource<CatalogProductResponseObject>> = flow {
        HandleBogoCatalogProducts(
            context,
            START_INDEX,
            PAGE_SIZE,
            userPreferences.storeId,
            deptId,
            "bogo",
            object : NWHandlerBaseNetworkModule.SuspendedDelegate<CatalogProductResponseObject> {
                override suspend fun onSuccess(response: CatalogProductResponseObject?) {
                    LogAdapter.debug(TAG, "Response received = $response")
                    // A null response returns from onSuccess before emitting anything, so the flow
                    // completes empty and the success log is skipped.
                    val responseData = Resource.success(response ?: return)
                    this@flow.emit(responseData)
                    logDebug(
                        "BogoCatalogProducts",
                        "Bogo Catalog Products API Success",
                        true
                    )
                }

                override suspend fun onFailure(error: NetworkError) {
                    // The error Resource carries the handler's message and HTTP status with no
                    // data, and wraps the network cause in a new Throwable.
                    val responseError = Resource.error(
                        error.errorString,
                        error.httpStatus, null,
                        Throwable(error.cause)
                    )
                    this@flow.emit(responseError)
                    logError("BogoCatalogProducts", "Error: $error", true)
                }
        }).startSuspendedNwConnection()
    }

    /**
     * Requests only department facet data, with start and end index 0. The customer UUID is sent
     * only when the server-side tag flag is on.
     */
    override suspend fun fetchBogoDealBRDepartments(): DataWrapper<Pair<List<AisleObject>?, ProductsByBloomReachResponse?>> =
        suspendCancellableCoroutine {
            HandleProductsByBloomReach(
                "",
                0,
                0,
                false,
                requestId = "",
                getDepartmentDaata = true,
                false,
                false,
                storeId = null,
                departmentName = null,
                tag = null,
                taxonomy = null,
                modality = null,
                sort = null,
                altId = null,
                shouldHandleScreenLoader = false,
                customerId =
                if (UtilFeatureFlagRetriever.isServerSideTagEnabled()) userPreferences.safeCustUuID else null,
                objRefinements = null,
                userSavings = null,
                custActId = null,
                offerId = null,
                serviceMethod = null,
                placementType = null,
                productId = null,
                productIds = null,
                delegate = object : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
                    override fun onSuccess(response: ProductsByBloomReachResponse) {
                        LogAdapter.debug(TAG, "Response received = ${response.facetCounts?.facetFields?.departmentName?.size}");
                        // The sync time is written on every success, even when the reply holds no
                        // departments.
                        umaSystemPreference.writeLong("bogo_last_sync_time", Date().time)
                        // Each facet name is split on "|". For example, "Produce:|123" gives id
                        // "123" (last part) and name "Produce" (first part with colons removed). A
                        // name without "|" uses the whole string for both. A null name gives id ""
                        // and name null. Names are sorted, and null names sort first.
                        val aisleList =   response.facetCounts?.facetFields?.departmentId?.map { it ->
                            val id = it.name?.split("|")?.last().orEmpty()
                            val name = it.name?.split("|")?.first()?.replace(":", "")
                            AisleObject(
                                id = id,
                                name = name,
                            )
                        }?.sortedBy { it.name }.orEmpty()


                        // This scope is not tied to the caller, so the database writes keep
                        // running after the coroutine resumes or is cancelled. The result below
                        // does not wait for them.
                        val thread = CoroutineScope(Dispatchers.IO)
                        thread.launch {
                            // Truncating before inserting leaves the table holding exactly the
                            // latest list, not a merge with older rows.
                            albertsonDataBase.provideAisleObjectDao().truncate()
                            albertsonDataBase.provideAisleObjectDao().insertAll(aisleList)
                            syncObdariaBogoDatabase(aisleList)
                        }
                        logDebug(
                            "BogoBloomReachDepartments",
                            "Bogo BloomReach Departments API Success",
                            true
                        )
                        // Returns the parsed department list together with the raw response, so
                        // callers can still read other facets.
                        it.resume(DataWrapper(Pair(aisleList, response) , DataWrapper.STATUS.SUCCESS))
                    }
                    override fun onError(error: NetworkError) {
                        logError("BogoBloomReachDepartments ", "Error: $error", true)
                        // On failure the data is null and the HTTP status is passed as a string
                        // error code.
                        it.resume(DataWrapper(data =null, DataWrapper.STATUS.FAILED, message = error.errorString, errorCode = error.httpStatus.toString()))
                    }
                }
            ).startNwConnection()
        }

    /**
     * Makes the same BloomReach request as the department fetch, but filtered by department name
     * and paged by the caller's indexes. Nothing is cached.
     */
    override suspend fun fetchBogoDealsBRProductsList(
        deptName: String?,
        startIndex: Int,
        endIndex: Int
    ): DataWrapper<ProductsByBloomReachResponse?> = suspendCancellableCoroutine {
        HandleProductsByBloomReach(
            "",
            startIndex,
            endIndex,
            false,
            requestId = "",
            getDepartmentDaata = true,
            false,
            false,
            storeId = null,
            departmentName = deptName,
            tag = null,
            taxonomy = null,
            modality = null,
            sort = null,
            altId = null,
            shouldHandleScreenLoader = false,
            customerId =  if (UtilFeatureFlagRetriever.isServerSideTagEnabled()) userPreferences.safeCustUuID else null,
            objRefinements = null,
            userSavings = null,
            custActId = null,
            offerId = null,
            serviceMethod = null,
            placementType = null,
            productId = null,
            productIds = null,
            delegate = object : NWHandlerBaseNetworkModule.Delegate<ProductsByBloomReachResponse> {
                override fun onSuccess(response: ProductsByBloomReachResponse) {
                    LogAdapter.debug(TAG, "Response received = $response")
                    // The caller is resumed before the success is logged.
                    it.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                    logDebug(
                        "BogoBloomReachProducts",
                        "Bogo BloomReach Products API Success",
                        true
                    )
                }

                override fun onError(error: NetworkError) {
                    logError("BogoBloomReachProducts ", "Error: $error", true)
                    it.resume(DataWrapper(data =null, DataWrapper.STATUS.FAILED, message = error.errorString, errorCode = error.httpStatus.toString()))
                }
            }
            ).startNwConnection()
    }

    /**
     * Reads only the local table, which stays empty until a department fetch succeeds and its
     * background write finishes.
     */
    override suspend fun fetchBogoDealDepartmentsCached(): List<AisleObject> {
        return albertsonDataBase.provideAisleObjectDao().getAll()
    }

    /**
     * Returns the time in milliseconds that fetchBogoDealBRDepartments stored on its last success.
     */
    override fun getLastBogoOffersSyncTime(): Long {
        return umaSystemPreference.getLong("bogo_last_sync_time")
    }


    /**
     * Replaces the cached Bogo departments with the given department list.
     */
    @VisibleForTesting
    internal suspend fun syncObdariaBogoDatabase(departments: List<AisleObject>) {
        // aisleId repeats the id, every row is marked a BOGO department, and a null image is
        // stored as "".
        val dept = departments.map {
            BogoDept(
                id = it.id,
                aisleId = it.id,
                name = it.name,
                imageLink = it.image.orEmpty(),
                isABogoDept = 1
            )
        }
        // The BogoDept DAO comes from the database singleton reached through the application
        // context, not from the injected albertsonDataBase.
        val context = Settings.GetSingltone().getAppContext()
        val bogoDB = RoomDataBaseProvider.getInstance(context).albertsonDataBase.provideBogoDeptDao()
        bogoDB.truncate()
        bogoDB.insertAll(dept)
        // The timestamp is set only after the truncate and the insert both return.
        ts.setBogoSpecialts(Date().time)
    }

}
