package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.WeakHashMap

/**
 * Each view model gets one LiveData instance, which starts at false.
 */
private val showBottomDocumentationFlags = WeakHashMap<UnifiedConfirmationViewModel, MutableLiveData<Boolean>>()

val UnifiedConfirmationViewModel.showBottomDocumentationFlag: MutableLiveData<Boolean>
    get() = synchronized(showBottomDocumentationFlags) {
        showBottomDocumentationFlags.getOrPut(this) { MutableLiveData(false) }
    }
