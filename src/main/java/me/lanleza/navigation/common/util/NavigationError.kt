/*
 * Defines the navigation module's errors. Each subtype prefixes its description with a fixed
 * label, except General, which uses the description as given.
 */
package me.lanleza.navigation.common.util

import me.lanleza.internal.infra.utils.core.LanlezaError

/**
 * Every failure the navigation module returns.
 */
sealed class NavigationError(message: String) : LanlezaError(msg = message) {
    /**
     * Falls back to an empty string, so message is never null.
     */
    override val message: String get() = super.message ?: ""

    class InvalidInputError(description: String) : NavigationError("Invalid input - $description")

    /**
     * A missing serverMessage is written as the text null, for example "Server error 500 - null".
     */
    class ServerError(val code: Int, serverMessage: String?) : NavigationError("Server error $code - $serverMessage")

    class ParsingError(val toParse: String) : NavigationError("Failed to parse - $toParse")

    object OperationCanceled : NavigationError("Operation Canceled")

    class IOError(description: String) : NavigationError("IO error - $description")

    class NoRouteFound(description: String) : NavigationError("No route found - $description")

    class General(description: String) : NavigationError(description)
}
