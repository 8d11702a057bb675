/*
 * Builds the UI model for a points allocation bottom sheet from a verification-flow flag, a
 * completion percentage and a name. The public builder fills title, subtitle and image through
 * three private helpers. Each helper branches only on whether the percentage equals exactly 100,
 * and text comes from BannerUtils string lookups. No state is kept between calls, so the builder
 * can be called in any order.
 */
package com.gg.uma.feature.newmember.utils

import com.gg.uma.feature.newmember.model.PointsAllocationBottomSheetUiModel
import com.dornerel.andztp.R
import com.dornerel.mcommerce.android.util.BannerUtils

object PointsAllocationUtils {

    /**
     * Only an exact match selects the completed variants, so 99 and 101 both take the not-complete
     * branches; it is also the number formatted into the texts.
     */
    private const val PROFILE_COMPLETE : Int = 100
    private const val EXCLAMATORY_SYMBOL = "!"

    fun getPointsAllocationBottomSheetUiModel(
        isEmailFactorVerificationFlow : Boolean,
        profileCompletionPercentage : Int,
        name : String
    ) : PointsAllocationBottomSheetUiModel{
        return PointsAllocationBottomSheetUiModel(
            title = getPointsAllocationTitle(
                isEmailFactorVerificationFlow,
                profileCompletionPercentage,
                name
            ),
            subTitle = getPointsAllocationSubTitle(
                profileCompletionPercentage
            ),
            image = getPointsAllocationBottomSheetIcon(
                profileCompletionPercentage
            ),
            buttonText = BannerUtils.getString(R.string.save)
        )
    }

    private fun getPointsAllocationTitle(
        isEmailFactorVerificationFlow : Boolean,
        profileCompletionPercentage : Int,
        name : String
    ) : String{
        // A complete profile appends "!" to the name before formatting it into the thanks string,
        // so "Sam" becomes "Sam!".
        return if(profileCompletionPercentage == PROFILE_COMPLETE){
            BannerUtils.getString(com.dornerel.mcommerce.android.R.string.thanks_user_name, name + EXCLAMATORY_SYMBOL)
        } else {
            // Otherwise the title template gets "100" as its first argument. Its second argument
            // is the literal "email" in the email flow, or else the phone-number resource string.
            String.format(
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.identity_info_added_bottom_sheet_title),
                PROFILE_COMPLETE.toString(),
                if(isEmailFactorVerificationFlow){
                    "email"
                } else {
                    BannerUtils.getString(com.dornerel.mcommerce.android.R.string.up_phone_number)
                }
            )
        }
    }

    private fun getPointsAllocationSubTitle(
        profileCompletionPercentage : Int
    ) : String{
        // Both branches format "100" into their template and differ only in which resource is
        // used.
        return if(profileCompletionPercentage == PROFILE_COMPLETE){
            String.format(
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.your_profile_is_complete_desc_with_points),
                PROFILE_COMPLETE.toString()
            )
        } else {
            String.format(
                BannerUtils.getString(com.dornerel.mcommerce.android.R.string.identity_info_added_bottom_sheet_text),
                PROFILE_COMPLETE.toString()
            )
        }
    }

    private fun getPointsAllocationBottomSheetIcon(
        profileCompletionPercentage : Int
    ) : Int{
        // Returns a drawable resource id rather than text; only 100 gets the celebration icon.
        return if(profileCompletionPercentage == PROFILE_COMPLETE){
            com.dornerel.mcommerce.android.R.drawable.ic_bs_rewards_celebration_icon_icon
        } else {
            com.dornerel.mcommerce.android.R.drawable.ic_bs_reward_points_icon
        }
    }
}
