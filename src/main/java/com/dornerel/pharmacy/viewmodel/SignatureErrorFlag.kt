/*
 * Each read returns a new LiveData that starts at false and is not shared.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MutableLiveData

val UnifiedConfirmationViewModel.signatureErrorFlag: MutableLiveData<Boolean>
    get() = MutableLiveData(false)
