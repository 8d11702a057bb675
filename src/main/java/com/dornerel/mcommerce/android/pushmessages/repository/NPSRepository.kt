package com.dornerel.mcommerce.android.pushmessages.repository

import com.dornerel.mcommerce.android.pushmessages.model.NPSRequest
import com.dornerel.mcommerce.android.repository.DataWrapper

/**
 * Sends this device's push registration (NPS data) to the backend.
 */
interface NPSRepository {
    suspend fun saveNPSData(npsRequest: NPSRequest): DataWrapper<Any>
}
