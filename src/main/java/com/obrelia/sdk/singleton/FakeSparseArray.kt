/*
 * A fixed-size array of nullable slots indexed from zero: unset slots stay null, and an index
 * outside 0 until size throws as plain array access does.
 */
package com.obrelia.sdk.singleton

class FakeSparseArray(size: Int) {
    private val dataBacking: Array<Any?> = arrayOfNulls(size)
    fun valueAt(index: Int): Any? {
        return dataBacking[index]
    }

    fun put(index: Int, any: Any?) {
        dataBacking[index] = any
    }

    fun size(): Int {
        return dataBacking.size
    }
}
