package me.lanleza.ipssdk.common.utils.runtimedata

import me.lanleza.ipssdk.base.auth.User

/**
 * The logged-in user, set by the login, and the session id of that login ([NO_SESSION] before
 * any).
 */
internal class CommonRuntimeDataProviderImpl : CommonRuntimeDataProvider {

    @Volatile
    private var currentUser: User? = null

    /**
     * Throws UninitializedPropertyAccessException when read before a login has set it.
     */
    override var user: User
        get() = currentUser ?: throw UninitializedPropertyAccessException("No user is logged in")
        set(value) {
            currentUser = value
        }

    override val userSessionId: UserSessionId
        get() = currentUser?.let { UserSessionId(it.sessionId) } ?: NO_SESSION

    override val userSessionIdJava: String
        get() = userSessionId.value
}
