/*
 * Implements MutableSet on the keys of a ConcurrentHashMap whose values are all Unit, so each
 * operation hands off to the map. Bulk operations are loops of single-element calls, so other
 * threads can see them partly applied.
 */
package com.zendevia.datatracking.internal.utility

import java.util.concurrent.ConcurrentHashMap

// Thread-safe set backed by the keys of a ConcurrentHashMap.
internal class ConcurrentHashSet<E> : MutableSet<E> {

    internal val map = ConcurrentHashMap<E, Unit>()
    override fun add(element: E): Boolean = map.put(element, Unit) == null
    override val size: Int
        get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)
    override fun isEmpty(): Boolean = map.isEmpty()
    override fun iterator(): MutableIterator<E> = map.keys.iterator()
    /**
     * map calls add for every element before any is checked, so all of them are inserted. The
     * result is true if at least one was new.
     */
    override fun addAll(elements: Collection<E>): Boolean = elements.map { add(it) }.any { it }
    override fun remove(element: E): Boolean = map.remove(element) != null
    override fun removeAll(elements: Collection<E>): Boolean =
        elements.map { remove(it) }.any { it }

    override fun clear() = map.clear()
    override fun containsAll(elements: Collection<E>): Boolean =
        map.keys.containsAll(elements)

    /**
     * Builds the set of current keys missing from elements, then removes those. It returns true
     * when any key was removed.
     */
    override fun retainAll(elements: Collection<E>): Boolean =
        removeAll(map.keys - elements.toSet())
}
