/*
 * Maps the receipts module's layout resource ids and layout tag strings to their generated binding
 * classes, and binding-variable ids to their names, for the data binding runtime. getDataBinder
 * turns a resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected string, then constructs the matching binding. getLayoutId and
 * convertBrIdToString answer reverse lookups from two static tables. collectDependencies lists
 * four further mappers from other modules.
 */
package com.android.safeway.receipts;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.safeway.receipts.databinding.EmailReceiptFragmentBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptDetailRowBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptDetailsFragmentBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptsActivityHomeBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptsBasketDiscountItemBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptsListFragmentBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptsListItemBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptsTenderItemBindingImpl;
import com.android.safeway.receipts.databinding.ReceiptsTransactionDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every table is static and filled once, so any number of instances share
 * the same lookups.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants run from 1 to 9 and must stay above zero, because SparseIntArray.get
   * yields 0 for an absent key and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_EMAILRECEIPTFRAGMENT = 1;

  private static final int LAYOUT_RECEIPTDETAILROW = 2;

  private static final int LAYOUT_RECEIPTDETAILSFRAGMENT = 3;

  private static final int LAYOUT_RECEIPTSACTIVITYHOME = 4;

  private static final int LAYOUT_RECEIPTSBASKETDISCOUNTITEM = 5;

  private static final int LAYOUT_RECEIPTSLISTFRAGMENT = 6;

  private static final int LAYOUT_RECEIPTSLISTITEM = 7;

  private static final int LAYOUT_RECEIPTSTENDERITEM = 8;

  private static final int LAYOUT_RECEIPTSTRANSACTIONDETAILS = 9;

  /**
   * Keyed by resource id and valued by the local constants above; sized for exactly the nine
   * entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Each put pairs one layout resource with its constant; adding a layout needs a put here, a
    // new constant, a switch case and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_receipt_fragment, LAYOUT_EMAILRECEIPTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_detail_row, LAYOUT_RECEIPTDETAILROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_details_fragment, LAYOUT_RECEIPTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_activity_home, LAYOUT_RECEIPTSACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_basket_discount_item, LAYOUT_RECEIPTSBASKETDISCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_list_fragment, LAYOUT_RECEIPTSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_list_item, LAYOUT_RECEIPTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_tender_item, LAYOUT_RECEIPTSTENDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_transaction_details, LAYOUT_RECEIPTSTRANSACTIONDETAILS);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.receipt_detail_row maps
   * to 2, the view's tag must be "layout/receipt_detail_row_0", and a ReceiptDetailRowBindingImpl
   * is returned; a layout id from outside this module maps to 0 and yields null without reading
   * the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag fails only for the nine known layouts, and fails before the switch is
      // reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so a known layout with a wrong tag never
      // falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_EMAILRECEIPTFRAGMENT: {
          // The tag must match exactly; calling equals on the literal means a tag of another type
          // is simply unequal and ends in the IllegalArgumentException below.
          if ("layout/email_receipt_fragment_0".equals(tag)) {
            return new EmailReceiptFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for email_receipt_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTDETAILROW: {
          if ("layout/receipt_detail_row_0".equals(tag)) {
            return new ReceiptDetailRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_detail_row is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTDETAILSFRAGMENT: {
          if ("layout/receipt_details_fragment_0".equals(tag)) {
            return new ReceiptDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTSACTIVITYHOME: {
          if ("layout/receipts_activity_home_0".equals(tag)) {
            return new ReceiptsActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTSBASKETDISCOUNTITEM: {
          if ("layout/receipts_basket_discount_item_0".equals(tag)) {
            return new ReceiptsBasketDiscountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_basket_discount_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTSLISTFRAGMENT: {
          if ("layout/receipts_list_fragment_0".equals(tag)) {
            return new ReceiptsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTSLISTITEM: {
          if ("layout/receipts_list_item_0".equals(tag)) {
            return new ReceiptsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTSTENDERITEM: {
          if ("layout/receipts_tender_item_0".equals(tag)) {
            return new ReceiptsTenderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_tender_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RECEIPTSTRANSACTIONDETAILS: {
          if ("layout/receipts_transaction_details_0".equals(tag)) {
            return new ReceiptsTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_transaction_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not one of the nine layouts.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null, and for a known layout only the first
   * view's tag is checked. Every path that does not throw ends in null, since no layout has a case
   * in this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is read only after the empty check above, so the index is always in range.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: a tag such as "layout/receipts_list_item_0" gives
   * R.layout.receipts_list_item. A null or unknown tag gives 0, the same sentinel used for unknown
   * ids.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed values, and unboxing a null Integer would throw, hence the null test
    // before returning.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in InnerBrLookup, for example 89 gives "receipt"; ids outside 0
   * to 137 give null, as SparseArray.get does for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A fresh list and fresh mapper instances are built on each call; the capacity of 4 matches the
   * four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder: its table is built on first access to sKeys rather than when the outer class
   * loads, which keeps the 138 puts off the path of getDataBinder.
   */
  private static class InnerBrLookup {
    /**
     * Holds 138 entries, ids 0 through 137 with no gaps, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(138);

    static {
      // Id 1 is put before id 0; SparseArray keeps its keys sorted, so insertion order has no
      // effect on lookups.
      sKeys.put(1, "UiModel");
      sKeys.put(0, "_all");
      sKeys.put(2, "account");
      sKeys.put(3, "accountList");
      sKeys.put(4, "acctSelected");
      sKeys.put(5, "adapter");
      sKeys.put(6, "aisleData");
      sKeys.put(7, "associatedAccountInfoText");
      sKeys.put(8, "bannerImage");
      sKeys.put(9, "barcodeBitmap");
      sKeys.put(10, "barcodeNumber");
      sKeys.put(11, "buttonColor");
      sKeys.put(12, "carousel");
      sKeys.put(13, "carouselData");
      sKeys.put(14, "constants");
      sKeys.put(15, "contentDesc");
      sKeys.put(16, "customerErrorShown");
      sKeys.put(17, "data");
      sKeys.put(18, "dataModel");
      sKeys.put(19, "date");
      sKeys.put(20, "detailsAdapter");
      sKeys.put(21, "didNotGetACodeExpanded");
      sKeys.put(22, "discount");
      sKeys.put(23, "discountsAdapter");
      sKeys.put(24, "displayMoreAccounts");
      sKeys.put(25, "dotIndicatorVisibility");
      sKeys.put(26, "emailErrorMessage");
      sKeys.put(27, "emailErrorShown");
      sKeys.put(28, "emailId");
      sKeys.put(29, "emailRadioSelection");
      sKeys.put(30, "emailString");
      sKeys.put(31, "emailSubmitButtonEnable");
      sKeys.put(32, "emailUser");
      sKeys.put(33, "enableAccessibilityTalkBack");
      sKeys.put(34, "enableAspectRatio");
      sKeys.put(35, "enableEmailFlow");
      sKeys.put(36, "enableGuestMode");
      sKeys.put(37, "enableRecycledPhoneLogin");
      sKeys.put(38, "enableZoomOption");
      sKeys.put(39, "errorMessage");
      sKeys.put(40, "errorString");
      sKeys.put(41, "finalTotal");
      sKeys.put(42, "fragment");
      sKeys.put(43, "fromSecondaryLoginScreen");
      sKeys.put(44, "generalSupportText");
      sKeys.put(45, "getTempEmailOrPhone");
      sKeys.put(46, "guestUserText");
      sKeys.put(47, "have");
      sKeys.put(48, "hideEmailOrPhoneSwitch");
      sKeys.put(49, "hidePagerIndicator");
      sKeys.put(50, "isDepartmentDetailsAvailable");
      sKeys.put(51, "isFreshPassBonus");
      sKeys.put(52, "isMtoShippingOpen");
      sKeys.put(53, "isShowBackNavigationIcon");
      sKeys.put(54, "isShowLogoImg");
      sKeys.put(55, "isShowMtoShippingContainer");
      sKeys.put(56, "isShowWgDescription");
      sKeys.put(57, "isShowWgShippingContainer");
      sKeys.put(58, "itemClickListener");
      sKeys.put(59, "label");
      sKeys.put(60, "listener");
      sKeys.put(61, "loginInfo");
      sKeys.put(62, "mOktaMfaSignUpResponse");
      sKeys.put(63, "mScreenWidth");
      sKeys.put(64, "mfaEmail");
      sKeys.put(65, "model");
      sKeys.put(66, "mtoShippingCloseMsg");
      sKeys.put(67, "mtoShippingCloseTitle");
      sKeys.put(68, "multipleImageVisibility");
      sKeys.put(69, "need");
      sKeys.put(70, "newToBanner");
      sKeys.put(71, "onLoadSuccessOrFailure");
      sKeys.put(72, "orderOnAppTitles");
      sKeys.put(73, "otpErrorMessage");
      sKeys.put(74, "otpErrorMessageContentDesc");
      sKeys.put(75, "otpTimerText");
      sKeys.put(76, "passCode");
      sKeys.put(77, "payInStoreTitles");
      sKeys.put(78, "paymentSupportText");
      sKeys.put(79, "phoneErrorMessage");
      sKeys.put(80, "phoneErrorShown");
      sKeys.put(81, "phoneNumber");
      sKeys.put(82, "phoneSubmitButtonEnable");
      sKeys.put(83, "pickUpAtDeliTitles");
      sKeys.put(84, "pillUiModel");
      sKeys.put(85, "position");
      sKeys.put(86, "profileEmailValue");
      sKeys.put(87, "progress");
      sKeys.put(88, "progressBarShown");
      sKeys.put(89, "receipt");
      sKeys.put(90, "receiptDetails");
      sKeys.put(91, "receiptItem");
      sKeys.put(92, "recycledPhoneLoginFlow");
      sKeys.put(93, "sendCodeViaEmailText");
      sKeys.put(94, "sessionToken");
      sKeys.put(95, "showAccountSheet");
      sKeys.put(96, "showBottomView");
      sKeys.put(97, "showDownArrow");
      sKeys.put(98, "showError");
      sKeys.put(99, "showHeader");
      sKeys.put(100, "showLoading");
      sKeys.put(101, "showMessage");
      sKeys.put(102, "showProgress");
      sKeys.put(103, "showSSOLinkFailure");
      sKeys.put(104, "showSSOLinkSuccess");
      sKeys.put(105, "showSSOLinkingProgressBar");
      sKeys.put(106, "showSavedEmail");
      sKeys.put(107, "signInSubTitle");
      sKeys.put(108, "signInTitle");
      sKeys.put(109, "signUpDesc");
      sKeys.put(110, "signUpResponseData");
      sKeys.put(111, "signUpTitle");
      sKeys.put(112, "ssoErrorSignInBtnText");
      sKeys.put(113, "stateToken");
      sKeys.put(114, "subTitle");
      sKeys.put(115, "tender");
      sKeys.put(116, "tenderAdapter");
      sKeys.put(117, "title");
      sKeys.put(118, "totalTax");
      sKeys.put(119, "userContactInfo");
      sKeys.put(120, "userEmail");
      sKeys.put(121, "userExisted");
      sKeys.put(122, "userExists");
      sKeys.put(123, "userId");
      sKeys.put(124, "userInfo");
      sKeys.put(125, "userOtpLegalInfo");
      sKeys.put(126, "userOtpSentInfo");
      sKeys.put(127, "userPhone");
      sKeys.put(128, "userPolicy");
      sKeys.put(129, "userPolicyContentDesc");
      sKeys.put(130, "userType");
      sKeys.put(131, "userTypeValue");
      sKeys.put(132, "userTypeValueDesc");
      sKeys.put(133, "userValue");
      sKeys.put(134, "viewModel");
      sKeys.put(135, "visibilityCheckboxSignup");
      sKeys.put(136, "vm");
      sKeys.put(137, "waitFor30Sec");
    }
  }

  /**
   * Second static holder, built on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder compares against, and values are R.layout ids,
     * the reverse direction of INTERNAL_LAYOUT_ID_LOOKUP's keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      // Each key must be the identical string used in the matching switch case above, or
      // getLayoutId and getDataBinder disagree for that layout.
      sKeys.put("layout/email_receipt_fragment_0", com.android.safeway.receipts.R.layout.email_receipt_fragment);
      sKeys.put("layout/receipt_detail_row_0", com.android.safeway.receipts.R.layout.receipt_detail_row);
      sKeys.put("layout/receipt_details_fragment_0", com.android.safeway.receipts.R.layout.receipt_details_fragment);
      sKeys.put("layout/receipts_activity_home_0", com.android.safeway.receipts.R.layout.receipts_activity_home);
      sKeys.put("layout/receipts_basket_discount_item_0", com.android.safeway.receipts.R.layout.receipts_basket_discount_item);
      sKeys.put("layout/receipts_list_fragment_0", com.android.safeway.receipts.R.layout.receipts_list_fragment);
      sKeys.put("layout/receipts_list_item_0", com.android.safeway.receipts.R.layout.receipts_list_item);
      sKeys.put("layout/receipts_tender_item_0", com.android.safeway.receipts.R.layout.receipts_tender_item);
      sKeys.put("layout/receipts_transaction_details_0", com.android.safeway.receipts.R.layout.receipts_transaction_details);
    }
  }
}
