/*
 * Creates a new MutableLiveData<Boolean> whose initial value is false on each invocation.
 */
package com.gg.uma.feature.shoppinglist.viewmodel

import androidx.lifecycle.MutableLiveData

private object CreateOrEditApiCallInProgressFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData(false)
    }
}
