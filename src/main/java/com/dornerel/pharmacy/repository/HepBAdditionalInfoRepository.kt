/*
 * Loads hepatitis B questionnaire content through a callback-based network handler and exposes it
 * as a suspend call. The coroutine stays suspended until the delegate's onSuccess or onError
 * resumes it. Success needs the first list item's key to equal "hepatitisb" and a non-empty value.
 * That value is itself a JSON string, which Gson parses into a wrapper whose elem0 becomes the
 * question. No network config, missing nested fields, a wrong key, a JsonParseException and a
 * network error each resolve to a FAILED wrapper with the code "Rx-Generic".
 */
package com.dornerel.pharmacy.repository

import com.google.gson.Gson
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.core.component.featureFlags.utils.BaseDelegate
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.pharmacy.api.HandleGetHepBAdditionalInfo
import com.dornerel.pharmacy.model.HepBAdditionalInfoResponse
import com.dornerel.pharmacy.model.HepBAdditionalInfoWrapper
import com.dornerel.pharmacy.model.HepBVaccineQuestion
import com.dornerel.pharmacy.util.PharmacyDataHelper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.gson.JsonParseException

/**
 * Compared exactly and case-sensitively with item0's key.
 */
private const val HEPATITIS_B = "hepatitisb"

class HepBAdditionalInfoRepository : IHepBAdditionalInfoRepository {

    override suspend fun fetchHepBAdditionalInfo(): DataWrapper<HepBVaccineQuestion> {
        // Each branch below must resume the continuation exactly once, because a second resume
        // throws IllegalStateException.
        return suspendCancellableCoroutine { continuation ->
            PharmacyDataHelper.vaccineContentNWConfig?.let { config ->
                HandleGetHepBAdditionalInfo(config, object : BaseDelegate<HepBAdditionalInfoResponse> {
                    override fun onSuccess(response: HepBAdditionalInfoResponse) {
                        // If any link in this nullable chain is null, the trailing elvis resumes
                        // with FAILED.
                        response?.root?.responsiveGrid?.absGenericList?.container?.item0?.let {
                            if (HEPATITIS_B == it.key && it.value?.isNotEmpty() == true){
                                try {
                                    // Parses the embedded JSON text in the value field a second
                                    // time.
                                    val parsedObject = Gson().fromJson(it.value, HepBAdditionalInfoWrapper::class.java)
                                    continuation.resume(DataWrapper<HepBVaccineQuestion>(
                                            HepBVaccineQuestion(parsedObject.elem0),
                                            DataWrapper.STATUS.SUCCESS))
                                } catch (e: JsonParseException) {
                                    // Gson reports malformed JSON as subclasses of
                                    // JsonParseException, so those failures end here.
                                    continuation.resume(DataWrapper<HepBVaccineQuestion>(
                                            null,
                                            DataWrapper.STATUS.FAILED,
                                            "Rx-Generic"));
                                }
                            }
                            else {
                                // Reached when the key differs or the value is null or empty.
                                continuation.resume(DataWrapper<HepBVaccineQuestion>(
                                        null,
                                        DataWrapper.STATUS.FAILED,
                                        "Rx-Generic"));
                            }
                        } ?:
                            continuation.resume(DataWrapper<HepBVaccineQuestion>(
                                    null,
                                    DataWrapper.STATUS.FAILED,
                                    "Rx-Generic"))

                    }

                    // The error details are dropped, and callers see only the generic failure
                    // code.
                    override fun onError(error: NetworkErrorWrapper) {
                        continuation.resume(DataWrapper<HepBVaccineQuestion>(
                                null,
                                DataWrapper.STATUS.FAILED,
                                "Rx-Generic"))
                    }
                })
                        .startNwConnection(PharmacyDataHelper.logging)
                // Makes the let block return non-null, so the elvis fallback runs only when the
                // config is null and never resumes a second time.
                Unit
            } ?: continuation.resume(DataWrapper<HepBVaccineQuestion>(
                    null,
                    DataWrapper.STATUS.FAILED,
                    "Rx-Generic"))

        }
    }

}
