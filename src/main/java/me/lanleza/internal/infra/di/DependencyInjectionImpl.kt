/*
 * Registrations live in a HashMap keyed by class and optional name, guarded by a lock on that map.
 * A later registration under the same key replaces the earlier one. Lookups fetch the entry under
 * the map lock, then either call a factory creator directly or build a singleton once under a lock
 * on its own entry.
 */
package me.lanleza.internal.infra.di

import kotlin.reflect.KClass

class DependencyInjectionImpl : DependencyInjection() {

    private class Key(val klass: KClass<*>, val named: String?) {
        override fun equals(other: Any?) = other is Key && other.klass == klass && other.named == named
        override fun hashCode() = 31 * klass.hashCode() + (named?.hashCode() ?: 0)
    }

    private class Registration(val creator: () -> Any, val singleton: Boolean) {
        /**
         * Volatile so that the unlocked first read in getOrNull sees an instance stored by another
         * thread.
         */
        @Volatile
        var instance: Any? = null
    }

    private val registrations = HashMap<Key, Registration>()

    override fun <T : Any> registerSingleton(klass: KClass<T>, named: String?, creator: () -> T) {
        synchronized(registrations) { registrations[Key(klass, named)] = Registration(creator, singleton = true) }
    }

    override fun <T : Any> registerFactory(klass: KClass<T>, named: String?, creator: () -> T) {
        synchronized(registrations) { registrations[Key(klass, named)] = Registration(creator, singleton = false) }
    }

    override fun <T : Any> unregister(klass: KClass<T>, named: String?) {
        synchronized(registrations) { registrations.remove(Key(klass, named)) }
    }

    override fun <T : Any> get(klass: KClass<T>, named: String?): T =
        getOrNull(klass, named)
            ?: throw IllegalStateException("No dependency registered for ${klass.qualifiedName}" + (named?.let { " named $it" } ?: ""))

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getOrNull(klass: KClass<T>, named: String?): T? {
        val registration = synchronized(registrations) { registrations[Key(klass, named)] } ?: return null
        // A factory builds a new object on every lookup, with no lock held.
        if (!registration.singleton) return registration.creator() as T
        registration.instance?.let { return it as T }
        // Built outside the registry lock, since a creator usually looks up its own dependencies.
        return synchronized(registration) {
            // Checked again under the lock because another thread may have built the instance
            // since the first read. A creator that throws leaves instance null, so the next lookup
            // retries.
            registration.instance ?: registration.creator().also { registration.instance = it }
        } as T
    }
}
