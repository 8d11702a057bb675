package com.gg.uma.extension

import android.os.Build
import android.os.Bundle
import java.io.Serializable

/**
 * Used to handle the deprecation of Bundle.getSerializable by accessing the Serializable from Bundle,
 * handling backward compatibility.
 *
 * @param T The type of the Serializable.
 * @param key The key associated with the Serializable in the Bundle.
 * @return The retrieved Serializable object, or null if it doesn't exist.
 */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        // Before API 33 the safe cast gives null when the stored value is not a T, instead of
        // throwing.
        @Suppress("DEPRECATION") getSerializable(key)?.let { it as? T } // Use safe cast
    }
