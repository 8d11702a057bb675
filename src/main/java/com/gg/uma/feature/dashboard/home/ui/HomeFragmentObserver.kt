/*
 * Wraps a function as a LiveData Observer that forwards each emitted value to it.
 */
package com.gg.uma.feature.dashboard.home.ui

import androidx.lifecycle.Observer

internal class HomeFragmentObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}
