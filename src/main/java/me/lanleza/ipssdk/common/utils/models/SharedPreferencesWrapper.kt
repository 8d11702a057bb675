/*
 * Defines key-value preference storage with the same calls as Android's SharedPreferences. Reads
 * go through the outer interface, and writes go through an Editor obtained from edit(), chained,
 * then finished with commit() or apply().
 */
package me.lanleza.ipssdk.common.utils.models

internal interface SharedPreferencesWrapper {
    /**
     * Each default read body ignores the key and the default argument and returns an empty map,
     * null, zero or false, so an implementation must override it to return stored data.
     */
    fun getAll(): Map<String, *> = emptyMap<String, Any?>()

    fun getString(key: String, defValue: String?): String? = null

    fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? = null

    fun getInt(key: String, defValue: Int): Int = 0

    fun getLong(key: String, defValue: Long): Long = 0L

    fun getFloat(key: String, defValue: Float): Float = 0f

    fun getBoolean(key: String, defValue: Boolean): Boolean = false

    fun contains(key: String): Boolean = false

    /**
     * The only outer member without a default body, so every implementation must supply it.
     */
    fun edit(): Editor

    interface Editor {
        fun putString(key: String, value: String?): Editor

        fun putStringSet(
            key: String,
            values: Set<String>?,
        ): Editor

        fun putInt(key: String, value: Int): Editor

        fun putLong(key: String, value: Long): Editor

        fun putFloat(key: String, value: Float): Editor

        fun putBoolean(key: String, value: Boolean): Editor

        fun remove(key: String): Editor

        fun clear(): Editor

        fun commit(): Boolean

        fun apply()
    }
}
