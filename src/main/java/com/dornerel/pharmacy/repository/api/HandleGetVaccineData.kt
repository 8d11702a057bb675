/*
 * Requests vaccine data through ExperienceFragmentHandlerBase, supplying only the JSON endpoint
 * path and the VaccineDataResponse class that the response is parsed into.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.VaccineDataResponse

class HandleGetVaccineData(networkConfig: NetworkConfig<Parcelable>,
                            delegate: BaseDelegate<VaccineDataResponse>
) : ExperienceFragmentHandlerBase<VaccineDataResponse>(networkConfig, delegate) {

    override fun getEndPoint(): String = "/vaccine-data/vaccine-data.caas.json"

    /**
     * The concrete class is returned because the response is a single object, so no generic
     * TypeToken is needed.
     */
    override fun getResponseType(): Class<VaccineDataResponse> = VaccineDataResponse::class.java
}
