package com.gg.uma.extension

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Used to get a custom Parcelable from the Intent, handling backward compatibility.
 *
 * @param T The type of the Parcelable.
 * @param key The key associated with the Parcelable in the Intent.
 * @return The retrieved Parcelable object, or null if it doesn't exist.
 */
inline fun <reified T : Parcelable> Intent.getCustomParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From API 33 the typed overload checks the class itself.
        getParcelableExtra(key, T::class.java)
    } else {
        // Before API 33 the untyped getter is used. The safe cast returns null for a value of
        // another type instead of throwing ClassCastException.
        @Suppress("DEPRECATION") getParcelableExtra(key) as? T
    }

/**
 * Used to get a custom Parcelable from the Bundle, handling backward compatibility.
 *
 * @param T The type of the Parcelable.
 * @param key The key associated with the Parcelable in the Bundle.
 * @return The retrieved Parcelable object, or null if it doesn't exist.
 */
inline fun <reified T : Parcelable> Bundle.getCustomParcelable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        // Before API 33 the safe cast turns a value of the wrong type into null rather than an
        // exception.
        @Suppress("DEPRECATION") getParcelable(key) as? T
    }
