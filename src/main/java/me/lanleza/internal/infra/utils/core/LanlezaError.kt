package me.lanleza.internal.infra.utils.core

/**
 * Base of every error the library returns in an [Outcome]. It is an exception, so REST and parsing
 * code can also throw it and catch it as one type.
 */
open class LanlezaError(cause: Throwable? = null, msg: String? = null) : Exception(msg, cause)
