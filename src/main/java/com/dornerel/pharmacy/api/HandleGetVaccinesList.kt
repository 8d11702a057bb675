/*
 * Names the vaccine-list-v3 path and VaccineListResponse as the response class for
 * ExperienceFragmentHandlerBase. The request method stays the base default, and the delegate is
 * handed straight to the base without being stored.
 */
package com.dornerel.pharmacy.api

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.VaccineListResponse
import com.dornerel.pharmacy.repository.api.ExperienceFragmentHandlerBase

class HandleGetVaccinesList(
    networkConfig: NetworkConfig<Parcelable>,
    delegate: BaseDelegate<VaccineListResponse>
): ExperienceFragmentHandlerBase<VaccineListResponse>(networkConfig, delegate) {

    override fun getEndPoint(): String
        = "/vaccine-list/vaccine-list-v3.caas.json"

    override fun getResponseType(): Class<VaccineListResponse>
        = VaccineListResponse::class.java
}
