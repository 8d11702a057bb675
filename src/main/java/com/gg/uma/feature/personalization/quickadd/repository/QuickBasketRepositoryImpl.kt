/*
 * Turns a callback-based network request for quick basket purchase history into a suspend
 * function. fetchQuickBasketData suspends the caller, builds a GeneralNetworkFactory, registers a
 * delegate and starts the request. The delegate resumes the coroutine with Resource.success on a
 * response or with Resource.error on a non-null error. The class also takes the context and system
 * preference needed by its user-session base repository.
 */
package com.gg.uma.feature.personalization.quickadd.repository

import android.content.Context

import com.gg.uma.base.repository.BaseUserSessionRepository
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.personalization.commons.entities.PurchaseHistoryResponse
import com.dornerel.mcommerce.android.nwhandler.AEMNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.BaseFactory
import com.dornerel.mcommerce.android.nwhandler.BloomReachNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.CatalogNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.ErumsNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.GeneralNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NimbusNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSCCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.OSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SLOCNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.SVSSNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.UcaNetworkFactory
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter

import kotlin.coroutines.resume
import kotlin.reflect.KClass

import kotlinx.coroutines.suspendCancellableCoroutine

class QuickBasketRepositoryImpl(
    private val context: Context,
    umaSystemPreference: UMASystemPreference
) : BaseUserSessionRepository(context, umaSystemPreference), QuickBasketRepository {
    companion object {
        private const val TAG = "QuickBasketRepositoryImpl"
    }
    override suspend fun fetchQuickBasketData(): Resource<PurchaseHistoryResponse> {
        // The coroutine stays suspended until one of the delegate callbacks resumes it or the
        // caller is cancelled; a continuation can be resumed only once.
        return suspendCancellableCoroutine { continuation ->
            // Creates the network factory matching the requested factory class
            val factoryClass: KClass<out BaseFactory<*>> = GeneralNetworkFactory::class
            // Since factoryClass is GeneralNetworkFactory::class, the else branch is taken, so the
            // cast to GeneralNetworkFactory holds.
            val factory = when (factoryClass) {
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
            } as GeneralNetworkFactory
            (factory.setCallBack(object :
                NWHandlerBaseNetworkModule.Delegate<PurchaseHistoryResponse> {
                override fun onSuccess(response: PurchaseHistoryResponse) {
                    // Resumes the caller first and only then logs the success.
                    continuation.resume(Resource.success(response))
                    LogAdapter.debug(TAG, "Quick Basket API Success", true)
                }
                override fun onError(error: NetworkError?) {
                    LogAdapter.error(TAG, "Quick Basket Error: $error", true)
                    // A null error resumes nothing, so the caller stays suspended until its
                    // coroutine is cancelled.
                    error?.let {
                        // No data is attached to the error result; the HTTP status and message
                        // come from the NetworkError and its cause is wrapped in a new Throwable.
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
            }) as GeneralNetworkFactory).fetchQuickBasket().startNwConnection(false)
        }
    }
}
