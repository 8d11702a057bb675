/*
 * Handles a referral response by hiding the progress bar, storing any referral link on the view
 * model and then sending a pending invite. The invite goes by native SMS when the contact is a
 * phone number and by email otherwise. It is sent only when an invite model exists, the
 * enhancement flag is on and the referral program value is true.
 */
package com.gg.uma.feature.household.ui

import com.gg.uma.feature.household.model.InviteHouseholdMemberUiModel
import com.gg.uma.feature.household.viewmodel.HouseholdMembersBottomSheetViewModel
import com.dornerel.authenticator.util.StringUtils
import com.dornerel.mcommerce.android.model.ReferralDataResponse
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal class ReferralResponseHandler(
    private val viewModel: HouseholdMembersBottomSheetViewModel,
    private val fragment: HouseholdMembersBottomSheetFragment
) : (ReferralDataResponse?) -> Unit {
    override fun invoke(response: ReferralDataResponse?) {
        viewModel.isProgressBarShown = false

        // A null response or null link keeps the previously stored referral URL, which is still
        // passed to the send calls below.
        response?.referral?.referralLink?.let { referralLink ->
            viewModel.referralUrl = referralLink
        }

        val inviteHouseholdMemberUiModel: InviteHouseholdMemberUiModel? =
            fragment.householdMembersBottomSheetViewModel.inviteHouseholdMemberUiModel

        if (inviteHouseholdMemberUiModel != null &&
            UtilFeatureFlagRetriever.isHHEnhancementEnabled() &&
            viewModel.referralProgramMboxValue
        ) {
            if (StringUtils.isPhoneNumber(inviteHouseholdMemberUiModel.emailOrPhone)) {
                fragment.sendNativeSmsInvite(viewModel.referralUrl, inviteHouseholdMemberUiModel)
            } else {
                fragment.sendReferralEmail(
                    viewModel.referralUrl,
                    inviteHouseholdMemberUiModel.emailOrPhone,
                    inviteHouseholdMemberUiModel.firstName
                )
            }
        }
    }
}
