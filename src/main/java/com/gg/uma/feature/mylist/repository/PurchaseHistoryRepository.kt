/*
 * Exposes purchase history requests as suspend functions. Each method opens
 * suspendCancellableCoroutine, starts a network handler with an anonymous delegate, and resumes
 * with a success or error Resource. A successful count request stores the store id that
 * getLastSyncStoreId later reads. The products request parses its response on an IO coroutine,
 * marking each product with its state from the locally stored list data.
 */
package com.gg.uma.feature.mylist.repository

import android.content.Context
import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.mylist.handler.HandlerPurchaseHistory
import com.gg.uma.feature.mylist.model.PurchaseHistoryCountResponse
import com.gg.uma.feature.mylist.model.PurchaseHistoryFacetsResponse
import com.gg.uma.feature.personalization.commons.entities.PurchaseHistoryResponse
import com.gg.uma.feature.personalization.remoteservices.purchases.EndpointType
import com.gg.uma.feature.personalization.remoteservices.purchases.HandlePurchaseHistoryFacets
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.fetchMyListSyncProductListFromDB
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Tag used by the count request's error log.
 */
private const val TAG = "PurchaseHistoryRepository"

/**
 * The umaSystemPreference used inside the methods is resolved as a member inherited from
 * BaseUserSessionRepository, because the constructor parameter here is not declared as a property.
 */
class PurchaseHistoryRepository(
    private val context: Context,
    umaSystemPreference: UMASystemPreference
) : BaseUserSessionRepository(context, umaSystemPreference), PurchaseHistoryDataSource {
    /**
     * Reads the key that fetchPurchaseHistoryCount writes on success. It returns whatever the
     * preference holds for that key, including before any sync has happened, and an empty string
     * when the key is missing.
     */
    override fun getLastSyncStoreId(): String {
        return umaSystemPreference.getString("selectedStoreId").orEmpty()
    }

    /**
     * A null storeId is sent to the handler as an empty string. On success, the caller gets only
     * resultCount from the count response.
     */
    override suspend fun fetchPurchaseHistoryCount(storeId: String?): Resource<Int?> {
        return suspendCancellableCoroutine { continuation ->
            HandlerPurchaseHistory(
                storeId.orEmpty(),
                object :
                    NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryCountResponse> {
                    override fun onSuccess(countResponse: PurchaseHistoryCountResponse) {

                        // The caller is resumed first. Storing the store id and the success log
                        // follow, and neither happens on failure.
                        continuation.resume(
                            com.gg.uma.common.Resource.success(
                                countResponse.resultCount
                            )
                        )
                        // This is the same key getLastSyncStoreId reads, so a null storeId is
                        // stored as an empty string.
                        umaSystemPreference.writeString("selectedStoreId", storeId.orEmpty())
                        logDebug("PurchaseHistory", "Purchase History API Success", true)
                    }

                    override fun onError(error: NetworkError) {
                        // Each failure is logged twice, through LogAdapter with TAG and through
                        // the audit logger, before the caller resumes with the unchanged
                        // httpStatus.
                        LogAdapter.error(TAG, "Error:$error")
                        logError("PurchaseHistory", "Error: $error", true)
                        continuation.resume(
                            com.gg.uma.common.Resource.error(
                                error.errorString,
                                error.httpStatus,
                                null,
                                Throwable(error.cause)
                            )
                        )
                    }
                },
                context
            ).startNwConnection(isWakeUpRequired = false)
        }
    }

    /**
     * Declares a non-null Resource payload. This still satisfies the nullable return type in
     * PurchaseHistoryDataSource. When UserPreferences has no hhid, the request is sent with an
     * empty string.
     */
    override suspend fun fetchPurchaseHistoryFacets(): Resource<PurchaseHistoryFacetsResponse> {
        return suspendCancellableCoroutine { continuation ->
            HandlePurchaseHistoryFacets(
                hhid = UserPreferences(Settings.GetSingltone().appContext).hhid ?: "",
                delegate = object :
                    NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryFacetsResponse> {
                    override fun onSuccess(response: PurchaseHistoryFacetsResponse) {
                        continuation.resume(
                            com.gg.uma.common.Resource.success(
                                response
                            )
                        )
                        // The debug log is written after the caller has already been resumed.
                        LogAdapter.debug(
                            "PurchaseHistory",
                            "Purchase History Facets API Success",
                            true
                        )
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error("Purchase History Facets", "Error: $error", true)
                        continuation.resume(
                            com.gg.uma.common.Resource.error(
                                error.errorString,
                                error.httpStatus,
                                null,
                                Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection(isWakeUpRequired = false)
        }
    }

    /**
     * Builds an AEMNetworkFactory and sets the delegate on it. The result of setCallBack is cast
     * back to AEMNetworkFactory so fetchPurchaseHistoryList can configure the last-order endpoint
     * with queryParams before the connection starts.
     */
    override suspend fun getPurchaseHistoryProducts(
        newApi: Boolean,
        queryParams: List<Pair<String, String>>
    ): Resource<List<ProductModel>> {
        return suspendCancellableCoroutine { continuation ->
            val nwFactory = AEMNetworkFactory()
            (nwFactory.setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryResponse> {
                override fun onSuccess(response: PurchaseHistoryResponse) {
                    // Parsing and the database read run in a new CoroutineScope on Dispatchers.IO,
                    // so the caller is resumed from that scope rather than from the network
                    // callback.
                    CoroutineScope(Dispatchers.IO).launch {
                        // The result is keyed by product id. Every lookup below uses it.id to read
                        // that product's list state.
                        val myListSyncMapData = fetchMyListSyncProductListFromDB()
                        val placementBeacons = response.placementBeacons
                        // A null purchases list becomes an empty list, and null entries are
                        // dropped before parsing.
                        val productsModelList = ProductModel.parseProducts(
                            response.purchases?.filterNotNull() ?: ArrayList(),
                            viewType = ProductModel.ViewType.PRODUCT_WITH_CHANNEL_AVAILABILITY,
                            placementBeacons = if (placementBeacons != null && UtilFeatureFlagRetriever.isUniversalBeaconsEnable()) placementBeacons else null,
                            postAction = {
                                it.showBuyItAgain = false
                                it.isAddedToProductList =
                                    myListSyncMapData.containsKey(it.id)
                                it.quantityAddedInProductList =
                                    if (myListSyncMapData[it.id]?.itemQuantity?.isNotEmpty() == true) {
                                        // Reached only when itemQuantity is non-empty, so a stored
                                        // "3" gives 3. A missing entry or an empty string takes
                                        // the else branch and gives 0.
                                        myListSyncMapData[it.id]?.itemQuantity?.toInt() ?: 0
                                    } else {
                                        0
                                    }
                                it.selectedWeightInProductList =
                                    if (myListSyncMapData[it.id]?.weight.isNotNullOrEmpty()) {
                                        // A weight that passes isNotNullOrEmpty is parsed with
                                        // toFloat, so "1.5" becomes 1.5f. Otherwise the product
                                        // gets 0f.
                                        myListSyncMapData[it.id]?.weight?.toFloat() ?: 0f
                                    } else {
                                        0f
                                    }
                                it.maxWeightForProductList =
                                    it.maxWeight
                                it.weightIncrementForProductList =
                                    it.incrementWeight.toDouble()
                                it.itemCheckedInList = myListSyncMapData[it.id]?.checked == true
                            })
                        // Resumes with the parsed list. For a response without purchases this is
                        // an empty list.
                        continuation.resume(Resource.success(productsModelList))
                    }
                }

                override fun onError(error: NetworkError) {
                    // A 200 or 404 status here is reported as an empty purchase history
                    when (error.httpStatus) {
                        // A 200 status resumes silently, with no log.
                        200 -> {
                            continuation.resume(Resource.success(emptyList()))
                        }

                        404 -> {
                            // Logged without the extra boolean argument that the generic error
                            // branch passes.
                            LogAdapter.error(
                                "Purchase History Products",
                                "404 handled exception"
                            )
                            continuation.resume(Resource.success(emptyList()))
                        }

                        else -> {
                            // Statuses other than 200 and 404 reach the caller as an error
                            // Resource with the original status and message.
                            LogAdapter.error("Purchase History Products", "Error: $error", true)
                            continuation.resume(
                                Resource.error(
                                    error.errorString,
                                    error.httpStatus,
                                    null,
                                    Throwable(error.cause)
                                )
                            )
                        }
                    }
                }
            }) as AEMNetworkFactory).fetchPurchaseHistoryList(
                EndpointType.TYPE_LAST_ORDER_HHID,
                queryParams
            ).startNwConnection(isWakeUpRequired = false)
        }
    }
}

/**
 * Starts the handler's connection as startNwConnection() does. isWakeUpRequired is accepted from
 * the calls above that pass it; nothing in the network module acts on it.
 */
private fun NWHandlerBaseNetworkModule<*>.startNwConnection(isWakeUpRequired: Boolean) =
    startNwConnection()
