/*
 * Throws AssertionError with the given message only when the injected BuildData reports a debug
 * build; otherwise it does nothing.
 */
package me.lanleza.internal.services.uploadingManager.temp

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.BuildData

internal fun assertionFailure(message: String) {
    if (di.get(BuildData::class).debug) throw AssertionError(message)
}
