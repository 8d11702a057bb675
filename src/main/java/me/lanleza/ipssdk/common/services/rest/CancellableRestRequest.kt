package me.lanleza.ipssdk.common.services.rest

import me.lanleza.ipssdk.api.models.IPSCancelable

/**
 * Wraps a RestRequest as the public IPSCancelable, so callers can cancel or check it without
 * seeing the coroutine Job.
 */
internal class CancellableRestRequest(
    private val request: RestRequest
) : IPSCancelable {

    override fun cancel() {
        request.cancel()
    }

    val id: String
        get() = request.id

    override fun isCanceled(): Boolean {
        return request.isCanceled()
    }
}
