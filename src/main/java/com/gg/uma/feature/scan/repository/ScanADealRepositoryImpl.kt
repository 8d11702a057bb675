/*
 * Turns the callback-based scan request into a suspend call and reads companion offers from the
 * local database. fetchUPCOffers registers a delegate with the shared network factory, starts the
 * request, and suspends until the delegate resumes it with a success or failure wrapper. The
 * companion offer lookup returns the DAO's flow directly.
 */
package com.gg.uma.feature.scan.repository

import android.content.Context

import com.obdaria.core.analytics.audit.logDebug
import com.obdaria.core.analytics.audit.logError
import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.scan.model.UpcScanOffersResponse
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

import kotlin.coroutines.resume

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine

class ScanADealRepositoryImpl(
    private val context: Context,
    umaSystemPreference: UMASystemPreference,
    private val albertsonDataBase: AlbertsonDataBase
) : BaseUserSessionRepository(context, umaSystemPreference), ScanADealRepository {
    /**
     * The delegate is registered in the same chain that starts the request. Only its onSuccess or
     * onError resumes this coroutine, so the caller stays suspended until one of them runs. A null
     * upcCode is sent as an empty string.
     */
    override suspend fun fetchUPCOffers(
        upcCode: String?,
        upcType: Int
    ): DataWrapper<UpcScanOffersResponse?> = suspendCancellableCoroutine { continuation ->
        NetworkFactory.getErumsFactoryInstance().setCallBack(object :
            NWHandlerBaseNetworkModule.Delegate<UpcScanOffersResponse> {
            // Resumes with the response and SUCCESS status; the log call runs after the caller has
            // been resumed.
            override fun onSuccess(response: UpcScanOffersResponse) {
                continuation.resume(
                    DataWrapper<UpcScanOffersResponse?>(
                        response, DataWrapper.STATUS.SUCCESS
                    )
                )
                logDebug("ScanService", "Scan Service API Success", true)
            }

            // A failure carries no data, and a null error string or code becomes an empty string,
            // so the wrapper never holds null text.
            override fun onError(error: NetworkError) {
                continuation.resume(
                    DataWrapper<UpcScanOffersResponse?>(
                        null,
                        DataWrapper.STATUS.FAILED,
                        error.getErrorString() ?: "",
                        error.getErrorCode() ?: ""
                    )
                )
                logError("ScanService", "Error: $error", true)
            }
        } as ExternalNWDelegate).fetchUPCOffers(upcCode.orEmpty(), upcType, context).startNwConnection(true)
    }

    /**
     * Fetches the companion offer with the given offerId.
     *
     * @param offerId String
     * @return Flow<CompanionOffer>
     */
    override suspend fun fetchCompanionOfferWithOfferId(offerId: String?): Flow<CompanionOffer?>? {
        // The DAO flow is returned as is; a null offerId queries with an empty id, which matches no offer.
        return albertsonDataBase.provideCompanionOfferDao().getCompanionOffer(offerId.orEmpty())
    }
}
