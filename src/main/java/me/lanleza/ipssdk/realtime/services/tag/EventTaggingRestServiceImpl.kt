/*
 * Posts a tag request to the events endpoint and reports the result through a completion listener
 * instead of a return value. Both public methods lead into sendEventTag. The suspend form runs it
 * on the IO context and waits for it, while the plain form launches it on a lazily created IO
 * scope and returns at once. The logger, REST service and API provider are injected lazily, so
 * they are first resolved when a tag is sent.
 */
package me.lanleza.ipssdk.realtime.services.tag

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionId
import me.lanleza.ipssdk.realtime.services.tag.model.TagRequest

internal class EventTaggingRestServiceImpl(
    private val coroutineContextProvider: CoroutineContextProvider
) : EventTaggingRestService {

    private val loggerLazy = di.inject<Logger>()
    private val restServiceLazy = di.inject<RestService>()
    private val apiProviderLazy = di.inject<LanlezaApiProvider>()
    private val scopeLazy = lazy { CoroutineScope(coroutineContextProvider.io) }

    private suspend fun sendEventTag(request: TagRequest, user: User,
                                     userSessionId: UserSessionId, listener: IPSCompletionListener) {
        try {
            // The URL is the provider's apiUrl plus /v6/events, with the user's space id and the
            // session id added as query parameters.
            val requestResponse = restServiceLazy.value.post(
                request.toPost(
                    "${apiProviderLazy.value.lanlezaApi.apiUrl}/v6/events?spaceId=${user.space.id}&userSessionId=$userSessionId"
                )
            )

            // A response that is not a success is reported through onError with its status code,
            // and no exception is thrown.
            if (requestResponse.isSuccess) {
                listener.onCompleted()
            } else {
                listener.onError(Error("Failed to tag: ${requestResponse.isSuccess} (${requestResponse.code})"))
            }

        } catch (e: Throwable) {
            // A cancellation is dropped without calling the listener, so a cancelled send never
            // hears back. Every other error is logged and passed to onError.
            if (e !is CancellationException) {
                loggerLazy.value.e(TAG, "tagDataJava: ${e.message}")
                listener.onError(Error("failed to tag data: ${e.message}"))
            }
        }
    }
    override suspend fun sendTagData(
        tagRequest: TagRequest,
        user: User, userSessionId: UserSessionId,
        listener: IPSCompletionListener
    ) {
        // This suspends the caller until the request and its listener callback have finished.
        withContext(coroutineContextProvider.io) {
            sendEventTag(tagRequest, user, userSessionId, listener)
        }
    }

    override fun sendTagDataJava(
        tagRequest: TagRequest,
        user: User, userSessionId: UserSessionId,
        listener: IPSCompletionListener
    ) {
        // The scope is not cancelled anywhere in this class, so the send keeps running after this
        // method returns, independent of the caller.
        scopeLazy.value.launch {
            sendEventTag(tagRequest, user, userSessionId, listener)
        }
    }

    private companion object {
        /**
         * sendEventTag logs with this constant. The same-named constant in EventTaggingRest.kt is
         * private to that file and cannot be seen here.
         */
        const val TAG = "EventTaggingRestService"
    }
}
