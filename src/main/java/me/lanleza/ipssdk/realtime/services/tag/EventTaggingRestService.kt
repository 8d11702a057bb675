/*
 * Declares sending a tag request for a user and session in two forms: a suspend call, and a plain
 * function that needs no coroutine. Both report the result through the completion listener.
 */
package me.lanleza.ipssdk.realtime.services.tag

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionId
import me.lanleza.ipssdk.realtime.services.tag.model.TagRequest

internal interface EventTaggingRestService : DiProvidable {
    fun sendTagDataJava(tagRequest: TagRequest, user: User, userSessionId: UserSessionId, listener: IPSCompletionListener)
    suspend fun sendTagData(tagRequest: TagRequest, user: User, userSessionId: UserSessionId, listener: IPSCompletionListener)
}
