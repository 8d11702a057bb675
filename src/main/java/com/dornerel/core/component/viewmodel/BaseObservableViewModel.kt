package com.dornerel.core.component.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/**
 * ViewModel that data binding observes directly: bindable getters are refreshed through
 * notifyPropertyChanged or, all at once, notifyChange.
 */
open class BaseObservableViewModel : ViewModel(), Observable {

    private val callbacks: PropertyChangeRegistry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Field id 0 tells every binding that all properties may have changed.
     */
    open fun notifyChange() {
        callbacks.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    /**
     * Hook for screens to re-notify their bindable values after their data changes; subclasses
     * override it to notify what they hold.
     */
    open fun notifyVariables() {}
}
