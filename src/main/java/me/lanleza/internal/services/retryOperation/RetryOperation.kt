package me.lanleza.internal.services.retryOperation

import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.Outcome

/**
 * Runs [block], trying up to [retryCount] times (at least once) until it succeeds, and returns the
 * last outcome. [tag] and [operationName] name the operation in the log.
 */
internal suspend fun <T, E : Exception> retryTo(
    tag: String,
    operationName: String,
    logger: Logger,
    retryCount: Int,
    block: suspend () -> Outcome<T, E>,
): Outcome<T, E> {
    var outcome = block()
    var tries = 1
    while (outcome is Outcome.Failure && tries < retryCount) {
        logger.d(tag, "$operationName: try $tries failed (${outcome.value.message}), retrying")
        outcome = block()
        tries++
    }
    return outcome
}
