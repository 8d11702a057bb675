/*
 * Loads the COVID test modal content through HandleGetCovidTestModalInfo and exposes it as a
 * suspend call. The coroutine stays parked in suspendCancellableCoroutine until the delegate
 * resumes it with a success or failure DataWrapper. Only vaccineContentNWConfig is read, and
 * without it the call fails at once with Rx-Generic.
 */
package com.dornerel.pharmacy.repository

import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.pharmacy.api.HandleGetCovidTestModalInfo
import com.dornerel.pharmacy.model.Covid19TestScheduleStaticInfoModel
import com.dornerel.pharmacy.model.CovidTestInformationResponse
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class CovidTestInfoRepository : ICovidTestInfoRepository {
    override suspend fun fetchCovidTestInfo(): DataWrapper<Covid19TestScheduleStaticInfoModel?> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.run {
                HandleGetCovidTestModalInfo(this,
                    object : BaseDelegate<CovidTestInformationResponse> {
                        override fun onSuccess(response: CovidTestInformationResponse) {
                            // Walks root, responsivegrid, abs_generic_list_cop and container,
                            // keeps only entries whose inner value is non-null, then looks up the
                            // four landing0 keys. A missing key just leaves that model field null.
                            // If any link of the chain is null, the let is skipped and the elvis
                            // yields FAILED with Rx-Generic.
                            cancellableContinuation.resume(response?.root?.responsivegrid?.abs_generic_list_cop?.container?.filter { it.value.value != null }?.values?.let { infoValues ->
                                val info =
                                    Covid19TestScheduleStaticInfoModel(
                                        infoValues.find { it.key == "landing0_header" }?.value,
                                        infoValues.find { it.key == "landing0_body" }?.value,
                                        infoValues.find { it.key == "landing0_footer" }?.value,
                                        infoValues.find { it.key == "landing0_button" }?.value)
                                DataWrapper(info, DataWrapper.STATUS.SUCCESS)
                            }
                                ?: DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    "Rx-Generic"
                                ))
                        }

                        // Every network error maps to the same generic failure, and the error
                        // details are not passed on.
                        override fun onError(error: NetworkErrorWrapper) {
                            cancellableContinuation.resume(
                                DataWrapper(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    "Rx-Generic"
                                )
                            )
                        }
                    }).startNwConnection(PharmacyDataHelper.logging)
            } ?: cancellableContinuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, "Rx-Generic"))
        }

    }


}
