/*
 * Lets a ViewModel act as a data-binding Observable by keeping a PropertyChangeRegistry that bound
 * views register with. Subclasses refresh one property with notifyPropertyChanged and a field id,
 * or all properties with notifyChange. String lookup and a feature-flag check go through the
 * Settings singleton's app context. The companion's static binding adapters push a "data"
 * attribute into a RecyclerView's BindableAdapter or into a ListPickerView.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.databinding.BindingAdapter
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.mcommerce.android.adapters.BindableAdapter
import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

@Deprecated("")
open class BaseObservableViewModel : ViewModel(), Observable {

    /**
     * This is a public var, so assigning a new registry drops every callback registered so far.
     */
    var callbacks: PropertyChangeRegistry =
        PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /**
     * Does nothing by default; subclasses override it when they have variables to refresh.
     */
    open fun notifyVariables() {}

    open fun notifyChange() {
        // Field id 0 tells data binding that all properties changed.
        callbacks.notifyCallbacks(this, 0, null)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbacks.notifyCallbacks(this, fieldId, null)
    }

    fun isDugArrivalEnabled(): Boolean {
        // Builds a new FeaturesFlagRetriever on each call.
        return FeaturesFlagRetriever(Settings.GetSingltone().getAppContext()).dugArrivalEnabled()
    }

    fun getString(resId: Int): String {
        return Settings.GetSingltone().getAppContext().getString(resId)
    }

    fun getString(resId: Int, vararg formatArgs: Any): String {
        return Settings.GetSingltone().getAppContext().getString(resId, *formatArgs)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("data")
        fun <T> setRecyclerViewProperties(
            recyclerView: RecyclerView, data: T
        ) {
            // Null data only logs a warning and leaves the adapter's current content as it is.
            if (data == null) {
                LogAdapter.warning("DataBinding", "Data value set to the RecyclerView using dataBinding is Null.")
                return
            }
            val adapter = recyclerView.adapter
            // The cast is unchecked because of type erasure, so an adapter built for another
            // element type fails only when it uses the items, not here.
            @Suppress("UNCHECKED_CAST")
            val bindableAdapter: BindableAdapter<T>? =
                if (adapter is BindableAdapter<*>) adapter as BindableAdapter<T> else null
            // With no adapter set yet, or one that is not a BindableAdapter, the data is dropped
            // silently.
            bindableAdapter?.setData(data)
        }

        /**
         * Both adapters use the "data" attribute, and data binding chooses between them by the
         * view's type.
         */
        @JvmStatic
        @BindingAdapter("data")
        fun <T> setListPickerViewProperties(listPicker: ListPickerView<T>, data: List<T>) {
            listPicker.setItems(data)
        }
    }
}
