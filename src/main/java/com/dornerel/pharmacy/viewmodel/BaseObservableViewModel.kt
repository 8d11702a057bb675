package com.dornerel.pharmacy.viewmodel

import android.util.Log
import androidx.databinding.BindingAdapter
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.adapter.BindableAdapter
import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.pharmacy.util.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ViewModel that data binding can observe directly and that briefly blocks user input.
 */
open class BaseObservableViewModel
constructor(protected val dispatcherProvider: DispatcherProvider) : ViewModel(),
    Observable {
    // Holds the data-binding callbacks added and removed below.
    private val callbacks = PropertyChangeRegistry()
    protected var inputAllowed = true
    private var debounceJob: Job? = null

    // Blocks input for a short time, then allows it again
    protected fun triggerDebounce() {
        // inputAllowed stays false for INPUT_BLOCKED_MILLIS (750 ms) after each call, then is
        // reset on the io dispatcher.
        inputAllowed = false
        debounceJob?.cancel()
        debounceJob = viewModelScope.launch(dispatcherProvider.io) {
            delay(INPUT_BLOCKED_MILLIS)
            inputAllowed = true
        }
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    open fun onViewShown() {
        // Every time the view is shown, input is blocked for 750 ms.
        triggerDebounce()
    }

    /**
     * Notifies observers that all properties of this instance have changed.
     */
    fun notifyChange() {
        // Field id 0 is the data-binding id meaning every property changed.
        callbacks.notifyCallbacks(this, 0, null)
    }

    /**
     * Notifies observers that a specific property has changed. The getter for the
     * property that changes should be marked with [Bindable] to generate a field in
     * `BR` to be used as `fieldId`.
     *
     * @param fieldId The Binding Constant representing the property.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    fun notifyVariables(){

    }

    companion object {
        private const val INPUT_BLOCKED_MILLIS: Long = 750

        @BindingAdapter(value = ["data"])
        @JvmStatic
        fun <T> setRecyclerViewProperties(recyclerView: RecyclerView, data: T?) {
            // Null data only logs a warning; the adapter keeps its current data.
            if (data == null) {
                Log.w(
                    "DataBinding",
                    "Data value set to the RecyclerView using dataBinding is Null."
                )
                return
            }
            (recyclerView.adapter as? BindableAdapter<Any?>)?.setData(data)
        }

        @BindingAdapter(value = ["data"])
        @JvmStatic
        fun <T> setListPickerViewProperties(listPicker: ListPickerView<T>, data: List<T>) {
            listPicker.setItems(data)
        }
    }
}
