/*
 * Fetches the medical questionnaire list experience fragment with an explicit GET and parses it as
 * MedicalQuestionnaireListResponse. The delegate receives failures as NetworkErrorWrapper objects
 * tagged with the handler's error label.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.pharmacy.model.MedicalQuestionnaireListResponse

class HandleGetMedicalQuestionnaireList(
    networkConfig: NetworkConfig<Parcelable>,
    delegate: BaseDelegate<MedicalQuestionnaireListResponse>
) : ExperienceFragmentHandlerBase<MedicalQuestionnaireListResponse>(
    networkConfig,
    delegate
) {


    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getEndPoint(): String {
        // This exact versioned file name must match the JSON that MedicalQuestionnaireListResponse
        // expects.
        return "/questionnaire/questionnaire-v1.caas.json"
    }

    override fun getResponseType(): Class<MedicalQuestionnaireListResponse> {
        return MedicalQuestionnaireListResponse::class.java
    }

}
