package me.lanleza.internal.infra.utils.core

/**
 * Fixed message; the API key was suspended by the server.
 */
class ApiKeySuspendedError : LanlezaError(msg = "API key is suspended")
