/*
 * Exposes the current user session identifier as an injectable string dependency.
 */
package me.lanleza.internal.services.dataModel.auth

import me.lanleza.internal.infra.utils.core.DiProvidable

internal interface UserSessionIdProvider : DiProvidable {
    val userSessionId: String
}
