/*
 * Converts Serializable objects to and from byte arrays with Java object serialization, closing
 * every stream through use blocks.
 */
package me.lanleza.internal.infra.utils.core

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

fun Serializable.toByteArray(): ByteArray {
    return ByteArrayOutputStream().use { byteStream ->
        ObjectOutputStream(byteStream).use { objectOutputStream ->
            objectOutputStream.writeObject(this@toByteArray)
            // The buffer is read before the object stream closes, so flushing is what puts all
            // written data into it.
            objectOutputStream.flush()
            byteStream.toByteArray()
        }
    }
}

/**
 * The cast is unchecked, so a wrong T fails later, where the result is used.
 */
fun <T : Serializable> ByteArray.toSerializableObject(): T {
    return ByteArrayInputStream(this).use { bytesInputStream ->
        ObjectInputStream(bytesInputStream).use { objectInputStream ->
            objectInputStream.readObject() as T
        }
    }
}
