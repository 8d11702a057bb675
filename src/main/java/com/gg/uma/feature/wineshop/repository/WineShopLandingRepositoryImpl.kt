/*
 * Implements the wine shop repository over two sources: AEM network calls bridged into coroutines,
 * and Room DAOs from RoomDataBaseProvider for recent searches and wine cart counts. Each network
 * call builds an AEMNetworkFactory and registers a callback that resumes the suspended caller with
 * a SUCCESS or FAILED DataWrapper, then starts the connection. Store, postal code and delivery
 * settings come from preference objects when the call is made. Search methods lowercase every
 * query and switch to Dispatchers.IO, while cart-count methods call their DAO on the caller's
 * context. adobeVisitorID returns a stored visitor id or else waits briefly for one.
 */
package com.gg.uma.feature.wineshop.repository

import android.content.Context
import android.content.SharedPreferences
import com.obdaria.core.analytics.analytics.getVisitorId
import com.gg.uma.api.model.aem_parity.AEMParityResponse
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.walledgarden.model.WalledGardenRecentSearchObject
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.feature.wineshop.handler.HandleWineShopFetchZone
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.search.WalledGardenRecentSearchEntity
import com.gg.uma.room.search.mapToWalledGardenRecentSearchList
import com.gg.uma.room.wineshop.WineCartCountEntity
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.Utils
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

private const val RECENT_SEARCH_LIMIT = 3

class WineShopLandingRepositoryImpl : WineShopLandingRepository {
    /**
     * The preference holders are created once, when the repository is constructed, from the
     * application context held by Settings; the fetch methods read storeId, postalCode and
     * getWfcStoreId() from them on each call.
     */
    var userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
    var wallGuardedPreferences: WallGuardedPreferences = WallGuardedPreferences(
        Settings.GetSingltone().appContext
    )
    var aemSupportPreferences = AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext)

    /**
     * Suspends until the active-zones request for the current storeId reports back: onSuccess
     * wraps the response as SUCCESS and onError as FAILED with a null body, so callers branch on
     * the wrapper status rather than catching network errors.
     */
    override suspend fun fetchActiveZones(): DataWrapper<AEMParityResponse> {
        return suspendCancellableCoroutine { continuation ->
            // Pick the network factory implementation matching the requested factory class
            val factoryClass: KClass<*> = AEMNetworkFactory::class
            (when (factoryClass) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                else -> GeneralNetworkFactory()
            } as AEMNetworkFactory).setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<AEMParityResponse> {
                override fun onSuccess(response: AEMParityResponse) {
                    continuation.resume(
                        DataWrapper(
                            response,
                            DataWrapper.STATUS.SUCCESS
                        )
                    )
                }

                // A null error still yields FAILED, with empty strings for both the message and
                // the code.
                override fun onError(error: NetworkError?) {
                    continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            error?.errorString ?: "",
                            error?.errorCode ?: ""
                        )
                    )
                }
            }).fetchWineShopActiveZones(userPreferences.storeId).startNwConnection()
        }
    }

    /**
     * Requests one zoneNumber of screenName. The channel is the selected delivery preference type
     * mapped by Utils.getChannelType and lowercased with the default locale. The request also
     * carries the delivery timezone, storeId, postalCode as zipcode and the WFC store id turned
     * into a string. DeliveryTypePreferences is built anew for each of its two reads. Results come
     * back through the same SUCCESS/FAILED wrapping as fetchActiveZones.
     */
    override suspend fun fetchAEMZone(screenName: String, zoneNumber: Int, priorityZone: Boolean?): DataWrapper<AEMParityZoneResponse> {
        return suspendCancellableCoroutine { continuation ->
            // Pick the network factory implementation matching the requested factory class
            val factoryClass: KClass<*> = AEMNetworkFactory::class
            (when (factoryClass) {
                ErumsNetworkFactory::class -> ErumsNetworkFactory()
                SLOCNetworkFactory::class -> SLOCNetworkFactory()
                BloomReachNetworkFactory::class -> BloomReachNetworkFactory()
                CatalogNetworkFactory::class -> CatalogNetworkFactory()
                UcaNetworkFactory::class -> UcaNetworkFactory()
                AEMNetworkFactory::class -> AEMNetworkFactory()
                OSSNetworkFactory::class -> OSSNetworkFactory()
                NimbusNetworkFactory::class -> NimbusNetworkFactory()
                SVSSNetworkFactory::class -> SVSSNetworkFactory()
                OSCCNetworkFactory::class -> OSCCNetworkFactory()
                else -> GeneralNetworkFactory()
            } as AEMNetworkFactory).setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse> {
                override fun onSuccess(response: AEMParityZoneResponse) {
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
                            error?.errorCode ?: ""
                        )
                    )
                }
            }).fetchWineShopZoneData(
                channel = Utils.getChannelType(DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedDeliveryPreferenceType).lowercase(Locale.getDefault()), deliveryTimeZone = DeliveryTypePreferences(Settings.GetSingltone().appContext).selectedTimezone,
                priorityZone = priorityZone, storeId = userPreferences.storeId,
                zipcode = userPreferences.postalCode, zoneNumber = zoneNumber, wineStoreId = "${wallGuardedPreferences.getWfcStoreId()}", screenName = screenName).startNwConnection()
        }
    }

    /**
     * Runs on Dispatchers.IO, passes 3 to getAllRecentSearch and maps the returned entities to
     * WalledGardenRecentSearchObject values; the override narrows the interface's nullable list to
     * a non-null one.
     */
    override suspend fun fetchRecentSearchData(): List<WalledGardenRecentSearchObject> = withContext(Dispatchers.IO) {
        return@withContext RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideWalledGardenRecentSearchDao().getAllRecentSearch(3).mapToWalledGardenRecentSearchList()
    }

    /**
     * Looks up the lowercased term, matching how addSearchTerm stores it, so "Merlot" and "merlot"
     * check the same stored string; the Int comes straight from the DAO.
     */
    override suspend fun isRecentSearchDataExist(searchQuery: String): Int = withContext(Dispatchers.IO) {
        return@withContext RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideWalledGardenRecentSearchDao().isRecentSearchDataExist(searchQuery.lowercase())
    }

    /**
     * A new term is stored with a millisecond timestamp as a string. It is tagged with the wine
     * shop screen name as its feature so it stays apart from other walled-garden searches.
     */
    override suspend fun addSearchTerm(searchQuery: String): Unit = withContext(Dispatchers.IO) {
        // Lowercasing here lets isRecentSearchDataExist, updateSearchTerm and deleteSearchTerm
        // find this entry, since they lowercase their queries too.
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideWalledGardenRecentSearchDao().addSearchTerm(
            WalledGardenRecentSearchEntity(
                timestamp = System.currentTimeMillis().toString(),
                searchString = searchQuery.lowercase(),
                featureName = HandleWineShopFetchZone.ScreenName.WINESHOP.screenName
            )
        )
    }

    /**
     * Sets the stored timestamp of the lowercased term to the current time, so a repeated search
     * gets a fresh timestamp instead of a second row.
     */
    override suspend fun updateSearchTerm(searchQuery: String): Unit = withContext(Dispatchers.IO) {
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideWalledGardenRecentSearchDao().updateSearchTerm(
            timestamp = System.currentTimeMillis().toString(),
            searchQuery = searchQuery.lowercase()
        )
    }

    /**
     * Removes the entry whose text equals the lowercased query, so a query that differs from a
     * stored term only in case still matches it.
     */
    override suspend fun deleteSearchTerm(searchQuery: String): Unit = withContext(Dispatchers.IO) {
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase.provideWalledGardenRecentSearchDao().deleteSearchItem(
            searchQuery.lowercase()
        )
    }

    /**
     * Returns the persisted visitor id from the visitorIDServiceDataStore preferences when
     * present. Only when it is missing does it fall back to the analytics getVisitorId callback,
     * bounded by a timeout, so the result can be null.
     */
    suspend fun adobeVisitorID(): String? {
        val preferences: SharedPreferences = Settings.GetSingltone().appContext.getSharedPreferences(
            "visitorIDServiceDataStore", Context.MODE_PRIVATE
        )
        val uuid: String? = preferences.getString("ADOBEMOBILE_PERSISTED_MID", null)
        if (uuid == null) { // wait a maximum of 1 second for the visitorID to be fetched
            // withTimeoutOrNull cancels the inner suspension after 1000 ms and returns null, so a
            // callback that delivers only null ids, or never fires, ends in null rather than
            // suspending forever.
            val visitorID: String? = withTimeoutOrNull(1000) {
                suspendCancellableCoroutine { continuation ->
                    getVisitorId {
                        // resume only if non-null
                        it?.let { id ->
                            continuation.resume(id)
                        }
                    }
                    //without cancelling continuation, we are returning null when timeout occurs
                }
            }
            // The fetched id is returned but not written to the preferences, so a later call reads
            // the preference again and may wait again.
            return visitorID
        }
        return uuid
    }

    /**
     * Returns the DAO's entity for this wineId, or null as the DAO reports it; unlike the search
     * methods it does not switch to Dispatchers.IO.
     */
    override suspend fun fetchWineCartCount(wineId: String): WineCartCountEntity? {
        return RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
            .provideWineCartCountDao().getCountByWineId(wineId)
    }

    /**
     * A null total from getWineCartCount becomes 0, so callers always get a number.
     */
    override suspend fun fetchWineCartCount(): Int {
        return RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext).albertsonDataBase
            .provideWineCartCountDao().getWineCartCount() ?: 0
    }

    override suspend fun updateWineCartCountEntity(wineCartCountEntity: WineCartCountEntity) {
        // Only a cart_count of exactly the string "0" deletes the row for that wineId; the match
        // is textual, so "00" or " 0" would go to insertOrUpdate like any other count.
        if (wineCartCountEntity.cart_count == "0") {
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
                .albertsonDataBase.provideWineCartCountDao()
                .deleteCountByWineId(wineCartCountEntity.wineId)
        } else {
            RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
                .albertsonDataBase.provideWineCartCountDao()
                .insertOrUpdate(wineCartCountEntity)
        }
    }

    /**
     * Removes the stored wine cart counts through the DAO, running on the caller's context like
     * the other cart methods.
     */
    override suspend fun deleteAllWineProduct() {
        RoomDataBaseProvider.getInstance(Settings.GetSingltone().appContext)
            .albertsonDataBase.provideWineCartCountDao().deleteAllWineProduct()
    }

}
