/*
 * Exposes click callbacks as LiveData, wrapping each click's tag and model in ClickActionData for
 * observers.
 */
package com.dornerel.fulfillment.base.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dornerel.core.component.viewmodel.BaseObservableViewModel
import com.dornerel.fulfillment.dugarrivalV2.model.ClickActionData
import com.dornerel.fulfillment.dugarrivalV2.model.OnClickAction

open class Dug2BaseViewModel : BaseObservableViewModel(), OnClickAction {

    val clickActionLiveData: MutableLiveData<ClickActionData> = MutableLiveData()

    override fun onClick(model: Any?, tag: String) {
        // postValue works from any thread, but several posts made before the main thread runs
        // deliver only the last one.
        clickActionLiveData.postValue(ClickActionData(tag, model))
    }
}
