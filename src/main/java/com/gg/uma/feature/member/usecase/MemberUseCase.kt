/*
 * Declares the member operations, all suspending: updating the birth date, building reward list
 * items and fetching benefits.
 */
package com.gg.uma.feature.member.usecase

import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

interface MemberUseCase {
    /**
     * Point allocation status stays off unless the caller passes true.
     */
    suspend fun updateUserDOBApi(birthdayDate: String, getPointAllocationStatus: Boolean= false): Resource<DataWrapper<ProfileResponse>>
    suspend fun getRewardsDataV2(isFromTabbedRewardsCarousel: Boolean=false): Resource<List<BaseUiModel>>?
    suspend fun fetchFPBenefitsV2(): Resource<DataWrapper<BenefitsResponse>>?
}
