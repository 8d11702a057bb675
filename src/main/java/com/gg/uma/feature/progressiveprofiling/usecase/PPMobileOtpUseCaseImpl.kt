/*
 * Implements the one-time-code use case by passing each call directly to PPMobileOtpRepository,
 * with no validation, caching or mapping. The repository's DataWrapper comes back unchanged, so
 * success and failure handling stays with the caller.
 */
package com.gg.uma.feature.progressiveprofiling.usecase

import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPMobileVerifyRequestBody
import com.gg.uma.feature.progressiveprofiling.repository.PPMobileOtpRepository
import com.dornerel.core.component.data.DataWrapper

class PPMobileOtpUseCaseImpl(
    private val ppMobileOtpRepository: PPMobileOtpRepository,
) : PPMobileOtpUseCase {

    /**
     * The expression body takes its return type from the repository call, which must stay
     * compatible with the interface's DataWrapper<PPMobileOtpResponse>.
     */
    override suspend fun fetchMobileOtp(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
        customerID: String,
        factorType: String,
    ) = ppMobileOtpRepository.fetchMobileOtp(customerPhoneNoSearchRequest, customerID, factorType)

    /**
     * No default is declared here. A caller that omits getPointAllocationStatus gets false,
     * inherited from the interface.
     */
    override suspend fun verifyMobileOtp(
        requestBody: PPMobileVerifyRequestBody,
        customerId: String,
        factorId: String,
        getPointAllocationStatus: Boolean
    ) = ppMobileOtpRepository.verifyMobileOtp(requestBody, customerId, factorId, getPointAllocationStatus)

    /**
     * The repository receives customerId then factorId, the reverse of this method's parameter
     * order. Both signatures must keep this mapping in step.
     */
    override suspend fun resendMobileOtp(
        factorId: String,
        customerId: String,
    ) = ppMobileOtpRepository.fetchResendMobileOtp(customerId,factorId)

    /**
     * The factorType string goes to the repository unchanged.
     */
    override suspend fun callPhoneNumberReinstateApi(
        customerId: String,
        factorType: String,
    ) = ppMobileOtpRepository.callPhoneNumberReinstateApi(customerId, factorType)
    
    /**
     * Unlike the other overrides, this one states its return type and uses a block body, but it
     * too only forwards the call.
     */
    override suspend fun fetchEmailOtp(
        emailOtpRequest: EmailOtpRequest,
        customerID: String,
        factorType: String
    ): DataWrapper<PPMobileOtpResponse> {
        return ppMobileOtpRepository.fetchEmailOtp(emailOtpRequest,customerID,factorType)
    }
}
