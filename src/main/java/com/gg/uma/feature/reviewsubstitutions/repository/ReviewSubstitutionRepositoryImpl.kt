/*
 * Bridges the callback-based network handler into a suspend function. Each call builds a new
 * HandleUpdateSubstitutions whose delegate resumes the suspended coroutine. A success is wrapped
 * as a success Resource, and any NetworkError becomes an error Resource carrying the server's
 * message and HTTP status. No network error escapes as an exception.
 */
package com.gg.uma.feature.reviewsubstitutions.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.common.Resource
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.reviewsubstitutions.nwhandler.HandleUpdateSubstitutions
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ReviewSubstitutionRepositoryImpl : BaseRepository(), ReviewSubstitutionRepository {
    override suspend fun updateSubstitutions(updateSubstitutionRequest: UpdateSubstitutionRequest): Resource<UpdateSubstitutionResponse?> =
        suspendCancellableCoroutine { continuation ->
            val approveSubstitutionHandler =
                HandleUpdateSubstitutions(updateSubstitutionRequest, object :
                    NWHandlerBaseNetworkModule.Delegate<UpdateSubstitutionResponse> {
                    override fun onSuccess(response: UpdateSubstitutionResponse) {
                        // Resumes before logging, so the caller may continue before the breadcrumb
                        // is written.
                        continuation.resume(Resource.success(response))
                        LogAdapter.debug("ApproveSubstitutionResponse", "Approve Substitution API Success", leaveADBreadcrumb = true)
                    }

                    override fun onError(error: NetworkError) {
                        LogAdapter.error("Approve Substitution API Success", "Error: $error", leaveADBreadcrumb = true)
                        // An error result never carries data. The throwable wraps the network
                        // cause, so the message and status are the fields to inspect.
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus,
                                data = null,
                                throwable = Throwable(error.cause)
                            )
                        )
                    }
                })
            // The connection is started only after the delegate is attached, so no callback can
            // fire before the continuation is wired up.
            approveSubstitutionHandler.startNwConnection(false)
        }
}
