/*
 * Bridges callback-based network handlers into suspend functions that each return a DataWrapper
 * for one content fetch. Every fetch reads the shared PharmacyDataHelper.vaccineContentNWConfig
 * and builds an anonymous BaseDelegate whose onSuccess or onError resumes the suspended coroutine.
 * It then hands the config and delegate to a handler and starts it with
 * PharmacyDataHelper.logging. The coroutine stays suspended until a delegate callback fires or a
 * start-up failure resumes it directly. Successes carry the parsed model with STATUS.SUCCESS, and
 * fetchVaccineData and fetchConfirmation also require one nested field to be present first.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.pharmacy.model.ConfirmationResponse
import com.dornerel.pharmacy.model.CovidTestingNaatConsentResponse
import com.dornerel.pharmacy.model.VaccineDataResponse
import com.dornerel.pharmacy.model.eligibility.EligibilityResponse
import com.dornerel.pharmacy.model.immunizationconsent.ImmunizationConsentModel
import com.dornerel.pharmacy.repository.api.HandleCovidEligibilityByState
import com.dornerel.pharmacy.repository.api.HandleGetConfirmation
import com.dornerel.pharmacy.repository.api.HandleGetCovidTestingConsent
import com.dornerel.pharmacy.repository.api.HandleGetImmunizationConsent
import com.dornerel.pharmacy.repository.api.HandleGetVaccineData
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Each fetch resumes with a generic failure when there is no config or the request could not be started.
class ExperienceFragmentRepository : IExperienceFragmentRepository {
    /**
     * stateCodeName is passed to HandleCovidEligibilityByState as given, with no check or
     * normalising in this method.
     */
    override suspend fun fetchEligibilityByState(stateCodeName: String): DataWrapper<EligibilityResponse> =
        suspendCancellableCoroutine { continuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.let {
                // The delegate is the only route for a network result. onSuccess wraps the parsed
                // response as SUCCESS without inspecting it. onError drops the NetworkErrorWrapper
                // details, so callers see only the "Rx-Generic" code.
                val delegate = object : BaseDelegate<EligibilityResponse> {
                    override fun onSuccess(data: EligibilityResponse) {
                        continuation.resume(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkErrorWrapper) {
                        continuation.resume(DataWrapper(null,DataWrapper.STATUS.FAILED,"", "Rx-Generic"))
                    }
                }
                val handler = HandleCovidEligibilityByState(it, delegate, stateCodeName)
                // The empty let turns any non-null return into Unit, so the elvis branch runs only
                // when startNwConnection returns null. That branch resumes the coroutine here
                // rather than leaving it suspended.
                handler.startNwConnection(PharmacyDataHelper.logging)?.let {}
                    ?: continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            "",
                            "Rx-Generic"
                        )
                    )
            } ?: continuation.resume(DataWrapper(null,DataWrapper.STATUS.FAILED,"", "Rx-Generic"))
        }

    /**
     * The declared result type allows a null model, but the success path wraps the non-null value
     * the delegate receives.
     */
    override suspend fun fetchImmunizationConsent(): DataWrapper<ImmunizationConsentModel?> =
        suspendCancellableCoroutine { continuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.let {
                val delegate = object : BaseDelegate<ImmunizationConsentModel> {
                    override fun onSuccess(data: ImmunizationConsentModel) {
                        continuation.resume(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkErrorWrapper) {
                        continuation.resume(DataWrapper(null,DataWrapper.STATUS.FAILED,"", "Rx-Generic"))
                    }
                }
                // Unlike the eligibility fetch, this handler takes only the config and the
                // delegate.
                val handler = HandleGetImmunizationConsent(it, delegate)
                handler.startNwConnection(PharmacyDataHelper.logging)?.let {}
                    ?: continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            "",
                            "Rx-Generic"
                        )
                    )
            } ?: continuation.resume(DataWrapper(null,DataWrapper.STATUS.FAILED,"", "Rx-Generic"))
        }

    override suspend fun fetchVaccineData(): DataWrapper<VaccineDataResponse> =
        suspendCancellableCoroutine { continuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.let {
            val delegate = object : BaseDelegate<VaccineDataResponse> {
                override fun onSuccess(data: VaccineDataResponse) {
                    // Success needs vaccineManufacturers to exist. For example, if a response
                    // parses but vaccineSelection is absent, the safe-call chain yields null and
                    // the failure branch runs.
                    if(data?.root?.responsiveGrid?.vaccineSelection?.vaccineManufacturers != null){
                        continuation.resume(DataWrapper(data,DataWrapper.STATUS.SUCCESS))
                    } else {
                        // This failure passes only three arguments, with "Rx-Vac-Data" third. That
                        // lets callers tell a response missing content apart from the "Rx-Generic"
                        // network and start-up failures.
                        continuation.resume(DataWrapper(null,DataWrapper.STATUS.FAILED, "Rx-Vac-Data"))
                    }
                }

                override fun onError(error: NetworkErrorWrapper) {
                    continuation.resume(DataWrapper(null,DataWrapper.STATUS.FAILED,"", "Rx-Generic"))
                }
            }
            val handler = HandleGetVaccineData(it, delegate)
            handler.startNwConnection(PharmacyDataHelper.logging)?.let {}
                ?: continuation.resume(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "",
                        "Rx-Generic"
                    )
                )
            } ?: continuation.resume(DataWrapper(null,DataWrapper.STATUS.FAILED,"", "Rx-Generic"))
        }

    /**
     * Follows the same shape as fetchVaccineData, except the required field is the confirmation's
     * thankyouMultiDescription.
     */
    override suspend fun fetchConfirmation(): DataWrapper<ConfirmationResponse> =
        suspendCancellableCoroutine { continuation ->
        PharmacyDataHelper.vaccineContentNWConfig?.let {
            val delegate = object : BaseDelegate<ConfirmationResponse> {
                override fun onSuccess(data: ConfirmationResponse) {
                    // A present but empty thankyouMultiDescription still counts as success; only a
                    // null anywhere along the chain fails.
                    if(data?.root?.responsiveGrid?.confirmation?.thankyouMultiDescription != null){
                        continuation.resume(DataWrapper(data,DataWrapper.STATUS.SUCCESS))
                    } else {
                        continuation.resume(DataWrapper(null,DataWrapper.STATUS.FAILED, "Rx-Vac-Data"))
                    }    }

                override fun onError(error: NetworkErrorWrapper) {
                    continuation.resume(DataWrapper(null,DataWrapper.STATUS.FAILED,"", "Rx-Generic"))
                }
            }
            val handler = HandleGetConfirmation(it, delegate)
            handler.startNwConnection(PharmacyDataHelper.logging)?.let {}
                ?: continuation.resume(
                    DataWrapper(
                        null,
                        DataWrapper.STATUS.FAILED,
                        "",
                        "Rx-Generic"
                    )
                )
        } ?: continuation.resume(DataWrapper(null,DataWrapper.STATUS.FAILED,"", "Rx-Generic"))

    }

    /**
     * Like the eligibility and immunization consent fetches, this reports success for any parsed
     * response without checking its contents.
     */
    override suspend fun fetchCovidTestingConsent(): DataWrapper<CovidTestingNaatConsentResponse> =
        suspendCancellableCoroutine { continuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.let {
                val delegate = object : BaseDelegate<CovidTestingNaatConsentResponse> {
                    override fun onSuccess(data: CovidTestingNaatConsentResponse) {
                        continuation.resume(DataWrapper(data, DataWrapper.STATUS.SUCCESS))
                    }

                    override fun onError(error: NetworkErrorWrapper) {
                        continuation.resume(DataWrapper(null,DataWrapper.STATUS.FAILED,"", "Rx-Generic"))
                    }
                }
                // The config captured as it from the outer let is the same shared value all five
                // fetches read, so changing PharmacyDataHelper.vaccineContentNWConfig affects
                // every one of them.
                val handler = HandleGetCovidTestingConsent(it, delegate)
                handler.startNwConnection(PharmacyDataHelper.logging)?.let {}
                    ?: continuation.resume(
                        DataWrapper(
                            null,
                            DataWrapper.STATUS.FAILED,
                            "",
                            "Rx-Generic"
                        )
                    )
            } ?: continuation.resume(DataWrapper(null,DataWrapper.STATUS.FAILED,"", "Rx-Generic"))
    }
}
