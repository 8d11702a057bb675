/*
 * Resolves this module's layout resources to their data binding classes, and translates in both
 * directions between layout tags and layout IDs and between numeric binding-variable IDs and their
 * names. getDataBinder first turns an Android layout resource ID into a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the inflated root view carries the exact
 * tag string expected for that layout before constructing the matching BindingImpl. getLayoutId
 * does the reverse trip from tag string to resource ID through InnerLayoutIdLookup, and
 * convertBrIdToString reads names from InnerBrLookup. All lookup tables are static and filled once
 * during class initialization, so instances hold no state of their own.
 */
package com.dornerel.andztp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.databinding.ZtpActivityHomeBindingImpl;
import com.dornerel.andztp.databinding.ZtpBasketDiscountItemBindingImpl;
import com.dornerel.andztp.databinding.ZtpDiscountCodeFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpDonationBottomsheetBindingImpl;
import com.dornerel.andztp.databinding.ZtpDonationFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpNewDeviceBottomsheetBindingImpl;
import com.dornerel.andztp.databinding.ZtpOnboardingFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpOnboardingPagerItemBindingImpl;
import com.dornerel.andztp.databinding.ZtpQrCodePayBottomSheetBindingImpl;
import com.dornerel.andztp.databinding.ZtpQrCodePayFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpReceiptDetailRowBindingImpl;
import com.dornerel.andztp.databinding.ZtpReceiptDetailsFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpReceiptsListFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpReceiptsListItemBindingImpl;
import com.dornerel.andztp.databinding.ZtpSettingsFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpTenderItemBindingImpl;
import com.dornerel.andztp.databinding.ZtpThankYouBindingImpl;
import com.dornerel.andztp.databinding.ZtpTransactionDetailsBindingImpl;
import com.dornerel.andztp.databinding.ZtpWalletBottomSheetBindingImpl;
import com.dornerel.andztp.databinding.ZtpWalletBottomSheetRequestLocationBindingImpl;
import com.dornerel.andztp.databinding.ZtpWalletFragmentBindingImpl;
import com.dornerel.andztp.databinding.ZtpWebviewFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A DataBinderMapper that answers only for the 22 layouts registered below. For any other layout
 * ID it returns null or 0, and collectDependencies hands back the mappers of the other modules
 * that the data binding library can consult instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants deliberately start at 1, not 0, because SparseIntArray.get returns 0
   * for a missing key; getDataBinder relies on a positive value meaning "this layout belongs here"
   * and 0 meaning "unknown layout".
   */
  private static final int LAYOUT_ZTPACTIVITYHOME = 1;

  private static final int LAYOUT_ZTPBASKETDISCOUNTITEM = 2;

  private static final int LAYOUT_ZTPDISCOUNTCODEFRAGMENT = 3;

  private static final int LAYOUT_ZTPDONATIONBOTTOMSHEET = 4;

  private static final int LAYOUT_ZTPDONATIONFRAGMENT = 5;

  private static final int LAYOUT_ZTPNEWDEVICEBOTTOMSHEET = 6;

  private static final int LAYOUT_ZTPONBOARDINGFRAGMENT = 7;

  private static final int LAYOUT_ZTPONBOARDINGPAGERITEM = 8;

  private static final int LAYOUT_ZTPQRCODEPAYBOTTOMSHEET = 9;

  private static final int LAYOUT_ZTPQRCODEPAYFRAGMENT = 10;

  /**
   * The constants rise in alphabetical order of layout name, but within this file they are used
   * only as lookup values and switch labels, so what matters is that each is unique and greater
   * than zero.
   */
  private static final int LAYOUT_ZTPRECEIPTDETAILROW = 11;

  private static final int LAYOUT_ZTPRECEIPTDETAILSFRAGMENT = 12;

  private static final int LAYOUT_ZTPRECEIPTSLISTFRAGMENT = 13;

  private static final int LAYOUT_ZTPRECEIPTSLISTITEM = 14;

  private static final int LAYOUT_ZTPSETTINGSFRAGMENT = 15;

  private static final int LAYOUT_ZTPTENDERITEM = 16;

  private static final int LAYOUT_ZTPTHANKYOU = 17;

  private static final int LAYOUT_ZTPTRANSACTIONDETAILS = 18;

  private static final int LAYOUT_ZTPWALLETBOTTOMSHEET = 19;

  private static final int LAYOUT_ZTPWALLETBOTTOMSHEETREQUESTLOCATION = 20;

  private static final int LAYOUT_ZTPWALLETFRAGMENT = 21;

  /**
   * The highest constant, 22, equals the number of registered layouts, the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and the capacity of InnerLayoutIdLookup; a new layout needs a
   * constant, a put below, a switch case and a tag entry.
   */
  private static final int LAYOUT_ZTPWEBVIEWFRAGMENT = 22;

  /**
   * Keyed by the real R.layout resource ID, whose values are large and not contiguous, and valued
   * by the small local constant; a SparseIntArray avoids boxing both ints, and its capacity
   * matches the 22 puts that follow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs one resource ID with its local constant; a layout missing from this block is
    // treated as foreign by getDataBinder even if it has a switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_activity_home, LAYOUT_ZTPACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_basket_discount_item, LAYOUT_ZTPBASKETDISCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_discount_code_fragment, LAYOUT_ZTPDISCOUNTCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_donation_bottomsheet, LAYOUT_ZTPDONATIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_donation_fragment, LAYOUT_ZTPDONATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_new_device_bottomsheet, LAYOUT_ZTPNEWDEVICEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_onboarding_fragment, LAYOUT_ZTPONBOARDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_onboarding_pager_item, LAYOUT_ZTPONBOARDINGPAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_qr_code_pay_bottom_sheet, LAYOUT_ZTPQRCODEPAYBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_qr_code_pay_fragment, LAYOUT_ZTPQRCODEPAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_receipt_detail_row, LAYOUT_ZTPRECEIPTDETAILROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_receipt_details_fragment, LAYOUT_ZTPRECEIPTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_receipts_list_fragment, LAYOUT_ZTPRECEIPTSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_receipts_list_item, LAYOUT_ZTPRECEIPTSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_settings_fragment, LAYOUT_ZTPSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_tender_item, LAYOUT_ZTPTENDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_thank_you, LAYOUT_ZTPTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_transaction_details, LAYOUT_ZTPTRANSACTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_wallet_bottom_sheet, LAYOUT_ZTPWALLETBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_wallet_bottom_sheet_request_location, LAYOUT_ZTPWALLETBOTTOMSHEETREQUESTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_wallet_fragment, LAYOUT_ZTPWALLETFRAGMENT);
    // After this block runs, the table is only read, never written, by the methods in this class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dornerel.andztp.R.layout.ztp_webview_fragment, LAYOUT_ZTPWEBVIEWFRAGMENT);
  }

  /**
   * Builds the binding for a single-root layout: unknown layout IDs give null, known ones demand a
   * non-null tag that matches exactly, and a mismatched tag throws rather than binding the wrong
   * class to the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID not registered above yields 0 here, for example a layout from another module,
    // which skips the whole block and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are local constants, so this single test separates this module's
    // layouts from everything else.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other modules may lack a tag without
      // triggering the exception below.
      final Object tag = view.getTag();
      // A null tag on a known layout is an unrecoverable state, so it throws an unchecked
      // RuntimeException instead of returning null, which would look like "not my layout" to the
      // caller.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the same string that InnerLayoutIdLookup uses as its key,
      // so the two tables must be kept in step when a layout is renamed.
      switch(localizedLayoutId) {
        case  LAYOUT_ZTPACTIVITYHOME: {
          // equals is called on the literal, so a non-String tag simply fails the comparison and
          // reaches the IllegalArgumentException rather than a ClassCastException.
          if ("layout/ztp_activity_home_0".equals(tag)) {
            return new ZtpActivityHomeBindingImpl(component, view);
          }
          // The message includes the received tag so the mismatch can be traced to the inflated
          // view; the expected string is the one in the condition just above.
          throw new IllegalArgumentException("The tag for ztp_activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPBASKETDISCOUNTITEM: {
          if ("layout/ztp_basket_discount_item_0".equals(tag)) {
            return new ZtpBasketDiscountItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_basket_discount_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPDISCOUNTCODEFRAGMENT: {
          if ("layout/ztp_discount_code_fragment_0".equals(tag)) {
            return new ZtpDiscountCodeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_discount_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPDONATIONBOTTOMSHEET: {
          if ("layout/ztp_donation_bottomsheet_0".equals(tag)) {
            return new ZtpDonationBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_donation_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPDONATIONFRAGMENT: {
          if ("layout/ztp_donation_fragment_0".equals(tag)) {
            return new ZtpDonationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_donation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPNEWDEVICEBOTTOMSHEET: {
          if ("layout/ztp_new_device_bottomsheet_0".equals(tag)) {
            return new ZtpNewDeviceBottomsheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_new_device_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPONBOARDINGFRAGMENT: {
          if ("layout/ztp_onboarding_fragment_0".equals(tag)) {
            return new ZtpOnboardingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_onboarding_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPONBOARDINGPAGERITEM: {
          if ("layout/ztp_onboarding_pager_item_0".equals(tag)) {
            return new ZtpOnboardingPagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_onboarding_pager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPQRCODEPAYBOTTOMSHEET: {
          if ("layout/ztp_qr_code_pay_bottom_sheet_0".equals(tag)) {
            return new ZtpQrCodePayBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_qr_code_pay_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPQRCODEPAYFRAGMENT: {
          if ("layout/ztp_qr_code_pay_fragment_0".equals(tag)) {
            return new ZtpQrCodePayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_qr_code_pay_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPRECEIPTDETAILROW: {
          if ("layout/ztp_receipt_detail_row_0".equals(tag)) {
            return new ZtpReceiptDetailRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_receipt_detail_row is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPRECEIPTDETAILSFRAGMENT: {
          if ("layout/ztp_receipt_details_fragment_0".equals(tag)) {
            return new ZtpReceiptDetailsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_receipt_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPRECEIPTSLISTFRAGMENT: {
          if ("layout/ztp_receipts_list_fragment_0".equals(tag)) {
            return new ZtpReceiptsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_receipts_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPRECEIPTSLISTITEM: {
          if ("layout/ztp_receipts_list_item_0".equals(tag)) {
            return new ZtpReceiptsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_receipts_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPSETTINGSFRAGMENT: {
          if ("layout/ztp_settings_fragment_0".equals(tag)) {
            return new ZtpSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPTENDERITEM: {
          if ("layout/ztp_tender_item_0".equals(tag)) {
            return new ZtpTenderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_tender_item is invalid. Received: " + tag);
        }
        // Worked trace: layoutId R.layout.ztp_thank_you maps to 17 in the lookup, that value
        // selects this case, a tag of "layout/ztp_thank_you_0" returns a new
        // ZtpThankYouBindingImpl, and any other tag throws.
        case  LAYOUT_ZTPTHANKYOU: {
          if ("layout/ztp_thank_you_0".equals(tag)) {
            return new ZtpThankYouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_thank_you is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPTRANSACTIONDETAILS: {
          if ("layout/ztp_transaction_details_0".equals(tag)) {
            return new ZtpTransactionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_transaction_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPWALLETBOTTOMSHEET: {
          if ("layout/ztp_wallet_bottom_sheet_0".equals(tag)) {
            return new ZtpWalletBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_wallet_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPWALLETBOTTOMSHEETREQUESTLOCATION: {
          if ("layout/ztp_wallet_bottom_sheet_request_location_0".equals(tag)) {
            return new ZtpWalletBottomSheetRequestLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_wallet_bottom_sheet_request_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ZTPWALLETFRAGMENT: {
          if ("layout/ztp_wallet_fragment_0".equals(tag)) {
            return new ZtpWalletFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_wallet_fragment is invalid. Received: " + tag);
        }
        // The switch has no default branch; every one of the 22 values put into the lookup has a
        // case, so control reaches the null return only if a constant is registered without a
        // case.
        case  LAYOUT_ZTPWEBVIEWFRAGMENT: {
          if ("layout/ztp_webview_fragment_0".equals(tag)) {
            return new ZtpWebviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ztp_webview_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null here tells the caller that this mapper does not own the layout.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views; it validates the first view's tag
   * for known layouts but then returns null for every layout, including registered ones.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also prevents views[0] from
    // throwing an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-ID-to-constant table as the single-view overload, so the same 0 rule
    // for unknown layouts applies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the tags of the remaining views in the array are
      // not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known ones whose first view has a non-null tag, so
    // callers always get null from this overload unless the exception fires.
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout resource ID, the inverse of the tag check in
   * getDataBinder; for example "layout/ztp_wallet_fragment_0" yields R.layout.ztp_wallet_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "not found" value used for unknown tags, so the caller never
    // has to tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a tag not registered here, such as one from another module or
    // one with a different suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before returning, because unboxing a null Integer into the int
    // return type would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-variable ID into its name; for example 225 gives "viewModel" and
   * 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for IDs outside the registered range 0 to 230, so callers
    // receive null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers for the modules this one depends on, letting the data binding library fall
   * through to them when this mapper returns null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 6 matches the six mappers added below, so the list never grows; a
    // new instance of each mapper is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first entry is the base adapters mapper from the AndroidX data binding library; the
    // remaining five belong to other application modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.android.safeway.andwallet.DataBinderMapperImpl());
    result.add(new com.android.safeway.receipts.DataBinderMapperImpl());
    result.add(new com.dornerel.authenticator.DataBinderMapperImpl());
    result.add(new com.dornerel.core.component.DataBinderMapperImpl());
    result.add(new com.dornerel.coreui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping this table in a private static nested class means the JVM initializes it, and runs all
   * 231 puts, only when convertBrIdToString first touches sKeys rather than when the outer mapper
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 231 covers IDs 0 through 230 inclusive, one slot per put in the block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(231);

    static {
      // The puts follow the names' sort order, which is why "UiModel" with ID 1 comes before
      // "_all" with ID 0; SparseArray keeps its keys sorted internally, so insertion order does
      // not affect lookups.
      sKeys.put(1, "UiModel");
      // ID 0 is reserved for the name "_all"; every other ID from 1 to 230 maps to exactly one
      // variable name.
      sKeys.put(0, "_all");
      sKeys.put(2, "acceptanceMessage");
      sKeys.put(3, "account");
      sKeys.put(4, "accountForAction");
      sKeys.put(5, "accountList");
      sKeys.put(6, "accountNumber");
      sKeys.put(7, "acctSelected");
      sKeys.put(8, "achAvailable");
      sKeys.put(9, "adapter");
      sKeys.put(10, "aisleData");
      sKeys.put(11, "associatedAccountInfoText");
      sKeys.put(12, "bannerCashHistoryAdapter");
      sKeys.put(13, "bannerImage");
      sKeys.put(14, "bannerLoyaltyCard");
      sKeys.put(15, "barcodeBitmap");
      sKeys.put(16, "barcodeNumber");
      sKeys.put(17, "buttonColor");
      sKeys.put(18, "cardCvv");
      sKeys.put(19, "cardExpiresTimerText");
      sKeys.put(20, "cardExpiresTimerTextADA");
      sKeys.put(21, "cardExpiry");
      sKeys.put(22, "cardHolderName");
      sKeys.put(23, "cardImage");
      sKeys.put(24, "cardNumber");
      sKeys.put(25, "cardZipcode");
      sKeys.put(26, "carousel");
      sKeys.put(27, "carouselData");
      sKeys.put(28, "constants");
      sKeys.put(29, "contentDesc");
      sKeys.put(30, "creditCardLimitReached");
      sKeys.put(31, "customerErrorShown");
      sKeys.put(32, "cvvError");
      sKeys.put(33, "data");
      sKeys.put(34, "dataModel");
      sKeys.put(35, "date");
      sKeys.put(36, "defaultAccount");
      sKeys.put(37, "description");
      sKeys.put(38, "detailsAdapter");
      sKeys.put(39, "didNotGetACodeExpanded");
      sKeys.put(40, "discount");
      sKeys.put(41, "discountsAdapter");
      sKeys.put(42, "displayMoreAccounts");
      sKeys.put(43, "donationBarCodeData");
      sKeys.put(44, "donationBarCodeDatas");
      sKeys.put(45, "donationCode");
      sKeys.put(46, "donationCodes");
      sKeys.put(47, "donationName");
      sKeys.put(48, "donationText");
      sKeys.put(49, "donationTexts");
      sKeys.put(50, "dotIndicatorVisibility");
      sKeys.put(51, "email");
      sKeys.put(52, "emailErrorMessage");
      sKeys.put(53, "emailErrorShown");
      sKeys.put(54, "emailId");
      sKeys.put(55, "emailOrPhoneInput");
      sKeys.put(56, "emailRadioSelection");
      sKeys.put(57, "emailString");
      sKeys.put(58, "emailSubmitButtonEnable");
      sKeys.put(59, "emailUser");
      sKeys.put(60, "enableAccessibilityTalkBack");
      sKeys.put(61, "enableAspectRatio");
      sKeys.put(62, "enableEmailFlow");
      sKeys.put(63, "enableGuestMode");
      sKeys.put(64, "enableRecycledPhoneLogin");
      sKeys.put(65, "enableResendCode");
      sKeys.put(66, "enableZoomOption");
      sKeys.put(67, "errorCell1");
      sKeys.put(68, "errorCell2");
      sKeys.put(69, "errorCell3");
      sKeys.put(70, "errorCell4");
      sKeys.put(71, "errorMessage");
      sKeys.put(72, "errorString");
      sKeys.put(73, "expiryError");
      sKeys.put(74, "fastForwardErrorString");
      sKeys.put(75, "fastForwardNumber");
      sKeys.put(76, "fastFwdNumberColor");
      sKeys.put(77, "fastFwdNumberError");
      sKeys.put(78, "finalTotal");
      sKeys.put(79, "fragment");
      sKeys.put(80, "fromSecondaryLoginScreen");
      sKeys.put(81, "generalSupportText");
      sKeys.put(82, "getTempEmailOrPhone");
      sKeys.put(83, "guestUserText");
      sKeys.put(84, "have");
      sKeys.put(85, "heading");
      sKeys.put(86, "hideEmailOrPhoneSwitch");
      sKeys.put(87, "hidePagerIndicator");
      sKeys.put(88, "interMountainDivStore");
      sKeys.put(89, "isDepartmentDetailsAvailable");
      sKeys.put(90, "isFreshPassBonus");
      sKeys.put(91, "isMtoShippingOpen");
      sKeys.put(92, "isShowBackNavigationIcon");
      sKeys.put(93, "isShowLogoImg");
      sKeys.put(94, "isShowMtoShippingContainer");
      sKeys.put(95, "isShowWgDescription");
      sKeys.put(96, "isShowWgShippingContainer");
      sKeys.put(97, "itemClickListener");
      sKeys.put(98, "label");
      sKeys.put(99, "linkColor");
      sKeys.put(100, "listener");
      sKeys.put(101, "loginInfo");
      sKeys.put(102, "mOktaMfaSignUpResponse");
      sKeys.put(103, "mScreenWidth");
      sKeys.put(104, "maskedCardNumber");
      sKeys.put(105, "maskedPhoneNumber");
      sKeys.put(106, "mfaEmail");
      sKeys.put(107, "model");
      sKeys.put(108, "mtoShippingCloseMsg");
      sKeys.put(109, "mtoShippingCloseTitle");
      sKeys.put(110, "multipleImageVisibility");
      sKeys.put(111, "nameError");
      sKeys.put(112, "need");
      sKeys.put(113, "newToBanner");
      sKeys.put(114, "numberError");
      sKeys.put(115, "onLoadSuccessOrFailure");
      sKeys.put(116, "orderOnAppTitles");
      sKeys.put(117, "otherAmount");
      sKeys.put(118, "otherAmountSelected");
      sKeys.put(119, "otpErrorColor");
      sKeys.put(120, "otpErrorMessage");
      sKeys.put(121, "otpErrorMessageContentDesc");
      sKeys.put(122, "otpErrorMessageContentDescription");
      sKeys.put(123, "otpReSent");
      sKeys.put(124, "otpTimerText");
      sKeys.put(125, "otpValidationType");
      sKeys.put(126, "otpVerificationErrorMessage");
      sKeys.put(127, "otpVerified");
      sKeys.put(128, "passCode");
      sKeys.put(129, "payInStoreTitles");
      sKeys.put(130, "paymentAvailable");
      sKeys.put(131, "paymentSupportText");
      sKeys.put(132, "paymentViewModel");
      sKeys.put(133, "paymentsAdapter");
      sKeys.put(134, "phoneErrorMessage");
      sKeys.put(135, "phoneErrorShown");
      sKeys.put(136, "phoneNoError");
      sKeys.put(137, "phoneNumber");
      sKeys.put(138, "phoneNumberColor");
      sKeys.put(139, "phoneNumberErrorColor");
      sKeys.put(140, "phoneNumberErrorString");
      sKeys.put(141, "phoneRadioSelection");
      sKeys.put(142, "phoneSubmitButtonEnable");
      sKeys.put(143, "pickUpAtDeliTitles");
      sKeys.put(144, "pillUiModel");
      sKeys.put(145, "position");
      sKeys.put(146, "profileEmailValue");
      sKeys.put(147, "progress");
      sKeys.put(148, "progressBarShown");
      sKeys.put(149, "receipt");
      sKeys.put(150, "receiptDetails");
      sKeys.put(151, "receiptItem");
      sKeys.put(152, "recycledPhoneLoginFlow");
      sKeys.put(153, "selectedAmount");
      sKeys.put(154, "selectedPaymentImage");
      sKeys.put(155, "sendCodeViaEmailText");
      sKeys.put(156, "sessionToken");
      sKeys.put(157, "sharedViewModel");
      sKeys.put(158, "showACHEditBottomSheet");
      sKeys.put(159, "showAccountSheet");
      sKeys.put(160, "showAchOption");
      sKeys.put(161, "showActiveAccount");
      sKeys.put(162, "showAddPaymentMethods");
      sKeys.put(163, "showBottomView");
      sKeys.put(164, "showCardBanner");
      sKeys.put(165, "showCardInfoError");
      sKeys.put(166, "showCardOption");
      sKeys.put(167, "showDeclineBody");
      sKeys.put(168, "showDeclineHeader");
      sKeys.put(169, "showDonation");
      sKeys.put(170, "showDonationBottomSheet");
      sKeys.put(171, "showDonationFlow");
      sKeys.put(172, "showDownArrow");
      sKeys.put(173, "showEnterOTPView");
      sKeys.put(174, "showError");
      sKeys.put(175, "showGetStarted");
      sKeys.put(176, "showHeader");
      sKeys.put(177, "showInactiveAccount");
      sKeys.put(178, "showLoading");
      sKeys.put(179, "showMessage");
      sKeys.put(180, "showOTPselection");
      sKeys.put(181, "showPaymentDisabled");
      sKeys.put(182, "showProgress");
      sKeys.put(183, "showSSOLinkFailure");
      sKeys.put(184, "showSSOLinkSuccess");
      sKeys.put(185, "showSSOLinkingProgressBar");
      sKeys.put(186, "showSVCAddFundsBottomSheet");
      sKeys.put(187, "showSVCBalance");
      sKeys.put(188, "showSVCBanner");
      sKeys.put(189, "showSVCOption");
      sKeys.put(190, "showSavedEmail");
      sKeys.put(191, "showTabs");
      sKeys.put(192, "showVerification");
      sKeys.put(193, "signInSubTitle");
      sKeys.put(194, "signInTitle");
      sKeys.put(195, "signUpDesc");
      sKeys.put(196, "signUpResponseData");
      sKeys.put(197, "signUpTitle");
      sKeys.put(198, "ssoErrorSignInBtnText");
      sKeys.put(199, "stateToken");
      sKeys.put(200, "subText");
      sKeys.put(201, "subTitle");
      sKeys.put(202, "svcBalance");
      sKeys.put(203, "tender");
      sKeys.put(204, "tenderAdapter");
      sKeys.put(205, "tenderDetailsVisible");
      sKeys.put(206, "title");
      sKeys.put(207, "totalTax");
      sKeys.put(208, "url");
      sKeys.put(209, "userContactInfo");
      sKeys.put(210, "userEmail");
      sKeys.put(211, "userExisted");
      sKeys.put(212, "userExists");
      sKeys.put(213, "userId");
      sKeys.put(214, "userInfo");
      sKeys.put(215, "userOtpLegalInfo");
      sKeys.put(216, "userOtpSentInfo");
      sKeys.put(217, "userPhone");
      sKeys.put(218, "userPolicy");
      sKeys.put(219, "userPolicyContentDesc");
      sKeys.put(220, "userType");
      sKeys.put(221, "userTypeValue");
      sKeys.put(222, "userTypeValueDesc");
      sKeys.put(223, "userValue");
      sKeys.put(224, "validationSuccess");
      // An example of a lookup this table serves: convertBrIdToString(225) reads this entry and
      // returns "viewModel".
      sKeys.put(225, "viewModel");
      sKeys.put(226, "viewModelWallet");
      sKeys.put(227, "visibilityCheckboxSignup");
      sKeys.put(228, "vm");
      sKeys.put(229, "waitFor30Sec");
      // This is the highest ID; because SparseArray.get returns null for absent keys,
      // convertBrIdToString(231) or any negative ID comes back null.
      sKeys.put(230, "zipCodeError");
    }
  }

  /**
   * Holds the tag-to-layout table used only by getLayoutId; as a nested holder class it is
   * initialized on first use, separately from InnerBrLookup and from the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string and valued by the boxed R.layout ID; the initial capacity of 22
     * matches the registered layouts, and HashMap grows on its own if entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Every key here must be character-for-character identical to the literal compared in the
      // corresponding getDataBinder case, or getLayoutId and getDataBinder will disagree about the
      // same view.
      sKeys.put("layout/ztp_activity_home_0", com.dornerel.andztp.R.layout.ztp_activity_home);
      sKeys.put("layout/ztp_basket_discount_item_0", com.dornerel.andztp.R.layout.ztp_basket_discount_item);
      sKeys.put("layout/ztp_discount_code_fragment_0", com.dornerel.andztp.R.layout.ztp_discount_code_fragment);
      sKeys.put("layout/ztp_donation_bottomsheet_0", com.dornerel.andztp.R.layout.ztp_donation_bottomsheet);
      sKeys.put("layout/ztp_donation_fragment_0", com.dornerel.andztp.R.layout.ztp_donation_fragment);
      sKeys.put("layout/ztp_new_device_bottomsheet_0", com.dornerel.andztp.R.layout.ztp_new_device_bottomsheet);
      sKeys.put("layout/ztp_onboarding_fragment_0", com.dornerel.andztp.R.layout.ztp_onboarding_fragment);
      sKeys.put("layout/ztp_onboarding_pager_item_0", com.dornerel.andztp.R.layout.ztp_onboarding_pager_item);
      sKeys.put("layout/ztp_qr_code_pay_bottom_sheet_0", com.dornerel.andztp.R.layout.ztp_qr_code_pay_bottom_sheet);
      sKeys.put("layout/ztp_qr_code_pay_fragment_0", com.dornerel.andztp.R.layout.ztp_qr_code_pay_fragment);
      sKeys.put("layout/ztp_receipt_detail_row_0", com.dornerel.andztp.R.layout.ztp_receipt_detail_row);
      sKeys.put("layout/ztp_receipt_details_fragment_0", com.dornerel.andztp.R.layout.ztp_receipt_details_fragment);
      sKeys.put("layout/ztp_receipts_list_fragment_0", com.dornerel.andztp.R.layout.ztp_receipts_list_fragment);
      sKeys.put("layout/ztp_receipts_list_item_0", com.dornerel.andztp.R.layout.ztp_receipts_list_item);
      sKeys.put("layout/ztp_settings_fragment_0", com.dornerel.andztp.R.layout.ztp_settings_fragment);
      sKeys.put("layout/ztp_tender_item_0", com.dornerel.andztp.R.layout.ztp_tender_item);
      sKeys.put("layout/ztp_thank_you_0", com.dornerel.andztp.R.layout.ztp_thank_you);
      sKeys.put("layout/ztp_transaction_details_0", com.dornerel.andztp.R.layout.ztp_transaction_details);
      sKeys.put("layout/ztp_wallet_bottom_sheet_0", com.dornerel.andztp.R.layout.ztp_wallet_bottom_sheet);
      sKeys.put("layout/ztp_wallet_bottom_sheet_request_location_0", com.dornerel.andztp.R.layout.ztp_wallet_bottom_sheet_request_location);
      sKeys.put("layout/ztp_wallet_fragment_0", com.dornerel.andztp.R.layout.ztp_wallet_fragment);
      // After this block no code in the class modifies sKeys, so the table only serves reads from
      // getLayoutId.
      sKeys.put("layout/ztp_webview_fragment_0", com.dornerel.andztp.R.layout.ztp_webview_fragment);
    }
  }
}
