/*
 * Defines a closed set of event-manager failures as exceptions, each subclass pairing its message
 * with a fixed numeric code. Callers can branch either on the subclass type or on the integer
 * code.
 */
package me.lanleza.internal.services.eventManager.model

internal sealed class EventError(message: String, val code: Int) : Exception(message) {

    class InternalError(message: String) : EventError(message, 0)
    class NotConnected(message: String) : EventError(message, 1)
    class ServerInternal(message: String) : EventError(message, 2)
    class InvalidState(message: String) : EventError(message, 3)
    class InvalidInput(message: String) : EventError(message, 4)
    class EngineError(message: String) : EventError(message, 5)
    class EngineBindFailure(message: String) : EventError(message, 6)
    class ServerError(message: String) : EventError(message, 7)
    /**
     * Timeout is the one subclass whose message has a default, so it can be thrown with no
     * arguments.
     */
    class Timeout(message: String = "Message was not sent") : EventError(message, 8)
    class OperationCancelled(message: String) : EventError(message, 10)
    class OutOfSpace(message: String) : EventError(message, 11)
    class NoLocationPermission(message: String) : EventError(message, 12)
    /**
     * AuthError takes no parameters and always carries the same message.
     */
    class AuthError : EventError("Auth Error", 13)
    /**
     * Unknown uses -1, which sits outside the non-negative codes of every other subclass.
     */
    class Unknown(message: String) : EventError(message, -1)
}
