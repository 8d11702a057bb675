package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.AppUpdateSetting

/**
 * The last app update setting that AppUpdateAdvisor got from the server, kept in memory for the
 * life of the process; null until the first answer and after invalidate.
 */
internal object AppUpdateSettingStorage {

    @Volatile
    var storedSettings: AppUpdateSetting? = null

    fun clearStoredSettings() {
        storedSettings = null
    }
}
