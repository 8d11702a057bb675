/*
 * Base for aisle view models that expose a list both as a bindable field and as wrapped LiveData
 * that each subclass supplies.
 */
package com.dornerel.mcommerce.android.viewmodel

import androidx.lifecycle.LiveData
import com.gg.uma.base.viewmodel.BaseViewModel
import com.dornerel.mcommerce.android.repository.DataWrapper

abstract class BaseAisleViewModel<T> : BaseViewModel() {
    var dataList: ArrayList<T> = arrayListOf()
        set(value) {
            // Only assigning a new list notifies; adding to the existing list in place does not
            // refresh bindings.
            field = value
            notifyChange()
        }

    abstract val data: LiveData<DataWrapper<ArrayList<T>>>
}
