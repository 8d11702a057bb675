/*
 * Holds the current user, session id and REST URL for runtime use.
 */
package me.lanleza.ipssdk.common.utils.runtimedata

import me.lanleza.ipssdk.base.auth.User

internal data class CommonRuntimeData(
    val user: User? = null,
    val userSessionId: UserSessionId,
    val restUrl: String
)
