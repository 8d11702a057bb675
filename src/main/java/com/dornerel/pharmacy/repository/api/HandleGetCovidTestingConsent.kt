/*
 * Requests the COVID testing consent experience fragment and maps it to
 * CovidTestingNaatConsentResponse. The HTTP method and the delegate error reporting both come from
 * the base handlers.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.CovidTestingNaatConsentResponse

class HandleGetCovidTestingConsent(
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: BaseDelegate<CovidTestingNaatConsentResponse>
) : ExperienceFragmentHandlerBase<CovidTestingNaatConsentResponse>(
    networkConfig,
    suspendedDelegate
    )
{

    /**
     * Shares the /consent folder with the immunization consent handler but uses a different file
     * name.
     */
    override fun getEndPoint(): String {
         return "/consent/test-consent.caas.json"
     }


    override fun getResponseType(): Class<CovidTestingNaatConsentResponse> {
        return CovidTestingNaatConsentResponse::class.java
    }

}
