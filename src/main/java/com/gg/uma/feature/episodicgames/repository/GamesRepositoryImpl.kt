/*
 * Turns a callback-driven network layer into suspend functions for the games feature, covering
 * store programs, program points, prizes, prize transactions, redemptions, activity perk points
 * and enrollment. Every callback-based method gets the generic instance from NetworkFactory,
 * registers a delegate with setCallBack, picks an endpoint with a fetch call and then calls
 * startNwConnection. Meanwhile the coroutine stays suspended in suspendCancellableCoroutine until
 * the delegate's onSuccess or onError resumes it. Results come back as a DataWrapper: SUCCESS
 * carries the parsed model, and FAILED carries null data plus error text and code. Enrollment is
 * the one exception: it uses the layer's coroutine entry point and returns an ApiNetworkResult.
 */
package com.gg.uma.feature.episodicgames.repository

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.feature.episodicgames.model.ActivityPerkPointsResponse
import com.gg.uma.feature.episodicgames.model.EpisodicEnrollmentModel
import com.gg.uma.feature.episodicgames.model.OptInResponseModel
import com.gg.uma.feature.episodicgames.model.PrizeRedemptionRequest
import com.gg.uma.feature.episodicgames.model.PrizeRedemptionResponse
import com.gg.uma.feature.episodicgames.model.PrizeTransactionsModel
import com.gg.uma.feature.episodicgames.model.PrizesFromProgramResponse
import com.gg.uma.feature.episodicgames.model.ProgramPointsResponse
import com.gg.uma.feature.episodicgames.model.StoreProgramResponse
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.android.network.model.runCatchingApiNetworkResult
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds no fields. Every call asks NetworkFactory for its generic instance and attaches a new
 * delegate to it, so the class keeps no per-request state of its own.
 */
class GamesRepositoryImpl : GamesRepository {

    /**
     * The request is built and started only when storeId is non-null. With a null storeId, no
     * network call is made inside the suspend block.
     */
    override suspend fun getActiveProgramsGames(storeId: String?): DataWrapper<StoreProgramResponse> = suspendCancellableCoroutine { continuation ->
        storeId?.let {
            // setCallBack is chained before fetchStoreProgramsGames, and startNwConnection is
            // called on the object that the chain returns, so the delegate is in place before the
            // connection starts.
            val model = NetworkFactory
                .getGenericFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<StoreProgramResponse> {
                // A null response model still counts as success: status is SUCCESS while data is
                // null, so callers must check data as well as status.
                override fun onSuccess(model: StoreProgramResponse?) {
                    continuation.resume(
                        DataWrapper(
                            data = model,
                            status = DataWrapper.STATUS.SUCCESS
                        )
                    )
                    // Logging runs after resume has handed the result to the caller. Resuming the
                    // same continuation a second time throws, so each request must report through
                    // only one of the two callbacks.
                    logDebug("ActiveProgramService", "Active Program Service API Success", true)
                }

                // Failures are passed back as a FAILED wrapper with null data rather than as an
                // exception, so the caller branches on status instead of catching.
                override fun onError(error: NetworkError?) {
                    // With a null error the fields become "" and "null". This is because
                    // toString() on a null errorCode yields the text "null".
                    continuation.resume(
                        DataWrapper<StoreProgramResponse>(
                            data = null,
                            status = DataWrapper.STATUS.FAILED,
                            message = error?.errorString ?: "",
                            errorCode = error?.errorCode.toString()
                        )
                    )
                    logError("ActiveProgramService", "Error: $error", true)
                }
            }).fetchStoreProgramsGames(storeId)
            // This is the last step inside the suspend block, and from here the suspension ends
            // only when the connection calls one of the delegate methods.
            model.startNwConnection()
        }
    }

    /**
     * Uses the same bridge as getActiveProgramsGames, but keyed by a program-codes string. A null
     * programCodes skips building and starting the request.
     */
    override suspend fun getProgramPointsGames(programCodes: String?): DataWrapper<ProgramPointsResponse> = suspendCancellableCoroutine { continuation ->
        programCodes?.let {
            val model = NetworkFactory
                .getGenericFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ProgramPointsResponse> {
                override fun onSuccess(model: ProgramPointsResponse?) {
                    continuation.resume(
                        DataWrapper(
                            data = model,
                            status = DataWrapper.STATUS.SUCCESS
                        )
                    )
                    logDebug("ProgramPointsRepositoryImpl", "Program Points Service API Success", true)
                }

                // Error mapping matches the store-program path, producing FAILED with null data
                // and the converted message and code.
                override fun onError(error: NetworkError?) {
                    continuation.resume(
                        DataWrapper<ProgramPointsResponse>(
                            data = null,
                            status = DataWrapper.STATUS.FAILED,
                            message = error?.errorString ?: "",
                            errorCode = error?.errorCode.toString()
                        )
                    )
                    logError("ProgramPointsRepositoryImpl", "Error: $error", true)
                }
            }).fetchProgramPointsGames(programCodes)
            model.startNwConnection()
        }
    }

    /**
     * Skips the callback bridge and relies on the network layer's coroutine entry. If
     * startCoroutineNwConnection yields null, the safe call skips runCatchingApiNetworkResult and
     * the method returns null, so callers must handle a null result as well as the wrapped
     * outcome.
     */
    override suspend fun enrollmentPlayerNew(episodicEnrollmentModel: EpisodicEnrollmentModel): ApiNetworkResult<OptInResponseModel>? {
        return NetworkFactory.getGenericFactoryInstance()
            .enrollmentPlayerNew(episodicEnrollmentModel)
            .startCoroutineNwConnection(false)
            ?.runCatchingApiNetworkResult()
    }

    /**
     * Unlike the two guarded methods above, no null check gates this request. A null programCode
     * is sent as an empty string through orEmpty: for example, storeId "12" with a null
     * programCode fetches with ("12", "").
     */
    override suspend fun getPrizesFromProgramCode(
        storeId: String,
        programCode: String?
    ): DataWrapper<PrizesFromProgramResponse> {
        return suspendCancellableCoroutine { continuation ->
            val model = NetworkFactory
                .getGenericFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PrizesFromProgramResponse> {
                override fun onSuccess(model: PrizesFromProgramResponse?) {
                    continuation.resume(
                        DataWrapper(
                            data = model,
                            status = DataWrapper.STATUS.SUCCESS
                        )
                    )
                    logDebug("GetPrizesFromProgramCode", "Prizes given ProgramCode API Success", true)
                }

                override fun onError(error: NetworkError?) {
                    continuation.resume(
                        DataWrapper<PrizesFromProgramResponse>(
                            data = null,
                            status = DataWrapper.STATUS.FAILED,
                            message = error?.errorString ?: "",
                            errorCode = error?.errorCode.toString()
                        )
                    )
                    logError("GetPrizesFromProgramCode", "Error: $error", true)
                }
            }).fetchPrizesFromProgramCode(
                storeId, programCode.orEmpty()
            )
            model.startNwConnection()
        }
    }

    /**
     * Follows the same pattern as getPrizesFromProgramCode but without a store id. A null
     * programCode becomes an empty string before the fetch, so the request is still sent.
     */
    override suspend fun getPrizeTransactionFromProgramCode(
        programCode: String?
    ): DataWrapper<PrizeTransactionsModel> {
        return suspendCancellableCoroutine { continuation ->
            val model = NetworkFactory
                .getGenericFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PrizeTransactionsModel> {
                override fun onSuccess(model: PrizeTransactionsModel?) {
                    continuation.resume(
                        DataWrapper(
                            data = model,
                            status = DataWrapper.STATUS.SUCCESS
                        )
                    )
                    logDebug(
                        "GetPrizeTransactionsFromProgramCode",
                        "Prize Transactions given from ProgramCode API Success",
                        true
                    )
                }

                // A failed transaction lookup resumes with FAILED and null data, using the same
                // message and code conversion as the other delegates.
                override fun onError(error: NetworkError?) {
                    continuation.resume(
                        DataWrapper<PrizeTransactionsModel>(
                            data = null,
                            status = DataWrapper.STATUS.FAILED,
                            message = error?.errorString ?: "",
                            errorCode = error?.errorCode.toString()
                        )
                    )
                    logError("GetPrizeTransactionFromProgramCode", "Error: $error", true)
                }
            }).fetchPrizeTransactionsFromProgramCode(
                programCode.orEmpty()
            )
            model.startNwConnection()
        }
    }

    /**
     * A null request object is sent as an empty request (every field unset). The only check made
     * here is on the outcome reported by the callback.
     */
    override suspend fun getPrizeRedemptions(prizeRedemptionRequest: PrizeRedemptionRequest?): DataWrapper<PrizeRedemptionResponse> = suspendCancellableCoroutine { continuation ->
        val model = NetworkFactory
            .getGenericFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<PrizeRedemptionResponse> {
            // As in the other success paths, a null model resumes as SUCCESS with null data.
            override fun onSuccess(model: PrizeRedemptionResponse?) {
                continuation.resume(
                    DataWrapper(
                        data = model,
                        status = DataWrapper.STATUS.SUCCESS
                    )
                )
                logDebug("PrizeRedemptionRepositoryImpl", "Prize Redemption Service API Success", true)
            }

            override fun onError(error: NetworkError?) {
                continuation.resume(
                    DataWrapper<PrizeRedemptionResponse>(
                        data = null,
                        status = DataWrapper.STATUS.FAILED,
                        message = error?.errorString ?: "",
                        errorCode = error?.errorCode.toString()
                    )
                )
                logError("PrizeRedemptionsRepositoryImpl", "Error: $error", true)
            }
        }).fetchPrizeRedemptions(prizeRedemptionRequest ?: PrizeRedemptionRequest()
        )
        // Starts the redemption request that was built from the given request object or from its
        // empty default.
        model.startNwConnection()
    }

    /**
     * Both parameters are non-null, so the request is always built and started with the given
     * program codes and uuid, with no guard and no defaulting.
     */
    override suspend fun getActivityPerkPoints(
        programCodes: String,
        uuid: String
    ): DataWrapper<ActivityPerkPointsResponse> = suspendCancellableCoroutine { continuation ->
        val model = NetworkFactory
            .getGenericFactoryInstance().setCallBack(object : NWHandlerBaseNetworkModule.Delegate<ActivityPerkPointsResponse> {
            override fun onSuccess(model: ActivityPerkPointsResponse?) {
                continuation.resume(
                    DataWrapper(
                        data = model,
                        status = DataWrapper.STATUS.SUCCESS
                    )
                )
                logDebug("ActivityPerkPointsRepositoryImpl", "Program Points Service API Success", true)
            }

            // Failure maps to FAILED with null data, using the same message and code conversion as
            // the other delegates.
            override fun onError(error: NetworkError?) {
                continuation.resume(
                    DataWrapper<ActivityPerkPointsResponse>(
                        data = null,
                        status = DataWrapper.STATUS.FAILED,
                        message = error?.errorString ?: "",
                        errorCode = error?.errorCode.toString()
                    )
                )
                logError("ActivityPerkPointRepositoryImpl", "Error: $error", true)
            }
        }).fetchActivityPerkPoints(programCodes, uuid)
        // As in the other callback methods, starting the connection is the final step, and the
        // coroutine resumes only from onSuccess or onError.
        model.startNwConnection()
    }
}
