@file:JvmName("CartRepositoryKt")

package com.dornerel.mcommerce.android.repository

// used to map result from the new `data wrapper` to the old `data wrapper` used in the app for now
fun <T> com.dornerel.core.component.data.DataWrapper<T>.toDeprecatedDataWrapper():
        com.dornerel.mcommerce.android.repository.DataWrapper<T> {

    // Every status other than SUCCESS becomes FAILED, since the old wrapper only distinguishes
    // these two.
    val mappedStatus =
        if (status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS)
            com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.SUCCESS else {
                com.dornerel.mcommerce.android.repository.DataWrapper.STATUS.FAILED
        }

    // Data passes through as-is, even on failure.
    return com.dornerel.mcommerce.android.repository.DataWrapper(data, mappedStatus)
}
