@file:JvmName("ObserveOnceKt")

package com.dornerel.pharmacy.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Extension function on `LiveData<T>` that forwards every value to the observer until a `true` value arrives.
 *
 * After the observer is triggered with a `true` value, it removes itself to avoid repeated triggers.
 *
 * @param lifecycleOwner The lifecycle owner (e.g., Fragment or Activity) used to manage the observer lifecycle.
 * @param observer The observer to be notified until a `true` value is received.
 * @param T The type of data held by the LiveData.
 */
fun <T> LiveData<T>.observeOnceOnShown(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            // Forwarding happens before removal, so the observer also receives the true value
            // itself.
            observer.onChanged(t)
            // Only a Boolean true matches; for any other T the wrapper is never removed.
            if (t == true) {
                removeObserver(this)
            }
        }
    })
}
