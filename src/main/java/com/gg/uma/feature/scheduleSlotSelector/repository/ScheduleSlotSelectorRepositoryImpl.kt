/*
 * Turns the callback-based network handler into a suspending call. The coroutine stays suspended
 * until the handler's delegate reports success or error. It then resumes with a success or error
 * Resource built from that result. Null store ids and user types are sent as empty strings.
 */
package com.gg.uma.feature.scheduleSlotSelector.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleSlotSelector.handler.HandleScheduleSlotSelector
import com.gg.uma.feature.scheduleSlotSelector.model.ScheduleSlotSelector
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ScheduleSlotSelectorRepositoryImpl : BaseRepository(), ScheduleSlotSelectorRepository {
    override suspend fun getAvailableSlots(storeId: String?, userType: String?): Resource<out ScheduleSlotSelector> {
        // Each delegate path resumes the continuation once, and the caller stays suspended until
        // one of them runs.
        return suspendCancellableCoroutine { continuation ->
            HandleScheduleSlotSelector(storeId.orEmpty(),userType.orEmpty(), object : NWHandlerBaseNetworkModule.Delegate<ScheduleSlotSelector> {
                override fun onSuccess(response: ScheduleSlotSelector) {
                    continuation.resume(Resource.success(response))
                    LogAdapter.debug("ScheduleSlotSelectorRepository", "ScheduleSlotSelector API Success", true)
                }

                override fun onError(error: NetworkError) {
                    LogAdapter.error("ScheduleSlotSelector API", "Error: $error", true)
                    // Maps the network error to an error Resource carrying its message and HTTP
                    // status, with no data and the error's cause wrapped in a new Throwable.
                    continuation.resume(Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause)))
                }
            }).startNwConnection(false)
        }
    }

}
