/*
 * Supplies wall-clock epoch milliseconds from System.currentTimeMillis.
 */
package me.lanleza.internal.infra.utils.android

import me.lanleza.internal.infra.utils.core.time.TimeProvider

class TimeProviderImpl : TimeProvider {
    override val currentTimeMillis: Long get() = System.currentTimeMillis()
}
