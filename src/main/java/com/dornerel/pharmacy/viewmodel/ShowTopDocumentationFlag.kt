package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MutableLiveData
import java.util.WeakHashMap

private val topDocumentationFlags = WeakHashMap<UnifiedConfirmationViewModel, MutableLiveData<Boolean>>()

/**
 * Each view model keeps one LiveData instance, which starts at false.
 */
val UnifiedConfirmationViewModel.showTopDocumentationFlag: MutableLiveData<Boolean>
    get() = synchronized(topDocumentationFlags) { topDocumentationFlags.getOrPut(this) { MutableLiveData(false) } }
