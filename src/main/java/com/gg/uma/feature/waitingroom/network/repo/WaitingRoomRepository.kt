package com.gg.uma.feature.waitingroom.network.repo

import com.gg.uma.common.Resource

/**
 * Repository interface for Waiting Room network calls.
 */
interface WaitingRoomRepository {

    /**
     * Fetches the waiting room response from the network.
     *
     * Executes the network call in coroutine using suspendCancellableCoroutine,
     * and handles success/error callbacks via Delegate.
     *
     * @return Resource containing WaitingRoomResponse or error
     */
    suspend fun fetchWaitingRoomResponse(): Resource<WaitingRoomResponse>
}
