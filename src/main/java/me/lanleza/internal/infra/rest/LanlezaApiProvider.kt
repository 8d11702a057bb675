package me.lanleza.internal.infra.rest

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Gives the endpoints in use; they may change (e.g. with the environment), so callers read
 * [lanlezaApi] on every request.
 */
internal interface LanlezaApiProvider : DiProvidable {
    val lanlezaApi: LanlezaApi

    /**
     * The domain of the positioning service the endpoints are on, as the app names it at login.
     */
    var domain: String
}
