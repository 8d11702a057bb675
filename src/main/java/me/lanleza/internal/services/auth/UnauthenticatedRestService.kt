package me.lanleza.internal.services.auth

import me.lanleza.internal.infra.rest.RestService

/**
 * Runs requests as they are, without the user's credentials (the login itself, public data).
 */
internal interface UnauthenticatedRestService : RestService
