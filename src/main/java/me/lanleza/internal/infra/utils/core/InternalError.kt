/*
 * Error that carries only a message and passes null as the first argument to LanlezaError.
 */
package me.lanleza.internal.infra.utils.core

class InternalError(message: String): LanlezaError(null, message)
