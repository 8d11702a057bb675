/*
 * Routes data binding requests for this module's layouts to the matching binding classes, and
 * answers the reverse lookups the data binding runtime asks of a mapper. A layout resource id is
 * first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that number, checks the root view's tag against one exact string and constructs the
 * binding. getLayoutId runs the reverse path, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns integer ids into names through InnerBrLookup.
 * All tables are static, filled once in static initializers and afterwards only read, while
 * collectDependencies names three further mappers for layouts outside this set.
 */
package com.dornerel.authenticator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthAppToAppAccountListHeaderBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthAppToAppItemLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthB2bRedirectBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthCreateAccFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaErrorFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaLinkingAccountLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaOopsProblemBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaRecycledPhoneSigninFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaSignupFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountItemBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaSsoAccountLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMfaSuccessBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthMultipleAccountsFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthOktaMfaOtpValidationFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthOktaMfaOtpValidationLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacyErrorFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacyLetsConfirmFragmentV2BindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacyLetsConnectFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacyOtpPromptFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacyOtpValidationFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacyProgressViewBottomSheetBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacySecondaryUserPropLayoutBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthPharmacySigninSignupBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthSigninFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthSignupSigninFragmentBindingImpl;
import com.dornerel.authenticator.databinding.AndAuthVerifyYourAccountFragmentBindingImpl;
import com.dornerel.authenticator.databinding.CardviewAccountInfoBindingImpl;
import com.dornerel.authenticator.databinding.EmailAlreadyInUseFragmentBindingImpl;
import com.dornerel.authenticator.databinding.InfoBottomSheetDialogLayoutBindingImpl;
import com.dornerel.authenticator.databinding.OktaSignupCarouselItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers one kind of lookup and returns null or 0, rather than throwing, when the
 * layout id, tag or integer id is outside its tables; it throws only when a known layout arrives
 * with a missing tag or, in the single-view path, a mismatched tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 31 with no gaps. They must stay above zero because
   * getDataBinder reads 0 from INTERNAL_LAYOUT_ID_LOOKUP as not found, so a constant of 0 would
   * make its layout unreachable.
   */
  private static final int LAYOUT_ANDAUTHAPPTOAPPACCOUNTLIST = 1;

  private static final int LAYOUT_ANDAUTHAPPTOAPPACCOUNTLISTHEADER = 2;

  private static final int LAYOUT_ANDAUTHAPPTOAPPITEMLAYOUT = 3;

  private static final int LAYOUT_ANDAUTHB2BREDIRECT = 4;

  private static final int LAYOUT_ANDAUTHCREATEACCFRAGMENT = 5;

  private static final int LAYOUT_ANDAUTHMFAERRORFRAGMENT = 6;

  private static final int LAYOUT_ANDAUTHMFALINKINGACCOUNTLAYOUT = 7;

  private static final int LAYOUT_ANDAUTHMFAOOPSPROBLEM = 8;

  private static final int LAYOUT_ANDAUTHMFARECYCLEDPHONESIGNINFRAGMENT = 9;

  private static final int LAYOUT_ANDAUTHMFASIGNUPFRAGMENT = 10;

  private static final int LAYOUT_ANDAUTHMFASSOACCOUNTITEM = 11;

  private static final int LAYOUT_ANDAUTHMFASSOACCOUNTLAYOUT = 12;

  private static final int LAYOUT_ANDAUTHMFASUCCESS = 13;

  private static final int LAYOUT_ANDAUTHMULTIPLEACCOUNTSFRAGMENT = 14;

  private static final int LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONFRAGMENT = 15;

  private static final int LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONLAYOUT = 16;

  private static final int LAYOUT_ANDAUTHPHARMACYERRORFRAGMENT = 17;

  private static final int LAYOUT_ANDAUTHPHARMACYLETSCONFIRMFRAGMENTV2 = 18;

  private static final int LAYOUT_ANDAUTHPHARMACYLETSCONNECTFRAGMENT = 19;

  private static final int LAYOUT_ANDAUTHPHARMACYOTPPROMPTFRAGMENT = 20;

  private static final int LAYOUT_ANDAUTHPHARMACYOTPVALIDATIONFRAGMENT = 21;

  private static final int LAYOUT_ANDAUTHPHARMACYPROGRESSVIEWBOTTOMSHEET = 22;

  private static final int LAYOUT_ANDAUTHPHARMACYSECONDARYUSERPROPLAYOUT = 23;

  private static final int LAYOUT_ANDAUTHPHARMACYSIGNINSIGNUP = 24;

  private static final int LAYOUT_ANDAUTHSIGNINFRAGMENT = 25;

  private static final int LAYOUT_ANDAUTHSIGNUPSIGNINFRAGMENT = 26;

  private static final int LAYOUT_ANDAUTHVERIFYYOURACCOUNTFRAGMENT = 27;

  /**
   * Numbering continues in the same single run for the layouts whose names lack the prefix shared
   * by the ones above; only uniqueness and being positive matter to the switch.
   */
  private static final int LAYOUT_CARDVIEWACCOUNTINFO = 28;

  private static final int LAYOUT_EMAILALREADYINUSEFRAGMENT = 29;

  private static final int LAYOUT_INFOBOTTOMSHEETDIALOGLAYOUT = 30;

  /**
   * This is the highest local number, and it equals the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Adding a layout therefore means a new
   * constant 32, a put in both tables and a new switch case.
   */
  private static final int LAYOUT_OKTASIGNUPCAROUSELITEM = 31;

  /**
   * Maps each R.layout resource id to its local number. The switch in getDataBinder works only on
   * local numbers, so a layout absent from this table is never reached even if it has a case.
   * SparseIntArray.get returns 0 for a missing key, which is why 0 is kept out of the constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs one resource id with its constant; if two puts used the same resource id, the
    // later would overwrite the earlier and one constant would never be produced.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_app_to_app_account_list, LAYOUT_ANDAUTHAPPTOAPPACCOUNTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_app_to_app_account_list_header, LAYOUT_ANDAUTHAPPTOAPPACCOUNTLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_app_to_app_item_layout, LAYOUT_ANDAUTHAPPTOAPPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_b2b_redirect, LAYOUT_ANDAUTHB2BREDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_create_acc_fragment, LAYOUT_ANDAUTHCREATEACCFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_error_fragment, LAYOUT_ANDAUTHMFAERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_linking_account_layout, LAYOUT_ANDAUTHMFALINKINGACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_oops_problem, LAYOUT_ANDAUTHMFAOOPSPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_recycled_phone_signin_fragment, LAYOUT_ANDAUTHMFARECYCLEDPHONESIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_signup_fragment, LAYOUT_ANDAUTHMFASIGNUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_sso_account_item, LAYOUT_ANDAUTHMFASSOACCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_sso_account_layout, LAYOUT_ANDAUTHMFASSOACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_mfa_success, LAYOUT_ANDAUTHMFASUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_multiple_accounts_fragment, LAYOUT_ANDAUTHMULTIPLEACCOUNTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_okta_mfa_otp_validation_fragment, LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_okta_mfa_otp_validation_layout, LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_error_fragment, LAYOUT_ANDAUTHPHARMACYERRORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_lets_confirm_fragment_v2, LAYOUT_ANDAUTHPHARMACYLETSCONFIRMFRAGMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_lets_connect_fragment, LAYOUT_ANDAUTHPHARMACYLETSCONNECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_otp_prompt_fragment, LAYOUT_ANDAUTHPHARMACYOTPPROMPTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_otp_validation_fragment, LAYOUT_ANDAUTHPHARMACYOTPVALIDATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_progress_view_bottom_sheet, LAYOUT_ANDAUTHPHARMACYPROGRESSVIEWBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_secondary_user_prop_layout, LAYOUT_ANDAUTHPHARMACYSECONDARYUSERPROPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_pharmacy_signin_signup, LAYOUT_ANDAUTHPHARMACYSIGNINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_signin_fragment, LAYOUT_ANDAUTHSIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_signup_signin_fragment, LAYOUT_ANDAUTHSIGNUPSIGNINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.and_auth_verify_your_account_fragment, LAYOUT_ANDAUTHVERIFYYOURACCOUNTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview_account_info, LAYOUT_CARDVIEWACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_already_in_use_fragment, LAYOUT_EMAILALREADYINUSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_bottom_sheet_dialog_layout, LAYOUT_INFOBOTTOMSHEETDIALOGLAYOUT);
    // After this last put the table holds 31 entries and is only read, by both getDataBinder
    // overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.okta_signup_carousel_item, LAYOUT_OKTASIGNUPCAROUSELITEM);
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id is translated to a
   * local number and the root view must carry a tag. The case for that number then compares the
   * tag with the one string it accepts and constructs the matching binding from the component and
   * view. An unknown layout id yields null with no tag check at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was not put in the static block reads back as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Guards every case below; when the value is 0 the method skips straight to the final return
    // null.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by whichever case runs.
      final Object tag = view.getTag();
      // A missing tag fails before any case is chosen, so a null tag raises RuntimeException even
      // for a known layout, while a wrong non-null tag raises IllegalArgumentException from its
      // own case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case has the same shape. equals is called on the string literal, so any tag that
        // is not an equal String, including a non-String object, fails the test and reaches the
        // throw.
        case  LAYOUT_ANDAUTHAPPTOAPPACCOUNTLIST: {
          if("layout/and_auth_app_to_app_account_list_0".equals(tag)) {
            return new AndAuthAppToAppAccountListBindingImpl(component, view);
          }
          // The message echoes the received tag, so a view tagged for a different layout shows up
          // under that layout's own name.
          throw new IllegalArgumentException("The tag for and_auth_app_to_app_account_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHAPPTOAPPACCOUNTLISTHEADER: {
          if("layout/and_auth_app_to_app_account_list_header_0".equals(tag)) {
            return new AndAuthAppToAppAccountListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_app_to_app_account_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHAPPTOAPPITEMLAYOUT: {
          if("layout/and_auth_app_to_app_item_layout_0".equals(tag)) {
            return new AndAuthAppToAppItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_app_to_app_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHB2BREDIRECT: {
          if("layout/and_auth_b2b_redirect_0".equals(tag)) {
            return new AndAuthB2bRedirectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_b2b_redirect is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHCREATEACCFRAGMENT: {
          if("layout/and_auth_create_acc_fragment_0".equals(tag)) {
            return new AndAuthCreateAccFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_create_acc_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFAERRORFRAGMENT: {
          if("layout/and_auth_mfa_error_fragment_0".equals(tag)) {
            return new AndAuthMfaErrorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_error_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFALINKINGACCOUNTLAYOUT: {
          if("layout/and_auth_mfa_linking_account_layout_0".equals(tag)) {
            return new AndAuthMfaLinkingAccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_linking_account_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFAOOPSPROBLEM: {
          if("layout/and_auth_mfa_oops_problem_0".equals(tag)) {
            return new AndAuthMfaOopsProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_oops_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFARECYCLEDPHONESIGNINFRAGMENT: {
          if("layout/and_auth_mfa_recycled_phone_signin_fragment_0".equals(tag)) {
            return new AndAuthMfaRecycledPhoneSigninFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_recycled_phone_signin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFASIGNUPFRAGMENT: {
          if("layout/and_auth_mfa_signup_fragment_0".equals(tag)) {
            return new AndAuthMfaSignupFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_signup_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFASSOACCOUNTITEM: {
          if("layout/and_auth_mfa_sso_account_item_0".equals(tag)) {
            return new AndAuthMfaSsoAccountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_sso_account_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMFASSOACCOUNTLAYOUT: {
          if("layout/and_auth_mfa_sso_account_layout_0".equals(tag)) {
            return new AndAuthMfaSsoAccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_sso_account_layout is invalid. Received: " + tag);
        }
        // Trace: for R.layout.and_auth_mfa_success the lookup gives 13 and the switch lands here.
        // A root tagged layout/and_auth_mfa_success_0 yields a new AndAuthMfaSuccessBindingImpl,
        // while the same view carrying any other tag, even another layout's valid tag, throws.
        case  LAYOUT_ANDAUTHMFASUCCESS: {
          if("layout/and_auth_mfa_success_0".equals(tag)) {
            return new AndAuthMfaSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_mfa_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHMULTIPLEACCOUNTSFRAGMENT: {
          if("layout/and_auth_multiple_accounts_fragment_0".equals(tag)) {
            return new AndAuthMultipleAccountsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_multiple_accounts_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONFRAGMENT: {
          if("layout/and_auth_okta_mfa_otp_validation_fragment_0".equals(tag)) {
            return new AndAuthOktaMfaOtpValidationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_okta_mfa_otp_validation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHOKTAMFAOTPVALIDATIONLAYOUT: {
          if("layout/and_auth_okta_mfa_otp_validation_layout_0".equals(tag)) {
            return new AndAuthOktaMfaOtpValidationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_okta_mfa_otp_validation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYERRORFRAGMENT: {
          if("layout/and_auth_pharmacy_error_fragment_0".equals(tag)) {
            return new AndAuthPharmacyErrorFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_error_fragment is invalid. Received: " + tag);
        }
        // Case labels are matched by value, not by position, so cases may be reordered as long as
        // each constant keeps exactly one case.
        case  LAYOUT_ANDAUTHPHARMACYLETSCONFIRMFRAGMENTV2: {
          if("layout/and_auth_pharmacy_lets_confirm_fragment_v2_0".equals(tag)) {
            return new AndAuthPharmacyLetsConfirmFragmentV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_lets_confirm_fragment_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYLETSCONNECTFRAGMENT: {
          if("layout/and_auth_pharmacy_lets_connect_fragment_0".equals(tag)) {
            return new AndAuthPharmacyLetsConnectFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_lets_connect_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYOTPPROMPTFRAGMENT: {
          if("layout/and_auth_pharmacy_otp_prompt_fragment_0".equals(tag)) {
            return new AndAuthPharmacyOtpPromptFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_otp_prompt_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYOTPVALIDATIONFRAGMENT: {
          if("layout/and_auth_pharmacy_otp_validation_fragment_0".equals(tag)) {
            return new AndAuthPharmacyOtpValidationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_otp_validation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYPROGRESSVIEWBOTTOMSHEET: {
          if("layout/and_auth_pharmacy_progress_view_bottom_sheet_0".equals(tag)) {
            return new AndAuthPharmacyProgressViewBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_progress_view_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYSECONDARYUSERPROPLAYOUT: {
          if("layout/and_auth_pharmacy_secondary_user_prop_layout_0".equals(tag)) {
            return new AndAuthPharmacySecondaryUserPropLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_secondary_user_prop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHPHARMACYSIGNINSIGNUP: {
          if("layout/and_auth_pharmacy_signin_signup_0".equals(tag)) {
            return new AndAuthPharmacySigninSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_pharmacy_signin_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHSIGNINFRAGMENT: {
          if("layout/and_auth_signin_fragment_0".equals(tag)) {
            return new AndAuthSigninFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_signin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHSIGNUPSIGNINFRAGMENT: {
          if("layout/and_auth_signup_signin_fragment_0".equals(tag)) {
            return new AndAuthSignupSigninFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_signup_signin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ANDAUTHVERIFYYOURACCOUNTFRAGMENT: {
          if("layout/and_auth_verify_your_account_fragment_0".equals(tag)) {
            return new AndAuthVerifyYourAccountFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for and_auth_verify_your_account_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDVIEWACCOUNTINFO: {
          if("layout/cardview_account_info_0".equals(tag)) {
            return new CardviewAccountInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview_account_info is invalid. Received: " + tag);
        }
        case  LAYOUT_EMAILALREADYINUSEFRAGMENT: {
          if("layout/email_already_in_use_fragment_0".equals(tag)) {
            return new EmailAlreadyInUseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_already_in_use_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOBOTTOMSHEETDIALOGLAYOUT: {
          if("layout/info_bottom_sheet_dialog_layout_0".equals(tag)) {
            return new InfoBottomSheetDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_bottom_sheet_dialog_layout is invalid. Received: " + tag);
        }
        // This is the last case. With no default, a positive local number lacking a case would
        // leave the switch and return null.
        case  LAYOUT_OKTASIGNUPCAROUSELITEM: {
          if("layout/okta_signup_carousel_item_0".equals(tag)) {
            return new OktaSignupCarouselItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for okta_signup_carousel_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns or throws.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. Null or empty input returns null.
   * Otherwise a known layout id requires a tag on the first view, and every path that does not
   * throw ends in null, because this method constructs no binding for any layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing views[0], which would otherwise throw on a null array or an empty
    // one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so unknown ids again read as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view method, an unknown layout skips the tag check entirely and goes
    // straight to the final return.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a root tag string into its R.layout id, with
   * 0 meaning the tag is null or unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without loading InnerLayoutIdLookup; a map lookup with null would also
    // miss and give the same 0.
    if (tag == null) {
      return 0;
    }
    // The first access here triggers InnerLayoutIdLookup's static initializer, so its 31 puts run
    // once, and only after this method is reached with a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: layout/cardview_account_info_0 maps to R.layout.cardview_account_info, while a tag
    // lacking the layout/ prefix or the _0 suffix misses and yields 0. Unboxing happens only after
    // the null check, so a miss cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for an integer id, or null when the id has no entry. Ids 0 to 111 are
   * filled, so for instance 109 gives viewModel while 112 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is passed straight back to the
    // caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and ids lie outside this class's tables. A new list with
   * three fresh instances is built on every call, in the order: the androidx base adapters mapper,
   * then the mappers in the core.component and coreui packages.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the number of adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the tag-to-layout map. As a nested class, its static block runs on first use of
   * sKeys rather than when the outer class loads, so calls to getDataBinder alone never build it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings that getDataBinder accepts, and values are the R.layout ids
     * also used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag renamed here but not in its switch
     * case makes getLayoutId and getDataBinder disagree about that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each key is layout/ followed by the layout name and _0, repeating the literal checked in
      // the matching switch case.
      sKeys.put("layout/and_auth_app_to_app_account_list_0", R.layout.and_auth_app_to_app_account_list);
      sKeys.put("layout/and_auth_app_to_app_account_list_header_0", R.layout.and_auth_app_to_app_account_list_header);
      sKeys.put("layout/and_auth_app_to_app_item_layout_0", R.layout.and_auth_app_to_app_item_layout);
      sKeys.put("layout/and_auth_b2b_redirect_0", R.layout.and_auth_b2b_redirect);
      sKeys.put("layout/and_auth_create_acc_fragment_0", R.layout.and_auth_create_acc_fragment);
      sKeys.put("layout/and_auth_mfa_error_fragment_0", R.layout.and_auth_mfa_error_fragment);
      sKeys.put("layout/and_auth_mfa_linking_account_layout_0", R.layout.and_auth_mfa_linking_account_layout);
      sKeys.put("layout/and_auth_mfa_oops_problem_0", R.layout.and_auth_mfa_oops_problem);
      sKeys.put("layout/and_auth_mfa_recycled_phone_signin_fragment_0", R.layout.and_auth_mfa_recycled_phone_signin_fragment);
      sKeys.put("layout/and_auth_mfa_signup_fragment_0", R.layout.and_auth_mfa_signup_fragment);
      sKeys.put("layout/and_auth_mfa_sso_account_item_0", R.layout.and_auth_mfa_sso_account_item);
      sKeys.put("layout/and_auth_mfa_sso_account_layout_0", R.layout.and_auth_mfa_sso_account_layout);
      sKeys.put("layout/and_auth_mfa_success_0", R.layout.and_auth_mfa_success);
      sKeys.put("layout/and_auth_multiple_accounts_fragment_0", R.layout.and_auth_multiple_accounts_fragment);
      sKeys.put("layout/and_auth_okta_mfa_otp_validation_fragment_0", R.layout.and_auth_okta_mfa_otp_validation_fragment);
      sKeys.put("layout/and_auth_okta_mfa_otp_validation_layout_0", R.layout.and_auth_okta_mfa_otp_validation_layout);
      sKeys.put("layout/and_auth_pharmacy_error_fragment_0", R.layout.and_auth_pharmacy_error_fragment);
      sKeys.put("layout/and_auth_pharmacy_lets_confirm_fragment_v2_0", R.layout.and_auth_pharmacy_lets_confirm_fragment_v2);
      sKeys.put("layout/and_auth_pharmacy_lets_connect_fragment_0", R.layout.and_auth_pharmacy_lets_connect_fragment);
      sKeys.put("layout/and_auth_pharmacy_otp_prompt_fragment_0", R.layout.and_auth_pharmacy_otp_prompt_fragment);
      sKeys.put("layout/and_auth_pharmacy_otp_validation_fragment_0", R.layout.and_auth_pharmacy_otp_validation_fragment);
      sKeys.put("layout/and_auth_pharmacy_progress_view_bottom_sheet_0", R.layout.and_auth_pharmacy_progress_view_bottom_sheet);
      sKeys.put("layout/and_auth_pharmacy_secondary_user_prop_layout_0", R.layout.and_auth_pharmacy_secondary_user_prop_layout);
      sKeys.put("layout/and_auth_pharmacy_signin_signup_0", R.layout.and_auth_pharmacy_signin_signup);
      sKeys.put("layout/and_auth_signin_fragment_0", R.layout.and_auth_signin_fragment);
      sKeys.put("layout/and_auth_signup_signin_fragment_0", R.layout.and_auth_signup_signin_fragment);
      sKeys.put("layout/and_auth_verify_your_account_fragment_0", R.layout.and_auth_verify_your_account_fragment);
      sKeys.put("layout/cardview_account_info_0", R.layout.cardview_account_info);
      sKeys.put("layout/email_already_in_use_fragment_0", R.layout.email_already_in_use_fragment);
      sKeys.put("layout/info_bottom_sheet_dialog_layout_0", R.layout.info_bottom_sheet_dialog_layout);
      sKeys.put("layout/okta_signup_carousel_item_0", R.layout.okta_signup_carousel_item);
    }
  }

  /**
   * Holder for the id-to-name table read by convertBrIdToString. It is loaded lazily on the first
   * call, in the same way as InnerLayoutIdLookup.
   */
  private static class InnerBrLookup {
    /**
     * Sized for 112 entries, one for each id from 0 through 111.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(112);

    static {
      // Puts are listed in character order of the names, which is why id 1 appears before id 0.
      // SparseArray keeps its keys sorted, so insertion order has no effect on lookups.
      sKeys.put(1, "UiModel");
      // Id 0 maps to _all, so a caller asking for 0 gets that string rather than null.
      sKeys.put(0, "_all");
      sKeys.put(2, "account");
      sKeys.put(3, "accountList");
      sKeys.put(4, "acctSelected");
      sKeys.put(5, "aisleData");
      sKeys.put(6, "associatedAccountInfoText");
      sKeys.put(7, "bannerImage");
      sKeys.put(8, "buttonColor");
      sKeys.put(9, "carousel");
      sKeys.put(10, "carouselData");
      sKeys.put(11, "contentDesc");
      sKeys.put(12, "customerErrorShown");
      sKeys.put(13, "data");
      sKeys.put(14, "dataModel");
      sKeys.put(15, "didNotGetACodeExpanded");
      sKeys.put(16, "displayMoreAccounts");
      sKeys.put(17, "dotIndicatorVisibility");
      sKeys.put(18, "emailErrorMessage");
      sKeys.put(19, "emailErrorShown");
      sKeys.put(20, "emailId");
      sKeys.put(21, "emailSubmitButtonEnable");
      sKeys.put(22, "emailUser");
      sKeys.put(23, "enableAccessibilityTalkBack");
      sKeys.put(24, "enableAspectRatio");
      sKeys.put(25, "enableEmailFlow");
      sKeys.put(26, "enableGuestMode");
      sKeys.put(27, "enableRecycledPhoneLogin");
      sKeys.put(28, "enableZoomOption");
      sKeys.put(29, "errorMessage");
      sKeys.put(30, "fragment");
      sKeys.put(31, "fromSecondaryLoginScreen");
      sKeys.put(32, "getTempEmailOrPhone");
      sKeys.put(33, "guestUserText");
      sKeys.put(34, "have");
      sKeys.put(35, "hideEmailOrPhoneSwitch");
      sKeys.put(36, "hidePagerIndicator");
      sKeys.put(37, "isDepartmentDetailsAvailable");
      sKeys.put(38, "isFreshPassBonus");
      sKeys.put(39, "isMtoShippingOpen");
      sKeys.put(40, "isShowBackNavigationIcon");
      sKeys.put(41, "isShowLogoImg");
      sKeys.put(42, "isShowMtoShippingContainer");
      sKeys.put(43, "isShowWgDescription");
      sKeys.put(44, "isShowWgShippingContainer");
      sKeys.put(45, "itemClickListener");
      sKeys.put(46, "label");
      sKeys.put(47, "listener");
      sKeys.put(48, "loginInfo");
      sKeys.put(49, "mOktaMfaSignUpResponse");
      sKeys.put(50, "mScreenWidth");
      sKeys.put(51, "mfaEmail");
      sKeys.put(52, "model");
      sKeys.put(53, "mtoShippingCloseMsg");
      sKeys.put(54, "mtoShippingCloseTitle");
      sKeys.put(55, "multipleImageVisibility");
      sKeys.put(56, "need");
      sKeys.put(57, "newToBanner");
      sKeys.put(58, "onLoadSuccessOrFailure");
      sKeys.put(59, "orderOnAppTitles");
      sKeys.put(60, "otpErrorMessage");
      sKeys.put(61, "otpErrorMessageContentDesc");
      sKeys.put(62, "otpTimerText");
      sKeys.put(63, "passCode");
      sKeys.put(64, "payInStoreTitles");
      sKeys.put(65, "phoneErrorMessage");
      sKeys.put(66, "phoneErrorShown");
      sKeys.put(67, "phoneNumber");
      sKeys.put(68, "phoneSubmitButtonEnable");
      sKeys.put(69, "pickUpAtDeliTitles");
      sKeys.put(70, "pillUiModel");
      sKeys.put(71, "position");
      sKeys.put(72, "profileEmailValue");
      sKeys.put(73, "progress");
      sKeys.put(74, "progressBarShown");
      sKeys.put(75, "recycledPhoneLoginFlow");
      sKeys.put(76, "sendCodeViaEmailText");
      sKeys.put(77, "sessionToken");
      sKeys.put(78, "showAccountSheet");
      sKeys.put(79, "showBottomView");
      sKeys.put(80, "showError");
      sKeys.put(81, "showLoading");
      sKeys.put(82, "showSSOLinkFailure");
      sKeys.put(83, "showSSOLinkSuccess");
      sKeys.put(84, "showSSOLinkingProgressBar");
      sKeys.put(85, "signInSubTitle");
      sKeys.put(86, "signInTitle");
      sKeys.put(87, "signUpDesc");
      sKeys.put(88, "signUpResponseData");
      sKeys.put(89, "signUpTitle");
      sKeys.put(90, "ssoErrorSignInBtnText");
      sKeys.put(91, "stateToken");
      sKeys.put(92, "subTitle");
      sKeys.put(93, "title");
      sKeys.put(94, "userContactInfo");
      sKeys.put(95, "userEmail");
      sKeys.put(96, "userExisted");
      sKeys.put(97, "userExists");
      sKeys.put(98, "userId");
      sKeys.put(99, "userInfo");
      sKeys.put(100, "userOtpLegalInfo");
      sKeys.put(101, "userOtpSentInfo");
      sKeys.put(102, "userPhone");
      sKeys.put(103, "userPolicy");
      sKeys.put(104, "userPolicyContentDesc");
      sKeys.put(105, "userType");
      sKeys.put(106, "userTypeValue");
      sKeys.put(107, "userTypeValueDesc");
      sKeys.put(108, "userValue");
      sKeys.put(109, "viewModel");
      sKeys.put(110, "visibilityCheckboxSignup");
      // This is the last and highest id, 111. Because the ids are contiguous, every integer from 0
      // through 111 returns a non-null name.
      sKeys.put(111, "waitFor30Sec");
    }
  }
}
