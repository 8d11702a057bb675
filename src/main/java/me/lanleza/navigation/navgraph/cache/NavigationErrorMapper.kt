/*
 * Converts shared-service errors to NavigationError by runtime type, with an extension function as
 * shorthand for the same mapping.
 */
package me.lanleza.navigation.navgraph.cache

import me.lanleza.internal.infra.utils.core.IOError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.OperationCanceled
import me.lanleza.internal.infra.utils.core.ParsingError
import me.lanleza.internal.infra.utils.core.ServerError
import me.lanleza.navigation.common.util.NavigationError

/**
 * Turns the errors of the shared services into navigation errors.
 */
internal object NavigationErrorMapper {
    /**
     * The cases are checked top to bottom. Navigation errors pass through unchanged, and matched
     * kinds keep their code, message or parse text. A null message becomes an empty string, and
     * any other error becomes General.
     */
    fun map(error: LanlezaError): NavigationError = when (error) {
        is NavigationError -> error
        is ParsingError -> NavigationError.ParsingError(error.toParse)
        is ServerError -> NavigationError.ServerError(error.code, error.message)
        is OperationCanceled -> NavigationError.OperationCanceled
        is IOError -> NavigationError.IOError(error.message ?: "")
        else -> NavigationError.General(error.message ?: "")
    }
}

internal fun LanlezaError.toNavigationError(): NavigationError = NavigationErrorMapper.map(this)
