/*
 * On each call, builds a one-entry map under errorMessage holding the wrapped error's message,
 * which may be null.
 */
package me.lanleza.internal.offlinestore

import me.lanleza.internal.infra.utils.core.LanlezaError

internal class ErrorDetailsSupplier(private val error: LanlezaError) : () -> Map<String, String?> {
    override fun invoke(): Map<String, String?> = mapOf("errorMessage" to error.message)
}
