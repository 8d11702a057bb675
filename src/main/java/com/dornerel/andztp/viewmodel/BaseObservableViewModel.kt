/*
 * Lets data binding observe an AndroidViewModel through its own PropertyChangeRegistry: subclasses
 * call notifyPropertyChanged with a BR id from their setters, and bound layouts then re-read that
 * property.
 */
package com.dornerel.andztp.viewmodel

import android.app.Application
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.AndroidViewModel

/**
 * Base of the pay-at-store view models: an AndroidViewModel that data binding can observe.
 */
open class BaseObservableViewModel(application: Application) :
    AndroidViewModel(application), Observable {
    private val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    fun notifyChange() {
        // Field id 0 is data binding's BR._all, so every bound property is re-read.
        callbacks.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }
}
