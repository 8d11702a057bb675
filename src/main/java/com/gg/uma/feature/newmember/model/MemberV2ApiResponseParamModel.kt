/*
 * Bundles four nullable results (savings, scorecard, a pair of strings and family member details)
 * into one immutable value, where any of the four may be null.
 */
package com.gg.uma.feature.newmember.model

import com.gg.uma.api.model.reward.Scorecard
import com.gg.uma.feature.household.model.FamilyMembersDetailsResponse
import com.dornerel.mcommerce.android.model.account.Savings

import kotlin.Pair

data class MemberV2ApiResponseParamModel(
    val savings: Savings?,
    val scorecard: Scorecard?,
    val freshPassData: Pair<String, String>?,
    val familyMembersDetails: FamilyMembersDetailsResponse?
)
