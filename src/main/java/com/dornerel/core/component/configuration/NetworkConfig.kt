/*
 * Carries one request's settings across a Parcel: a base URL, header pairs, an optional parcelable
 * body and query pairs. writeToParcel writes them in that order, with the body written as its
 * class name and value, or as the EMPTY marker alone. The Parcel constructor reads them back in
 * the same order. A null pair list is written as a count of 0 and comes back as an empty list.
 */
package com.dornerel.core.component.configuration

import android.os.Parcel
import android.os.Parcelable

data class NetworkConfig<T: Parcelable>(
    var baseUrl: String? = null,
    var serviceHeaders: List<Pair<String, String>>? = null,
    var requestBody: T? = null,
    var queryParams: List<Pair<String, String>>? = null
):Parcelable {
    companion object CREATOR : Parcelable.Creator<NetworkConfig<Parcelable>> {
        // Written in place of a class name when the value is absent
        private const val EMPTY = "empty"

        override fun createFromParcel(parcel: Parcel): NetworkConfig<Parcelable> {
            return NetworkConfig(parcel)
        }

        override fun newArray(size: Int): Array<NetworkConfig<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this() {
        this.baseUrl = source.readString()
        this.serviceHeaders = readPairList(source)
        // The class name gives readParcelable the body class's loader. EMPTY means no body was
        // written, so nothing more is read.
        this.requestBody = source.readString()?.let {
            when {
                it == EMPTY -> null
                else -> source.readParcelable(Class.forName(it).classLoader)
            }
        }

        this.queryParams = readPairList(source)
    }

    private fun readPairList(source: Parcel): MutableList<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        val size = source.readInt()
        for (i in 0 until size) {
            val key = source.readString() ?: ""
            val value = source.readString() ?: ""
            list.add(Pair(key, value))
        }
        return list
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(baseUrl)
        writePairList(serviceHeaders, parcel)

        requestBody?.let{
            parcel.writeString(it.javaClass.name)
            parcel.writeParcelable(it, flags)
            } ?: run {
                parcel.writeString(EMPTY)
            }

        writePairList(queryParams, parcel)
    }

    private fun writePairList(list: List<Pair<String, String>>?, dest: Parcel) {
        // Each list is its count followed by alternating key and value strings. For example,
        // [(A,1),(B,2)] writes 2, A, 1, B, 2. readPairList turns null strings into empty ones.
        dest.writeInt(list?.size ?: 0)
        list?.forEach {
            dest.writeString(it.first)
            dest.writeString(it.second)
        }
    }

    override fun describeContents(): Int = 0
}
