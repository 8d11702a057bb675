package com.dornerel.mcommerce.android.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

open class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            LogAdapter.info(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // Forward a value only once per setValue
        super.observe(owner, Observer<T> {
            // compareAndSet lets only the first wrapper that sees a value forward it. Other
            // observers and redeliveries of the same value get nothing until the next setValue.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }
    override fun setValue(t: T?) {
        // This must come before super.setValue, which notifies active observers synchronously.
        // postValue also ends in setValue.
        pending.set(true)
        super.setValue(t)
    }
    /**
     * Sets a null value to notify the observer.
     */
    fun call() {
        value = null
    }
    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
