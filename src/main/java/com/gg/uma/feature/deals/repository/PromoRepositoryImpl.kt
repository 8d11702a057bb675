/*
 * Turns the network factory's callback requests for promo offers and partner promos into suspend
 * calls that yield ApiNetworkResult. Every call registers a one-shot delegate, starts the
 * connection and suspends until onSuccess or onError resumes it. Errors are mapped by one shared
 * extension. Only the promo offer fetch has side effects: on success it replaces the Room promo
 * table and records the sync time in preferences, which fetchPromoOffersCached and
 * getLastSyncPromoTime then read back.
 */
package com.gg.uma.feature.deals.repository

import android.content.Context
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.deals.PartnerPromosV2
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.uimodel.PartnerPromoCode
import com.gg.uma.room.AlbertsonDataBase
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.model.PromoCode
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The data mapper defaults to one built from the same context.
 */
class PromoRepositoryImpl(
    private val context: Context,
    private val preference: UMASystemPreference,
    private val dataMapper: DealsDataMapper = DealsDataMapper(context),
    private val roomDB: AlbertsonDataBase
) : PromoRepository {

    /**
     * Loads the promo offers; on success they replace the cached ones and the sync time is
     * stored, so the use case reads the cache until the next refresh is due.
     */
    override suspend fun fetchPromoOffersDetails(): ApiNetworkResult<List<PromoCode>>? {
        // No cancellation handler is registered, so cancelling the caller ends only the wait. The
        // isActive checks drop a callback that arrives after cancellation or after an earlier
        // resume, since resuming twice would throw.
        val result = suspendCancellableCoroutine<ApiNetworkResult<List<PromoCode>>> { continuation ->
            NetworkFactory.getGenericFactoryInstance().setCallBack(object : Delegate<List<PromoCode>> {
                override fun onSuccess(response: List<PromoCode>?) {
                    // A null body becomes an empty list, so a successful empty answer still clears
                    // the cache below.
                    if (continuation.isActive) continuation.resume(ApiNetworkResult.Success(response.orEmpty()))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) continuation.resume(error.toApiNetworkResult())
                }
            }).fetchGetPromos().startNwConnection()
        }
        // On an error the cache and the sync time are left as they were, so the previous promos
        // stay readable.
        return when (result) {
            is ApiNetworkResult.Success -> withContext(Dispatchers.IO) {
                val promoListDao = roomDB.providePromoListDao()
                // Truncating first makes the table hold exactly the latest response. If the insert
                // throws, the table stays empty and the sync time is not advanced.
                promoListDao.truncate()
                promoListDao.insertAll(result.response)
                // Written only after the insert, so a stored time means that response reached the
                // database.
                preference.writeLong(PROMO_LAST_SYNC_TIME, System.currentTimeMillis())
                ApiNetworkResult.Success(result.response)
            }

            is ApiNetworkResult.Error -> ApiNetworkResult.Error(result.statusCode, result.errorMsg, result.exception)
        }
    }

    override suspend fun fetchPromoOffersCached(): List<PromoCode> = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher because Room queries must not run on the main thread.
        roomDB.providePromoListDao().getAll()
    }

    override fun getLastSyncPromoTime(): Long {
        // Returns 0 until a first successful fetch has stored a time.
        return preference.getLong(PROMO_LAST_SYNC_TIME, 0L)
    }

    override suspend fun fetchPartnerPromos(): ApiNetworkResult<List<PartnerPromoCode>>? {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance().setCallBack(object : Delegate<List<PartnerPromoCode>> {
                override fun onSuccess(response: List<PartnerPromoCode>?) {
                    if (continuation.isActive) continuation.resume(ApiNetworkResult.Success(response.orEmpty()))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) continuation.resume(error.toApiNetworkResult())
                }
            }).fetchPartnerPromos().startNwConnection()
        }
    }

    override suspend fun fetchPartnerPromosV2(pageSource: String): ApiNetworkResult<PartnerPromosV2>? {
        return suspendCancellableCoroutine { continuation ->
            NetworkFactory.getGenericFactoryInstance().setCallBack(object : Delegate<PartnerPromosV2> {
                override fun onSuccess(response: PartnerPromosV2?) {
                    // A null body becomes a default PartnerPromosV2, so a success result never
                    // carries null.
                    if (continuation.isActive) continuation.resume(ApiNetworkResult.Success(response ?: PartnerPromosV2()))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) continuation.resume(error.toApiNetworkResult())
                }
            }).fetchPartnerPromosV2(pageSource).startNwConnection()
        }
    }

    /**
     * Generic in T so the three fetches share one mapping of status, message and cause.
     */
    private fun <T> NetworkError.toApiNetworkResult(): ApiNetworkResult<T> =
        ApiNetworkResult.Error(getHttpStatus(), getErrorString(), getCause())

    companion object {
        private const val PROMO_LAST_SYNC_TIME = "promoLastSyncTime"
    }
}
