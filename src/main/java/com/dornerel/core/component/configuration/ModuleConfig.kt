/*
 * Carries a module's setup across a Parcel: a keyed list of NetworkConfig entries, an optional
 * parcelable payload, an optional listener and a logging flag. writeToParcel writes the entry
 * count and the key/config pairs first. Each optional value follows, either as its class name and
 * then the value, or as the EMPTY marker alone. The flag comes last, as an int. The Parcel
 * constructor reads these fields in the same order, so the reading and writing sides must change
 * together.
 */
package com.dornerel.core.component.configuration

import android.os.Parcel
import android.os.Parcelable

data class ModuleConfig<T: Parcelable, V: Parcelable, W> (
    var networkConfigs: List<Pair<String, NetworkConfig<T>>>? = null,
    var moduleData: V? = null,
    var callbackListener: W? = null,
    var logging: Boolean = false
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ModuleConfig<Parcelable, Parcelable, Any>> {
        // Written in place of a class name when the value is absent
        private const val EMPTY = "empty"

        override fun createFromParcel(parcel: Parcel): ModuleConfig<Parcelable, Parcelable, Any> {
            return ModuleConfig(parcel)
        }

        override fun newArray(size: Int): Array<ModuleConfig<Parcelable, Parcelable, Any>?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * When the class-name string equals EMPTY, the value was absent and nothing follows it, so
     * nothing more is read for that field.
     */
    constructor(source: Parcel) : this() {
        this.networkConfigs = readNetworkConfigList(source)

        moduleData = source.readString()?.let {
            when {
                it == EMPTY -> null
                else -> source.readParcelable(Class.forName(it).classLoader)
            }
        }

        callbackListener = source.readString()?.let {
            when {
                it == EMPTY -> null
                else -> source.readValue(Class.forName(it).classLoader) as W
            }
        }

        this.logging = source.readInt() == 1
    }

    private fun readNetworkConfigList(source: Parcel): MutableList<Pair<String, NetworkConfig<T>>> {
        val list = mutableListOf<Pair<String, NetworkConfig<T>>>()
        val size = source.readInt()
        for (i in 0 until size) {
            // A null key comes back as an empty string. A count of 0 gives an empty list, so a
            // null networkConfigs is read back as an empty list.
            val key = source.readString() ?: ""
            val value = source.readParcelable<NetworkConfig<T>>(NetworkConfig::class.java.classLoader)
            list.add(Pair(key, value) as Pair<String, NetworkConfig<T>>)
        }
        return list
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeNetworkConfigList(dest, flags)

        moduleData?.let {
            dest.writeString(it.javaClass.name)
            dest.writeParcelable(it, flags)
            } ?: run {
            dest.writeString(EMPTY)
        }

        callbackListener?.let {
            // If writeValue throws for a listener the Parcel cannot write, the position moves back
            // to before the class name and EMPTY is written there, so the reader sees an absent
            // listener.
            val start = dest.dataPosition()
            dest.writeString(it.javaClass.name)
            try {
                dest.writeValue(it)
            } catch (e: Exception) {
                dest.setDataPosition(start)
                dest.writeString(EMPTY)
            }
        } ?: run {
            dest.writeString(EMPTY)
        }

        // Stored as 1 or 0 and read back as true only for 1.
        dest.writeInt( if (logging) 1 else 0)
    }

    private fun writeNetworkConfigList(dest: Parcel, flags: Int) {
        dest.writeInt(networkConfigs?.size ?: 0)
        networkConfigs?.forEach {
            dest.writeString(it.first)
            dest.writeParcelable(it.second, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
