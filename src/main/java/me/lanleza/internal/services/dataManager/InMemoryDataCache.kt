/*
 * Keeps records in memory, keyed by id and in access order, with the time each was saved. save
 * trims the least recently used records once the limit is passed, and getData hides expired
 * records unless outdated ones are allowed.
 */
package me.lanleza.internal.services.dataManager

import me.lanleza.internal.di.di
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.time.TimeProvider

/**
 * Keeps up to [nodesLimit] records in memory. When the limit is passed, the least recently used
 * records are dropped down to [cleanupLimit]. A record is outdated [expirationTimeMillis] after
 * it was saved.
 */
internal class InMemoryDataCache<T, ID>(
    private val nodesLimit: Int = DEFAULT_NODES_LIMIT,
    private val cleanupLimit: Int = DEFAULT_CLEANUP_LIMIT,
    private val expirationTimeMillis: Long = Long.MAX_VALUE,
) : DataCache<T, ID, LanlezaError> {
    private class Node<T>(val data: T, val savedAtMillis: Long)

    private val timeProvider: TimeProvider by di.inject()
    /**
     * The true flag turns on access order, so iteration starts at the least recently read or
     * written entry and getData reads also count as use.
     */
    private val nodes = LinkedHashMap<ID, Node<T>>(16, 0.75f, true)

    override suspend fun save(id: ID, data: T): Outcome<Unit, LanlezaError> {
        synchronized(nodes) {
            nodes[id] = Node(data, timeProvider.currentTimeMillis)
            // With the defaults, the 101st save drops the 51 oldest entries and leaves 50; the new
            // record is last in order and survives whenever cleanupLimit is at least 1.
            if (nodes.size > nodesLimit) {
                val iterator = nodes.keys.iterator()
                while (nodes.size > cleanupLimit && iterator.hasNext()) {
                    iterator.next()
                    iterator.remove()
                }
            }
        }
        return Outcome.Success(Unit)
    }

    override suspend fun getData(id: ID, allowOutdated: Boolean): Outcome<T?, LanlezaError> {
        val node = synchronized(nodes) { nodes[id] } ?: return Outcome.Success(null)
        // The comparison is strict, and with the default Long.MAX_VALUE no record ever counts as
        // outdated; expired records stay stored until evicted or cleaned.
        val outdated = timeProvider.currentTimeMillis - node.savedAtMillis > expirationTimeMillis
        return Outcome.Success(if (outdated && !allowOutdated) null else node.data)
    }

    override suspend fun cleanData(id: ID) {
        synchronized(nodes) { nodes.remove(id) }
    }

    override suspend fun clean() {
        synchronized(nodes) { nodes.clear() }
    }

    private companion object {
        private const val DEFAULT_NODES_LIMIT = 100
        private const val DEFAULT_CLEANUP_LIMIT = 50
    }
}
