/*
 * Each read returns a new LiveData that holds the unified signature error string resource id.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dornerel.pharmacy.R

val UnifiedConfirmationViewModel.signatureErrorTextResource: MutableLiveData<Int>
    get() = MutableLiveData(R.string.unified_signature_error)
