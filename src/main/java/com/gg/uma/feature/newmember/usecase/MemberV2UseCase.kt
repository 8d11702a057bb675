/*
 * Declares suspending loads of member-related data, each returning its outcome wrapped in
 * Resource.
 */
package com.gg.uma.feature.newmember.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.mergeaccount.model.MergeAccountStatusResponse
import com.gg.uma.feature.newmember.model.MemberV2ApiResponseParamModel
import com.dornerel.mcommerce.android.model.DiscountProgramResponse
import kotlin.Pair

interface MemberV2UseCase {
     /**
      * Member data and discount program results may be null inside Resource, while merge account
      * status may not.
      */
     suspend fun getMemberV2Data(): Resource<MemberV2ApiResponseParamModel?>
     suspend fun getMergeAccountStatus(): Resource<MergeAccountStatusResponse>
     /**
      * The subscription result is a nullable pair of two strings.
      */
     suspend fun getFreshPassSubscription(): Resource<Pair<String, String>?>
     suspend fun getDiscountProgram(): Resource<DiscountProgramResponse?>
}
