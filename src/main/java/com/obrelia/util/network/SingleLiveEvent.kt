/*
 * Delivers each value set through setValue at most once, no matter how many observers are
 * registered. setValue raises a shared pending flag. Each wrapped observer clears that flag before
 * forwarding the value, so the first observer to run takes it.
 */
package com.obrelia.util.network

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)
    
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        
        // Observe the internal MutableLiveData
        super.observe(owner, Observer { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }
    
    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }
    
    /**
     * Emits a null value to the observers.
     */
    @MainThread
    fun call() {
        // Setting null still goes through setValue and raises the pending flag, so one observer
        // receives null.
        value = null
    }
}
