/*
 * When invoked, yields a one-entry map holding the wrapped error's message under the key
 * errorMessage.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.LanlezaError

internal class ErrorMessageProvider(private val error: LanlezaError) : Function0<Any?> {
    override fun invoke(): Any? {
        return mapOf("errorMessage" to error.message)
    }
}
