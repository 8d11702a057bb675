/*
 * Adapts Android SharedPreferences to the SharedPreferencesWrapper interface. Reads pass straight
 * to the wrapped instance, and edit() returns an editor that forwards each change to one platform
 * editor. Editor methods return the wrapper editor itself, so calls can be chained before apply()
 * or commit().
 */
package me.lanleza.ipssdk.common.ips

import android.content.SharedPreferences
import me.lanleza.ipssdk.common.utils.models.SharedPreferencesWrapper

internal class SharedPreferencesWrapperImpl(prefs: SharedPreferences) : SharedPreferencesWrapper {
    private val preferences = prefs

    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    /**
     * The map comes from the platform, whose contract says callers must not modify it.
     */
    override fun getAll(): MutableMap<String, *> {
        return preferences.all
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return preferences.getBoolean(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return preferences.getFloat(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return preferences.getInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return preferences.getLong(key, defValue)
    }

    override fun getString(key: String, defValue: String?): String? {
        return preferences.getString(key, defValue)
    }

    /**
     * The same rule as for getAll applies: the caller must not modify the returned platform set.
     */
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return preferences.getStringSet(key, defValues)
    }

    /**
     * Each call makes a new editor with its own platform editor, so pending changes on separate
     * editors stay apart until they are applied.
     */
    override fun edit(): SharedPreferencesWrapper.Editor {
        return EditorImpl()
    }

    /**
     * This class is inner so it can reach the wrapped preferences when it creates its platform
     * editor.
     */
    private inner class EditorImpl : SharedPreferencesWrapper.Editor {
        /**
         * Created once per editor and reused for its whole life.
         */
        private val preferencesEditor = preferences.edit()

        /**
         * apply updates memory at once and writes to disk in the background without a result.
         * commit, below, writes synchronously and returns whether it succeeded.
         */
        override fun apply() {
            preferencesEditor.apply()
        }

        /**
         * Under the platform contract, clear takes effect before any puts on the same editor,
         * whatever order they were called in.
         */
        override fun clear(): SharedPreferencesWrapper.Editor {
            preferencesEditor.clear()
            return this
        }

        override fun commit(): Boolean {
            return preferencesEditor.commit()
        }

        override fun putBoolean(key: String, value: Boolean): SharedPreferencesWrapper.Editor {
            preferencesEditor.putBoolean(key, value)
            return this
        }

        override fun putFloat(key: String, value: Float): SharedPreferencesWrapper.Editor {
            preferencesEditor.putFloat(key, value)
            return this
        }

        override fun putInt(key: String, value: Int): SharedPreferencesWrapper.Editor {
            preferencesEditor.putInt(key, value)
            return this
        }

        override fun putLong(key: String, value: Long): SharedPreferencesWrapper.Editor {
            preferencesEditor.putLong(key, value)
            return this
        }

        /**
         * A null value acts like remove for this key, and the same holds for putStringSet.
         */
        override fun putString(key: String, value: String?): SharedPreferencesWrapper.Editor {
            preferencesEditor.putString(key, value)
            return this
        }

        override fun putStringSet(
            key: String,
            values: Set<String>?
        ): SharedPreferencesWrapper.Editor {
            preferencesEditor.putStringSet(key, values)
            return this
        }

        override fun remove(key: String): SharedPreferencesWrapper.Editor {
            preferencesEditor.remove(key)
            return this
        }

    }
}
