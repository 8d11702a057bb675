package com.dornerel.pharmacy.api

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.VaccineListResponse
import com.dornerel.pharmacy.repository.api.ExperienceFragmentHandlerBase

/**
 * Fetches the vaccine list from the v3 endpoint; responseType must match the shape that endpoint
 * returns.
 */
class HandleGetVaccinesList(
    networkConfig: NetworkConfig<Parcelable>,
    delegate: BaseDelegate<VaccineListResponse>
): ExperienceFragmentHandlerBase<VaccineListResponse>(networkConfig, delegate) {

    override val endPoint: String
        get() = "/vaccine-list/vaccine-list-v3.caas.json"

    override val responseType: Class<VaccineListResponse>
        get() = VaccineListResponse::class.java
}
