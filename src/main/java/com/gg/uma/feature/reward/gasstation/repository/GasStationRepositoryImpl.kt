/*
 * Supplies gas stations from a network request and from a local Room table. fetchGasStations wraps
 * the callback-based HandlerGasStation in a cancellable coroutine, and the delegate's onSuccess or
 * onError resumes it with a success or error Resource. The save and cached-read methods both use
 * the DAO from the injected database, so a read returns what the latest save wrote. The network
 * and database paths share no state here, and callers decide how to combine them.
 */
package com.gg.uma.feature.reward.gasstation.repository

import android.content.Context
import com.gg.uma.api.model.rewards.gasstation.GasStationResponse
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.reward.gasstation.handler.HandlerGasStation
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.gasstation.GasStation
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class GasStationRepositoryImpl(
    context: Context,
    umaSystemPreference: UMASystemPreference,
    private val albertsonDataBase: AlbertsonDataBase
) : GasStationRepository, BaseUserSessionRepository(
    context,
    umaSystemPreference
) {

    companion object {
        /**
         * Stations whose storeName equals this string exactly, with the same case, are dropped
         * from every successful network result.
         */
        private const val UNITED_EXPRESS_GAS_STATION = "United Express"
        private val TAG = "GasStationRepositoryImpl"
    }

    /**
     * Fetches the gas stations around the given location, leaving out United Express stations
     */
    override suspend fun fetchGasStations(
        longitude: String?,
        latitude: String?,
        pageSize: String?,
        radius: String?
    ): Resource<List<GasStation?>> {
        // Suspends the caller until a delegate callback resumes the continuation; null location,
        // page size or radius arguments reach the handler as empty strings.
        return suspendCancellableCoroutine { continuation ->
            val handlerGasStation = HandlerGasStation(
                longitude.orEmpty(),
                latitude.orEmpty(),
                pageSize.orEmpty(),
                radius.orEmpty(),
                object : NWHandlerBaseNetworkModule.Delegate<GasStationResponse> {
                    override fun onSuccess(response: GasStationResponse) {
                        // Nulls survive the first filter because null?.storeName is null and never
                        // equals the name, so filterNotNull is what removes them. For example, [A,
                        // null, United Express] becomes [A, null] and then [A]. A missing content
                        // list yields success with null data.
                        val listOfGasStation = response?.fuelStations?.content
                            ?.filterNot { it?.storeName == UNITED_EXPRESS_GAS_STATION }
                            ?.filterNotNull()

                        continuation.resume(Resource.success(listOfGasStation))
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.debug(TAG, "Error:$error")
                        val exception = Throwable(error.cause)
                        val errorString = error.errorString
                        // Any error text containing 404 NOT_FOUND is reported with that exact
                        // string as its message, so callers can match a fixed value rather than
                        // the full server text.
                        if (errorString != null && errorString.contains("404 NOT_FOUND")) {
                            continuation.resume(
                                Resource.error(
                                    "404 NOT_FOUND",
                                    error.httpStatus,
                                    null,
                                    exception
                                )
                            )
                        } else {
                            // Other errors keep the raw errorString as the message, and it may be
                            // null.
                            continuation.resume(
                                Resource.error(
                                    error.errorString,
                                    error.httpStatus,
                                    null,
                                    exception
                                )
                            )
                        }
                    }
                }
            )
            // The connection starts as the last step of the suspend block, after the delegate is
            // already attached.
            handlerGasStation.startNwConnection(false)
        }
    }

    /**
     * Inserts the gasStation list into the DB
     */
    override suspend fun saveGasStationListIntoDb(gasStationList: List<GasStation?>?) {
        // Clearing the table first makes each saved list replace the previous one, so repeated
        // saves leave no rows from earlier fetches.
        albertsonDataBase.provideGasStationDao().truncate()
        albertsonDataBase.provideGasStationDao().insertAll(gasStationList as List<GasStation>)
    }

    /**
     * Returns the gas station list stored in the DB
     */
    override suspend fun fetchGasStationsCached(): List<GasStation> {
        // Returns the rows written by the most recent truncate and insert.
        val gasStationDao = albertsonDataBase.provideGasStationDao()
        return gasStationDao.getAllGasStation()
    }
}
