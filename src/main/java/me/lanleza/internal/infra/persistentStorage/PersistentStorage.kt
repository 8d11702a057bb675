/*
 * Declares a typed key-value store that outlives the process. Each getter takes a key and a
 * fallback value of the same type, each putter writes one key, and contains, remove and clear work
 * on keys of any type.
 */
package me.lanleza.internal.infra.persistentStorage

import me.lanleza.internal.infra.utils.core.DiProvidable

/**
 * Key-value storage that outlives the process.
 */
interface PersistentStorage : DiProvidable {
    fun clear()
    fun contains(key: String): Boolean
    fun getBoolean(key: String, default: Boolean): Boolean
    fun getFloat(key: String, default: Float): Float
    fun getInt(key: String, default: Int): Int
    fun getLong(key: String, default: Long): Long
    /**
     * The string and string-set reads and writes accept null, both as the fallback and as the
     * stored value.
     */
    fun getString(key: String, default: String?): String?
    fun getStringSet(key: String, default: Set<String>?): Set<String>?
    fun putBoolean(key: String, value: Boolean)
    fun putFloat(key: String, value: Float)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, value: Long)
    fun putString(key: String, value: String?)
    fun putStringSet(key: String, values: Set<String>?)
    fun remove(key: String)
}
