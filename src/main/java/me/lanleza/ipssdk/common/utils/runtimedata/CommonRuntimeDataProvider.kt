/*
 * Contract for the current user and session id, resolved through DI, with a fixed NO_SESSION
 * placeholder id.
 */
package me.lanleza.ipssdk.common.utils.runtimedata

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.base.auth.User

internal interface CommonRuntimeDataProvider : DiProvidable {
    val userSessionIdJava : String

    val userSessionId: UserSessionId

    var user: User

    /**
     * A new wrapper is built on each read; equality compares the wrapped string.
     */
    val NO_SESSION: UserSessionId
        get() = UserSessionId("noSession")
}
