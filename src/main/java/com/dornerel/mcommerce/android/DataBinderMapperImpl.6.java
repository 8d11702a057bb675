package com.dornerel.mcommerce.android;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserNotificationBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserPhoneEmailBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserPhoneEmailOTPVerificationBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentElevatedUserWelcomeBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEmailDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEmailRewardsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEmailSelectionSuccessBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEmailSignupBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentEnterEmailInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFaHowItWorksDynamicBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFeedbackBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFilterSortBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFindSubstitutionBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFlagReviewsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFlashDeliveryInfoBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentForUAboutPageBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpBaseBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpBenifitsOverviewBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpCancelConfirmationBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpCancelReasonsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpCancelSubcriptionPlanBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpPrechurnCancelBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpSubscriptionCancellationDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFpSubscriptionCompletedBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentFullNameBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentGamesDetailsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentGamesOptInBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentGamesPrizeRedemptionViewAllBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentGlobalScanBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentGridBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentHelpSupportBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentHomeBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentHouseholdMembersBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentHouseholdMembersBottomsheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentHouseholdMembersInfoBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentHowForUWorksBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentImageBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppBirthdayMsgBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppMsgBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppMsgBottomSheetV2BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppMsgBottomSheetV3BindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppSettingsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInAppSplashScreenBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInStoreReceiptsBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentInfoBottomSheetBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentIsmHomeBindingImpl;
import com.dornerel.mcommerce.android.databinding.FragmentIsmWifiBottomSheetBindingImpl;

/**
 * Each case turns a layout id and the tag found on the inflated root view into a binding object
 * for that layout. The id picks the case, and the tag is checked before anything is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout ids in the 151-200 range to their generated binding implementations,
   * validating the supplied tag before constructing each one.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels are the layout ids this method owns, 151 to 200 with no gaps. Each id must
    // keep pointing at the same tag and class. If an id is moved, added or removed here, the
    // layout id values used by the caller must change in the same way.
    switch (internalId) {
        // Each case follows the same pattern. It builds a new binding only when the tag is exactly
        // "layout/<name>_0", and otherwise throws.
        case 151: {
          // The tag is the receiver of equals, so a null tag simply fails the match instead of
          // throwing a NullPointerException. It then reaches the throw below, and the message
          // reads "Received: null".
          if ("layout/fragment_elevated_user_0".equals(tag)) {
            // A new binding object is constructed on every call. Nothing is cached, so two calls
            // with the same view give two separate instances.
            return new FragmentElevatedUserBindingImpl(component, view);
          }
          // A known id paired with a tag from another layout is rejected here rather than bound.
          // Binding would otherwise go ahead over a view tree that does not have this layout's
          // views.
          throw new IllegalArgumentException("The tag for fragment_elevated_user is invalid. Received: " + tag);
        }
        case 152: {
          if ("layout/fragment_elevated_user_header_0".equals(tag)) {
            return new FragmentElevatedUserHeaderBindingImpl(component, view);
          }
          // The message names the expected layout and includes whatever tag was actually found, so
          // a mismatch can be traced to the view that carried it.
          throw new IllegalArgumentException("The tag for fragment_elevated_user_header is invalid. Received: " + tag);
        }
        case 153: {
          if ("layout/fragment_elevated_user_notification_0".equals(tag)) {
            return new FragmentElevatedUserNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elevated_user_notification is invalid. Received: " + tag);
        }
        case 154: {
          if ("layout/fragment_elevated_user_phone_email_0".equals(tag)) {
            return new FragmentElevatedUserPhoneEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elevated_user_phone_email is invalid. Received: " + tag);
        }
        case 155: {
          // This tag writes the layout name as o_t_p, one letter per segment, while the class name
          // has OTP. The tag has to match the layout name exactly, so renaming the class does not
          // change what is accepted here.
          if ("layout/fragment_elevated_user_phone_email_o_t_p_verification_0".equals(tag)) {
            return new FragmentElevatedUserPhoneEmailOTPVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elevated_user_phone_email_o_t_p_verification is invalid. Received: " + tag);
        }
        case 156: {
          if ("layout/fragment_elevated_user_welcome_0".equals(tag)) {
            return new FragmentElevatedUserWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_elevated_user_welcome is invalid. Received: " + tag);
        }
        case 157: {
          if ("layout/fragment_email_details_0".equals(tag)) {
            return new FragmentEmailDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_details is invalid. Received: " + tag);
        }
        case 158: {
          if ("layout/fragment_email_rewards_0".equals(tag)) {
            return new FragmentEmailRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_rewards is invalid. Received: " + tag);
        }
        case 159: {
          if ("layout/fragment_email_selection_success_0".equals(tag)) {
            return new FragmentEmailSelectionSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_selection_success is invalid. Received: " + tag);
        }
        case 160: {
          if ("layout/fragment_email_signup_0".equals(tag)) {
            return new FragmentEmailSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_signup is invalid. Received: " + tag);
        }
        case 161: {
          if ("layout/fragment_enter_email_info_0".equals(tag)) {
            return new FragmentEnterEmailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_email_info is invalid. Received: " + tag);
        }
        case 162: {
          if ("layout/fragment_fa_how_it_works_dynamic_0".equals(tag)) {
            return new FragmentFaHowItWorksDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fa_how_it_works_dynamic is invalid. Received: " + tag);
        }
        case 163: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case 164: {
          if ("layout/fragment_filter_sort_0".equals(tag)) {
            return new FragmentFilterSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter_sort is invalid. Received: " + tag);
        }
        case 165: {
          // The match is exact and case-sensitive. A tag with a different suffix than "_0" is
          // rejected just like a wrong name.
          if ("layout/fragment_find_substitution_bottom_sheet_0".equals(tag)) {
            return new FragmentFindSubstitutionBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_substitution_bottom_sheet is invalid. Received: " + tag);
        }
        case 166: {
          if ("layout/fragment_flag_reviews_0".equals(tag)) {
            return new FragmentFlagReviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flag_reviews is invalid. Received: " + tag);
        }
        case 167: {
          if ("layout/fragment_flash_delivery_info_0".equals(tag)) {
            return new FragmentFlashDeliveryInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flash_delivery_info is invalid. Received: " + tag);
        }
        case 168: {
          if ("layout/fragment_for_u_about_page_0".equals(tag)) {
            return new FragmentForUAboutPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_for_u_about_page is invalid. Received: " + tag);
        }
        case 169: {
          // equals compares the whole string, so "layout/fragment_fp_0" never matches the
          // fragment_fp_base tag in the next case, even though one name is a prefix of the other.
          if ("layout/fragment_fp_0".equals(tag)) {
            return new FragmentFpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp is invalid. Received: " + tag);
        }
        case 170: {
          if ("layout/fragment_fp_base_0".equals(tag)) {
            return new FragmentFpBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_base is invalid. Received: " + tag);
        }
        case 171: {
          // The tag keeps the layout name spelled exactly as "benifits". If the spelling is
          // changed in only one of the tag, the error message or the layout itself, every
          // inflation of this layout fails with the exception below.
          if ("layout/fragment_fp_benifits_overview_0".equals(tag)) {
            return new FragmentFpBenifitsOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_benifits_overview is invalid. Received: " + tag);
        }
        case 172: {
          if ("layout/fragment_fp_cancel_confirmation_0".equals(tag)) {
            return new FragmentFpCancelConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_cancel_confirmation is invalid. Received: " + tag);
        }
        case 173: {
          if ("layout/fragment_fp_cancel_reasons_0".equals(tag)) {
            return new FragmentFpCancelReasonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_cancel_reasons is invalid. Received: " + tag);
        }
        case 174: {
          // The same rule applies to "subcription": the tag, the message and the layout name must
          // stay spelled the same.
          if ("layout/fragment_fp_cancel_subcription_plan_0".equals(tag)) {
            return new FragmentFpCancelSubcriptionPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_cancel_subcription_plan is invalid. Received: " + tag);
        }
        case 175: {
          if ("layout/fragment_fp_prechurn_cancel_0".equals(tag)) {
            return new FragmentFpPrechurnCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_prechurn_cancel is invalid. Received: " + tag);
        }
        case 176: {
          if ("layout/fragment_fp_subscription_cancellation_details_0".equals(tag)) {
            return new FragmentFpSubscriptionCancellationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_subscription_cancellation_details is invalid. Received: " + tag);
        }
        case 177: {
          if ("layout/fragment_fp_subscription_completed_0".equals(tag)) {
            return new FragmentFpSubscriptionCompletedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fp_subscription_completed is invalid. Received: " + tag);
        }
        case 178: {
          if ("layout/fragment_full_name_0".equals(tag)) {
            return new FragmentFullNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_name is invalid. Received: " + tag);
        }
        case 179: {
          if ("layout/fragment_games_details_0".equals(tag)) {
            return new FragmentGamesDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_games_details is invalid. Received: " + tag);
        }
        case 180: {
          if ("layout/fragment_games_opt_in_0".equals(tag)) {
            return new FragmentGamesOptInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_games_opt_in is invalid. Received: " + tag);
        }
        case 181: {
          if ("layout/fragment_games_prize_redemption_view_all_0".equals(tag)) {
            return new FragmentGamesPrizeRedemptionViewAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_games_prize_redemption_view_all is invalid. Received: " + tag);
        }
        case 182: {
          if ("layout/fragment_global_scan_0".equals(tag)) {
            return new FragmentGlobalScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_scan is invalid. Received: " + tag);
        }
        case 183: {
          if ("layout/fragment_grid_0".equals(tag)) {
            return new FragmentGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grid is invalid. Received: " + tag);
        }
        case 184: {
          if ("layout/fragment_help_support_0".equals(tag)) {
            return new FragmentHelpSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_support is invalid. Received: " + tag);
        }
        case 185: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case 186: {
          if ("layout/fragment_household_members_0".equals(tag)) {
            return new FragmentHouseholdMembersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_household_members is invalid. Received: " + tag);
        }
        case 187: {
          // "bottomsheet" is one word in this layout name, while the next case uses
          // "bottom_sheet". Each tag has to follow its own layout's name.
          if ("layout/fragment_household_members_bottomsheet_0".equals(tag)) {
            return new FragmentHouseholdMembersBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_household_members_bottomsheet is invalid. Received: " + tag);
        }
        case 188: {
          if ("layout/fragment_household_members_info_bottom_sheet_0".equals(tag)) {
            return new FragmentHouseholdMembersInfoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_household_members_info_bottom_sheet is invalid. Received: " + tag);
        }
        case 189: {
          if ("layout/fragment_how_for_u_works_0".equals(tag)) {
            return new FragmentHowForUWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_how_for_u_works is invalid. Received: " + tag);
        }
        case 190: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new FragmentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        case 191: {
          if ("layout/fragment_in_app_birthday_msg_bottom_sheet_0".equals(tag)) {
            return new FragmentInAppBirthdayMsgBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_birthday_msg_bottom_sheet is invalid. Received: " + tag);
        }
        case 192: {
          if ("layout/fragment_in_app_msg_bottom_sheet_0".equals(tag)) {
            return new FragmentInAppMsgBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_msg_bottom_sheet is invalid. Received: " + tag);
        }
        case 193: {
          // The plain, v2 and v3 message sheets are three separate layouts, each with its own id
          // and tag. A view inflated from one of them cannot be bound by another's implementation.
          if ("layout/fragment_in_app_msg_bottom_sheet_v2_0".equals(tag)) {
            return new FragmentInAppMsgBottomSheetV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_msg_bottom_sheet_v2 is invalid. Received: " + tag);
        }
        case 194: {
          // The version suffix sits before the trailing "_0", so "v3_0" belongs to the v3 layout
          // and is not a variant of the plain sheet.
          if ("layout/fragment_in_app_msg_bottom_sheet_v3_0".equals(tag)) {
            return new FragmentInAppMsgBottomSheetV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_msg_bottom_sheet_v3 is invalid. Received: " + tag);
        }
        case 195: {
          if ("layout/fragment_in_app_settings_0".equals(tag)) {
            return new FragmentInAppSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_settings is invalid. Received: " + tag);
        }
        case 196: {
          if ("layout/fragment_in_app_splash_screen_bottom_sheet_0".equals(tag)) {
            return new FragmentInAppSplashScreenBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_app_splash_screen_bottom_sheet is invalid. Received: " + tag);
        }
        case 197: {
          if ("layout/fragment_in_store_receipts_0".equals(tag)) {
            return new FragmentInStoreReceiptsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_store_receipts is invalid. Received: " + tag);
        }
        case 198: {
          if ("layout/fragment_info_bottom_sheet_0".equals(tag)) {
            return new FragmentInfoBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info_bottom_sheet is invalid. Received: " + tag);
        }
        case 199: {
          if ("layout/fragment_ism_home_0".equals(tag)) {
            return new FragmentIsmHomeBindingImpl(component, view);
          }
          // The error text uses the bare layout name without the "layout/" prefix or the "_0"
          // suffix, while the comparison above needs both.
          throw new IllegalArgumentException("The tag for fragment_ism_home is invalid. Received: " + tag);
        }
        case 200: {
          // This is the last id this method owns. Id 201 and above return null here.
          if ("layout/fragment_ism_wifi_bottom_sheet_0".equals(tag)) {
            return new FragmentIsmWifiBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ism_wifi_bottom_sheet is invalid. Received: " + tag);
        }
    }
    // Any id outside 151 to 200 falls out of the switch and gets null, not an exception. Callers
    // must read null as "no binding in this range", which is different from the
    // IllegalArgumentException thrown for a known id with a wrong tag.
    return null;
  }

}
