/*
 * Implements the seller repository by wrapping callback-style network handlers in
 * suspendCancellableCoroutine. Each call suspends until the handler's delegate reports success or
 * error, then resumes with a DataWrapper or Resource. Network calls get a handler from
 * NetworkFactory, or build HandleAutoSearchComplete or HandleProgramSearchResponse, attach the
 * delegate and then start the connection. That order matters because the delegate is what resumes
 * the caller. Recent searches come from a local SQL table filtered by seller, and cart counts come
 * from a Room DAO reached through the database field. Keyword search is inherited from the
 * interface's default body.
 */
package com.gg.uma.feature.marketplace.repository

import com.obdaria.core.analytics.audit.logError
import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.common.Resource
import com.gg.uma.feature.marketplace.db.MarketplaceRecentSearchDBManager
import com.gg.uma.feature.marketplace.model.RecentSearchObject
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.search.HandleProgramSearchResponse
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.marketplace.CartCountEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.db.EcommDBConstants
import com.dornerel.mcommerce.android.model.Department
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.ShopByAisleResponse
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.model.suggestmodel.SuggestResponse
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion
import com.dornerel.mcommerce.android.nwhandler.HandleAutoSearchComplete
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.EmbraceHelper
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import io.embrace.android.embracesdk.Severity
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private const val TAG = "SellerRepository"
private const val RECENT_SEARCH_LIMIT = 3

class SellerRepositoryImpl : BaseRepository(), SellerRepository {
    /**
     * Resolved once when the repository is constructed, so the app context in Settings must
     * already be set; both cart-count methods go through it.
     */
    val albertsonDataBase: AlbertsonDataBase =
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
    /**
     * A failure becomes FAILED with the error text and HTTP status as strings. A missing error or
     * status becomes an empty string rather than null.
     */
    override suspend fun fetchSellerListData(
        sellerId: String?,
    ): DataWrapper<SellerListDataResponse> {
        return suspendCancellableCoroutine { continuation ->
            val delegate = object : Delegate<SellerListDataResponse> {
                override fun onSuccess(response: SellerListDataResponse) {
                    continuation.resume(
                        DataWrapper(
                            response,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(error: NetworkError?) {
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error?.errorString ?: "",
                            error?.httpStatus?.toString() ?: ""
                        )
                    )
                }
            }

            // Arguments are positional: the lowercased channel type from the selected delivery
            // preference, the selected timezone, a null, store id, postal code, the literal "2"
            // and the seller id. Each preference read builds a new preferences object from the app
            // context.
            val marketPlaceSellerList = NetworkFactory.getGenericFactoryInstance()
            marketPlaceSellerList.setCallBack(delegate)
                .fetchMarketplaceSellerList(
                    Utils.getChannelType(DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType).lowercase(),
                    DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone,
                    null,
                    UserPreferences(Settings.GetSingltone().appContext).storeId,
                    UserPreferences(Settings.GetSingltone().appContext).postalCode,
                    "2",
                    sellerId
                ).startNwConnection()
        }
    }

    /**
     * A success whose departments list is null is reported as FAILED with "Request Failed"; an
     * empty but non-null list is SUCCESS. On a network error the stored code is errorCode, not the
     * HTTP status that fetchSellerListData uses.
     */
    override suspend fun fetchSellerAislesData(sellerId: String): DataWrapper<List<Department>> =
        suspendCancellableCoroutine { continuation ->
            val delegate = object : Delegate<ShopByAisleResponse> {
                override fun onSuccess(response: ShopByAisleResponse) {
                    val departments = response.departments
                    if (null != departments) {
                        continuation.resume(
                            DataWrapper(
                                departments,
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    } else {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                "Request Failed"
                            )
                        )
                    }
                }

                override fun onError(networkError: NetworkError?) {
                    // Logs to Embrace before resuming. The error text goes in the url slot, and a
                    // missing status is sent as 0.
                    EmbraceHelper.logNetworkFailure(
                        url = networkError?.errorString,
                        code = networkError?.httpStatus ?: 0,
                        tag = "SellerRepository",
                        severity = Severity.WARNING
                    )
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            networkError?.errorString ?: "",
                            networkError?.errorCode ?: ""
                        )
                    )
                }
            }

            val impl =
                NetworkFactory.getBloomReachFactoryInstance()
            // Only the seller id is sent here; fetchSellerAisleOrShelfList makes the same call
            // with a category id added.
            impl.setCallBack(delegate)
                .fetchMarketplaceStoreHierarchy(sellerId)
                .startNwConnection()
        }

    /**
     * Returns parsed products, not the raw response. The network error's own text is dropped:
     * every failure carries "Request Failed", plus the error code when one is present.
     */
    override suspend fun fetchSellerProductsData(
        categoryId: String,
        startIndex: Int,
        endIndex: Int,
        isDeals: Boolean,
        sortOption: String,
        isBogo: Boolean,
        isAisles: Boolean,
        departmentName: String,
        brand: String,
        nutrition: String,
        sellerId: String
    ): DataWrapper<List<ProductModel>> = suspendCancellableCoroutine { continuation ->
        val delegate = object : Delegate<ProductsByBloomReachResponse> {
            override fun onSuccess(response: ProductsByBloomReachResponse) {
                // Shadows the callback parameter with its inner payload. A null payload is the
                // only case treated as failure on the success path.
                val response = response.response
                if (null != response) {
                    // A payload without a product list parses an empty list, so the call still
                    // succeeds with zero items.
                    val parseProductList = ProductModel.parseProducts(
                        response.bloomreachProducts ?: ArrayList()
                    )
                    continuation.resume(
                        DataWrapper(
                            parseProductList,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                } else {
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            "Request Failed"
                        )
                    )
                }
            }

            override fun onError(networkError: NetworkError) {
                continuation.resume(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "Request Failed",
                        networkError.errorCode ?: ""
                    )
                )
            }
        }

        val imp = NetworkFactory.getBloomReachFactoryInstance()
        // Positional call shared with fetchSellerProductByAisleData; the two differ only in the
        // params map, which is null here.
        imp.setCallBack(delegate)
            .fetchBloomReachProductsList(
                categoryId, startIndex, endIndex, isDeals, sortOption,
                isBogo, false, isAisles, departmentName, brand, nutrition,
                null, null, sellerId, true
            ).startNwConnection()
    }

    /**
     * Same request as fetchSellerProductsData, but it forwards extra query params and resumes with
     * the full response, leaving parsing to the caller.
     */
    override suspend fun fetchSellerProductByAisleData(
        categoryId: String,
        startIndex: Int,
        endIndex: Int,
        isDeals: Boolean,
        sortOption: String,
        isBogo: Boolean,
        isAisles: Boolean,
        departmentName: String,
        brand: String,
        nutrition: String,
        params: Map<String, String>,
        sellerId: String
    ): DataWrapper<ProductsByBloomReachResponse> = suspendCancellableCoroutine { continuation ->
        val delegate = object : Delegate<ProductsByBloomReachResponse> {
            override fun onSuccess(response: ProductsByBloomReachResponse) {
                // Success needs a non-null inner response, yet the outer object is what gets
                // returned.
                response.response?.let {
                    continuation.resume(
                        DataWrapper(
                            response,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                } ?: run {
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            "Request Failed"
                        )
                    )
                }
            }

            override fun onError(networkError: NetworkError) {
                continuation.resume(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "Request Failed",
                        networkError.errorCode ?: ""
                    )
                )
            }
        }

        val impl =
            NetworkFactory.getBloomReachFactoryInstance()
        // toMutableMap gives the handler its own copy, so nothing the handler adds changes the
        // caller's map.
        impl.setCallBack(delegate)
            .fetchBloomReachProductsList(
                categoryId, startIndex, endIndex, isDeals, sortOption,
                isBogo, false, isAisles, departmentName, brand, nutrition,
                null, params.toMutableMap(), sellerId, true
            ).startNwConnection()
    }

    /**
     * Filters the recent-search table to one seller by binding sellerId to the placeholder instead
     * of splicing it into the SQL text.
     */
    override suspend fun fetchRecentSearchData(sellerId: String): List<RecentSearchObject> {
        val table = MarketplaceRecentSearchDBManager()
        val wherecls: String = EcommDBConstants.COLUMN_NAME_SELLER_ID + " =?"
        val selectionArgs = arrayOf(
            sellerId
        )
        return table.getAllRecentSearch(wherecls, selectionArgs, 3)
    }

    /**
     * Success passes the suggestions through even when the response or its list is null, so
     * callers must handle SUCCESS with null data.
     */
    override suspend fun fetchAutoSuggestions(query: String): DataWrapper<List<Suggestion>> {
        return suspendCancellableCoroutine { continuation ->
            val delegate = object : Delegate<SuggestResponse> {
                override fun onSuccess(response: SuggestResponse?) {
                    continuation.resume(
                        DataWrapper(
                            response?.response?.suggestions,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                override fun onError(error: NetworkError?) {
                    LogAdapter.debug("SellerRepository", "Error:$error")
                    // Calling toString on a null value gives the text "null". With no error, both
                    // message and code therefore read "null" rather than the empty strings other
                    // methods use.
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error?.errorString.toString(),
                            error?.httpStatus.toString()
                        )
                    )
                    // Logged after the continuation is resumed, while the debug log above runs
                    // before it.
                    logError("AutoSearchComplete", "Error: $error", true)
                }
            }

            // The banner display name is lowercased with the device's default locale, so the value
            // sent can vary with locale settings.
            val hydraDepartmentType =
                Settings.GetSingltone().appBanner.displayName.lowercase(
                    Locale.getDefault()
                )
            HandleAutoSearchComplete(query, delegate, hydraDepartmentType).startNwConnection()
        }
    }

    /**
     * Reads straight from Room with no network call; the nullable result covers a seller with no
     * stored row.
     */
    override suspend fun fetchCartCount(sellerId: String): CartCountEntity? {
        return albertsonDataBase.provideCartCountDao().getCountBySellerId(sellerId)
    }

    override suspend fun updateCartCountEntity(cartCountEntity: CartCountEntity) {
        // A zero count removes the seller's row instead of storing it
        if(cartCountEntity.cart_count == "0")
            // Only the exact string "0" deletes; any other value, for example "3", goes through
            // insertOrUpdate.
            albertsonDataBase.provideCartCountDao().deleteCountBySellerId(cartCountEntity.sellerId)
        else
            albertsonDataBase.provideCartCountDao().insertOrUpdate(cartCountEntity)
    }

    /**
     * Same flow as fetchSellerAislesData with a category id added, but an error is not logged to
     * Embrace before resuming.
     */
    override suspend fun fetchSellerAisleOrShelfList(
        sellerId: String,
        categoryId: String
    ): DataWrapper<List<Department>> {
        return suspendCancellableCoroutine { continuation ->
            val delegate = object : Delegate<ShopByAisleResponse> {
                override fun onSuccess(response: ShopByAisleResponse) {
                    val departments = response.departments
                    if (null != departments) {
                        continuation.resume(
                            DataWrapper(
                                departments,
                                DataWrapper.STATUS.SUCCESS
                            )
                        )
                    } else {
                        continuation.resume(
                            DataWrapper(
                                null,
                                DataWrapper.STATUS.FAILED,
                                "Request Failed"
                            )
                        )
                    }
                }

                override fun onError(networkError: NetworkError?) {
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            networkError?.errorString ?: "",
                            networkError?.errorCode ?: ""
                        )
                    )
                }
            }
            val impl =
                NetworkFactory.getBloomReachFactoryInstance()
            impl.setCallBack(delegate)
                .fetchMarketplaceStoreHierarchy(sellerId, categoryId)
                .startNwConnection()
        }
    }


    /**
     * Store id, postal code, delivery type, login state and club card number are read at call time
     * from fresh preference objects. The visitor ID is used as given, so null is passed through
     * when the caller has none.
     */
    override suspend fun fetchProgramSearchResponse(
        searchTerm: String,
        queryParams: Map<String, String>,
        isForSubstitute: Boolean,
        adobeVisitorId: String?,
        sellerId: String?,
        isFromCrossSellerSearch: Boolean,
    ): Resource<ProgramSearchResponse> = suspendCancellableCoroutine { continuation ->
        val programSearchResponseFactory = HandleProgramSearchResponse(
            searchTerm,
            queryParams,
            isForSubstitute,
            UserPreferences(Settings.GetSingltone().appContext).storeId,
            UserPreferences(Settings.GetSingltone().appContext).postalCode,
            null,
            null,
            null,
            adobeVisitorId,
            object : Delegate<ProgramSearchResponse> {
                override fun onSuccess(response: ProgramSearchResponse) {
                    continuation.resume(Resource.success(response))
                }

                // With a null error, the Resource carries a null message, status 0 and a Throwable
                // wrapping a null cause.
                override fun onError(networkError: NetworkError?) {
                    LogAdapter.error("SellerRepository", "Error: $networkError", true)
                    continuation.resume(
                        Resource.error(
                            networkError?.errorString,
                            networkError?.httpStatus ?: 0,
                            null,
                            Throwable(networkError?.cause)
                        )
                    )
                }
            },
            DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType,
            LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn,
            UserPreferences(Settings.GetSingltone().appContext).coremaClubCardNumber,
            sellerId,
            null,
            isFromCrossSellerSearch
        )

        // Started only after the handler holds the delegate, so its callback can resume the
        // suspended caller.
        programSearchResponseFactory.startNwConnection(false)
    }
}
