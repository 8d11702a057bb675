/*
 * Forwards to fetchFPBenefitsV2 unchanged, so its null or failure results pass straight to the
 * caller.
 */
package com.gg.uma.feature.member.usecase

import com.gg.uma.api.model.fp.BenefitsResponse
import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.repository.DataWrapper

internal suspend fun MemberUseCaseImpl.fpBenefitsData(): Resource<DataWrapper<BenefitsResponse>>? =
    fetchFPBenefitsV2()
