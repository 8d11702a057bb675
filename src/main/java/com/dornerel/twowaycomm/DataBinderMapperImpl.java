/*
 * Maps layout resource ids and layout tags to binding classes for this module, which knows only
 * the edittext_input layout. It also reports binding variable names by id and lists four other
 * mappers as dependencies. getDataBinder builds an EdittextInputBindingImpl only when the view's
 * tag exactly matches the expected tag string. Unknown layouts yield null or 0 rather than an
 * error.
 */
package com.dornerel.twowaycomm;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.twowaycomm.databinding.EdittextInputBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 therefore
   * means "not a layout of this mapper".
   */
  private static final int LAYOUT_EDITTEXTINPUT = 1;

  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.pharmacy.R.layout.edittext_input, LAYOUT_EDITTEXTINPUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id absent from the lookup gives 0, skips this block and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag selects the binding variant, so an untagged root view cannot be bound and fails at
      // once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EDITTEXTINPUT: {
          // Only this exact tag is accepted; any other tag on an edittext_input view throws,
          // naming the tag received.
          if ("layout/edittext_input_0".equals(tag)) {
            return new EdittextInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edittext_input is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout, this array form only checks the first view's tag. It returns null
    // in every case that does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or a tag missing from InnerLayoutIdLookup gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id that has no name in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds 112 names for ids 0 through 111, with 0 as "_all". As a nested holder class, its table
     * is filled the first time convertBrIdToString touches it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(112);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "UiModel");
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
      sKeys.put(111, "waitFor30Sec");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag check in getDataBinder: the one accepted tag maps to the
     * edittext_input layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/edittext_input_0", com.dornerel.pharmacy.R.layout.edittext_input);
    }
  }
}
