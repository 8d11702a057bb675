/*
 * Supplies a new MutableLiveData starting at true on every invocation.
 */
package com.dornerel.pharmacy.viewmodel

import androidx.lifecycle.MutableLiveData

internal object DateOfBirthEnabledProvider : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData(true)
}
