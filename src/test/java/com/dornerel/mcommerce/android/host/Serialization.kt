package com.dornerel.mcommerce.android.host

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** Writes [value] out with Java serialization, as a bundle holding it is written, and reads it back. */
@Suppress("UNCHECKED_CAST")
fun <T> throughSerialization(value: T): T {
    val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(value) } }.toByteArray()
    return ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() } as T
}
